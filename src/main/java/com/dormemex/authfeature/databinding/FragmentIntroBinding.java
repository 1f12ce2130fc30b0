/*
 * Binds the fragment_intro layout, rooted at a NestedScrollView, to typed fields: five images,
 * three LinearLayouts and two titles. inflate creates the hierarchy and hands its root to bind,
 * which finds the ten views in field order. bind then either returns the finished binding or
 * throws NullPointerException for the first id not found. Once the binding is built, its fields
 * never change.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.authfeature.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final LinearLayout loginLay;

  @NonNull
  public final LinearLayout registerLay;

  @NonNull
  public final LinearLayout skipLay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private FragmentIntroBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bgImg,
      @NonNull ImageView ivLogin, @NonNull ImageView ivLogo, @NonNull ImageView ivRegister,
      @NonNull ImageView ivSkip, @NonNull LinearLayout loginLay, @NonNull LinearLayout registerLay,
      @NonNull LinearLayout skipLay, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.ivLogin = ivLogin;
    this.ivLogo = ivLogo;
    this.ivRegister = ivRegister;
    this.ivSkip = ivSkip;
    this.loginLay = loginLay;
    this.registerLay = registerLay;
    this.skipLay = skipLay;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the root typed as NestedScrollView, narrower than ViewBinding's View, so callers can
   * use scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the NestedScrollView root, which bind then casts; a
    // true flag here would hand bind the parent instead.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order bgImg, ivLogin, ivLogo, ivRegister, ivSkip, loginLay, registerLay,
    // skipLay, tvTitle, tvTitle2. Each step sets id before searching, so a break exits with id
    // naming the missing view. If both skipLay and tvTitle2 were missing, only skipLay would be
    // reported.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      ImageView ivRegister = rootView.findViewById(id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = rootView.findViewById(id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.loginLay;
      LinearLayout loginLay = rootView.findViewById(id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.registerLay;
      LinearLayout registerLay = rootView.findViewById(id);
      if (registerLay == null) {
        break missingId;
      }

      id = R.id.skipLay;
      LinearLayout skipLay = rootView.findViewById(id);
      if (skipLay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle2 is looked up by its own id, so a layout that has only tvTitle still fails here.
      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // A root that isn't a NestedScrollView throws ClassCastException here.
      return new FragmentIntroBinding((NestedScrollView) rootView, bgImg, ivLogin, ivLogo,
          ivRegister, ivSkip, loginLay, registerLay, skipLay, tvTitle, tvTitle2);
    }
    // getResourceName gives the id's package:type/name form, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

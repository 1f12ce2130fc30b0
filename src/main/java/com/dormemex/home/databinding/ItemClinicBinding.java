/*
 * Holds the root CardView of the item_clinic layout and twelve child view references: five images,
 * four texts, two ConstraintLayouts and a LinearLayout. inflate produces the view tree, and bind
 * resolves each child by ID in declaration order, throwing a NullPointerException that names the
 * first missing ID. Only a complete set of views produces an instance.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemClinicBinding implements ViewBinding {
  /**
   * Unlike most item layouts here, the root is a CardView, so bind casts to CardView and getRoot
   * returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardCover;

  @NonNull
  public final ConstraintLayout heartLay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final ImageView ivClinicBg;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout rateLay;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvFarAway;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemClinicBinding(@NonNull CardView rootView, @NonNull LinearLayout cardCover,
      @NonNull ConstraintLayout heartLay, @NonNull ImageView ivBg, @NonNull ImageView ivClinic,
      @NonNull ImageView ivClinicBg, @NonNull ImageView ivHeart, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout rateLay, @NonNull TextView tvClinicAddress,
      @NonNull TextView tvClinicName, @NonNull TextView tvFarAway, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.heartLay = heartLay;
    this.ivBg = ivBg;
    this.ivClinic = ivClinic;
    this.ivClinicBg = ivClinicBg;
    this.ivHeart = ivHeart;
    this.ivStar = ivStar;
    this.rateLay = rateLay;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.tvFarAway = tvFarAway;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root then lacks
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the CardView root, not the parent.
    View root = inflater.inflate(R.layout.item_clinic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.cardCover;
      LinearLayout cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.heartLay;
      ConstraintLayout heartLay = rootView.findViewById(id);
      if (heartLay == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClinic;
      ImageView ivClinic = rootView.findViewById(id);
      if (ivClinic == null) {
        break missingId;
      }

      id = R.id.ivClinicBg;
      ImageView ivClinicBg = rootView.findViewById(id);
      if (ivClinicBg == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rateLay;
      ConstraintLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.tvClinicAddress;
      TextView tvClinicAddress = rootView.findViewById(id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvFarAway;
      TextView tvFarAway = rootView.findViewById(id);
      if (tvFarAway == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a CardView, for example when a
      // view inflated from another layout is passed in.
      return new ItemClinicBinding((CardView) rootView, cardCover, heartLay, ivBg, ivClinic,
          ivClinicBg, ivHeart, ivStar, rateLay, tvClinicAddress, tvClinicName, tvFarAway, tvRate);
    }
    // getResourceName gives a package-qualified name for the ID, so the message points to the
    // exact resource entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

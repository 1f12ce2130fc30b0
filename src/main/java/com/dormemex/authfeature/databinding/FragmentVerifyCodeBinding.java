/*
 * Binds the views of the fragment_verify_code layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers holding an
 * already-inflated root can call bind directly. bind looks up twelve views by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. As a result, a binding
 * that is returned has every field set to a non-null view. getRoot hands back the scroll view at
 * the top of the layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.dormemex.authfeature.R;

/**
 * Holds one final reference per required view, all set once in the private constructor, so bind is
 * the only place instances come from.
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final LinearLayout forgetLay;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up under the id otp_view, the one field whose id is spelled differently from its name.
   */
  @NonNull
  public final PinView otpView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvForgetHint;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that a binding exists only after bind has found every view.
   */
  private FragmentVerifyCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton completeBtn, @NonNull Guideline endGuide,
      @NonNull LinearLayout forgetLay, @NonNull ImageView ivBack, @NonNull PinView otpView,
      @NonNull Guideline startGuide, @NonNull TextView tvErrorPhone, @NonNull TextView tvForgetHint,
      @NonNull TextView tvResend, @NonNull TextView tvSubTitle, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.endGuide = endGuide;
    this.forgetLay = forgetLay;
    this.ivBack = ivBack;
    this.otpView = otpView;
    this.startGuide = startGuide;
    this.tvErrorPhone = tvErrorPhone;
    this.tvForgetHint = tvForgetHint;
    this.tvResend = tvResend;
    this.tvSubTitle = tvSubTitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root layout attributes that depend on a parent
   * are not applied.
   */
  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; with true it would return the
    // parent, not this layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    // When attachToParent is true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first missing view; rootView must be a
   * NestedScrollView for the cast at the end to succeed.
   */
  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.completeBtn;
      // The type here is inferred from the variable, so a view with this id but another class
      // raises ClassCastException rather than counting as missing.
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.forgetLay;
      LinearLayout forgetLay = rootView.findViewById(id);
      if (forgetLay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.otp_view;
      PinView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = rootView.findViewById(id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tvForgetHint;
      TextView tvForgetHint = rootView.findViewById(id);
      if (tvForgetHint == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentVerifyCodeBinding((NestedScrollView) rootView, completeBtn, endGuide,
          forgetLay, ivBack, otpView, startGuide, tvErrorPhone, tvForgetHint, tvResend, tvSubTitle,
          tvTimer, tvTitle);
    }
    // Converts the numeric id to its full resource name, such as one ending in id/tvTimer, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull fields it
    // would otherwise have left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

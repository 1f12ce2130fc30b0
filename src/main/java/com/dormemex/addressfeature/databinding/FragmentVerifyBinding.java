/*
 * Gives typed access to the fragment_verify layout: the PinView otpView, the title, subtitle,
 * timer, resend, error and tvForgetHint TextViews, forgetLay, ivBack, completeBtn, two
 * ConstraintLayout guidelines and an included toolbar. bind looks each view up by id on the root
 * in field order, so the first absent one is the one named in the NullPointerException.
 * toolbarAddress is a ToolbarAddressBinding wrapping the found view, and the root must be a
 * NestedScrollView for the final cast to succeed.
 */
package com.dormemex.addressfeature.databinding;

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
import com.dormemex.addressfeature.R;

public final class FragmentVerifyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton completeBtn;

  /**
   * Guidelines are ConstraintLayout helpers that other views are positioned against; moving one
   * shifts the views constrained to it.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final LinearLayout forgetLay;

  @NonNull
  public final ImageView ivBack;

  /**
   * PinView comes from the com.chaos.view library; it is the only view here found under a
   * snake_case id, R.id.otp_view.
   */
  @NonNull
  public final PinView otpView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ToolbarAddressBinding toolbarAddress;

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
   * Private so that every instance comes from bind, after all thirteen lookups have returned
   * non-null views.
   */
  private FragmentVerifyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton completeBtn, @NonNull Guideline endGuide,
      @NonNull LinearLayout forgetLay, @NonNull ImageView ivBack, @NonNull PinView otpView,
      @NonNull Guideline startGuide, @NonNull ToolbarAddressBinding toolbarAddress,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvForgetHint, @NonNull TextView tvResend,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.endGuide = endGuide;
    this.forgetLay = forgetLay;
    this.ivBack = ivBack;
    this.otpView = otpView;
    this.startGuide = startGuide;
    this.toolbarAddress = toolbarAddress;
    this.tvErrorPhone = tvErrorPhone;
    this.tvForgetHint = tvForgetHint;
    this.tvResend = tvResend;
    this.tvSubTitle = tvSubTitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is passed to bind; attaching, if
    // asked for, happens below and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, leaving id at the value of the view that was not
    // found.
    missingId: {
      id = R.id.completeBtn;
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

      // The layout id and this reference must change together; the field name otpView does not
      // follow the id's spelling.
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

      id = R.id.toolbarAddress;
      View toolbarAddress = rootView.findViewById(id);
      if (toolbarAddress == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before the remaining
      // lookups run.
      ToolbarAddressBinding binding_toolbarAddress = ToolbarAddressBinding.bind(toolbarAddress);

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

      // The NestedScrollView cast happens only after all lookups pass; another root type fails
      // here with ClassCastException.
      return new FragmentVerifyBinding((NestedScrollView) rootView, completeBtn, endGuide,
          forgetLay, ivBack, otpView, startGuide, binding_toolbarAddress, tvErrorPhone,
          tvForgetHint, tvResend, tvSubTitle, tvTimer, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_forget_pass layout, rooted at a ScrollView, to ten typed fields: a completion
 * button, two guidelines, an input field with a TextInputLayout, a back image and four text views.
 * inflate inflates the layout and calls bind, which finds each view by id, stops at the first one
 * missing and reports it by resource name. Every field is final and non-null once construction
 * succeeds, so callers need no null checks.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormemex.authfeature.R;

public final class FragmentForgetPassBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton completeBtn;

  /**
   * Guideline objects are bound like other views, even though they only serve as layout anchors
   * and draw nothing.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextInputEditText etMailOrPhone;

  @NonNull
  public final TextInputLayout inpPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentForgetPassBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton completeBtn, @NonNull Guideline endGuide,
      @NonNull TextInputEditText etMailOrPhone, @NonNull TextInputLayout inpPhone,
      @NonNull ImageView ivBack, @NonNull Guideline startGuide, @NonNull TextView tvErrorPhone,
      @NonNull TextView tvPhone, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.endGuide = endGuide;
    this.etMailOrPhone = etMailOrPhone;
    this.inpPhone = inpPhone;
    this.ivBack = ivBack;
    this.startGuide = startGuide;
    this.tvErrorPhone = tvErrorPhone;
    this.tvPhone = tvPhone;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root's layout params be built for parent,
    // yet still returns the inflated view itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_forget_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten lookups run in field order, completeBtn first and tvTitle last. Each step reassigns id
    // before searching, so when a check breaks out, id still holds the missing view's id. With
    // tvPhone absent, for example, the seven earlier views are found and the error names tvPhone.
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

      id = R.id.etMailOrPhone;
      TextInputEditText etMailOrPhone = rootView.findViewById(id);
      if (etMailOrPhone == null) {
        break missingId;
      }

      id = R.id.inpPhone;
      TextInputLayout inpPhone = rootView.findViewById(id);
      if (inpPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; a mismatched root throws ClassCastException
      // rather than the missing-view error.
      return new FragmentForgetPassBinding((ScrollView) rootView, completeBtn, endGuide,
          etMailOrPhone, inpPhone, ivBack, startGuide, tvErrorPhone, tvPhone, tvSubTitle, tvTitle);
    }
    // Reached only through break; the message joins the fixed text with the id's package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

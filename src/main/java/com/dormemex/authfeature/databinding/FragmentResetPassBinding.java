/*
 * Binds the views of the fragment_reset_pass layout to typed fields: two password inputs with
 * their TextInputLayout containers and error TextViews, two title texts, a back image, a complete
 * button and two ConstraintLayout guidelines. inflate builds the tree and passes its root to bind.
 * bind looks up each ID from the root in order and then either constructs the instance or throws,
 * naming the first missing ID. The binding keeps only view references and no other state.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormemex.authfeature.R;

public final class FragmentResetPassBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton completeBtn;

  /**
   * A ConstraintLayout Guideline is a layout anchor that draws nothing, yet bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextInputEditText etConfPass;

  @NonNull
  public final TextInputEditText etPass;

  /**
   * A TextInputLayout container; bind looks up the TextInputEditText fields from the root
   * directly, not through these containers, so each one needs its own ID.
   */
  @NonNull
  public final TextInputLayout inpConfPass;

  @NonNull
  public final TextInputLayout inpPass;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tvErrorConfPass;

  @NonNull
  public final TextView tvErrorPass;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentResetPassBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton completeBtn, @NonNull Guideline endGuide,
      @NonNull TextInputEditText etConfPass, @NonNull TextInputEditText etPass,
      @NonNull TextInputLayout inpConfPass, @NonNull TextInputLayout inpPass,
      @NonNull ImageView ivBack, @NonNull Guideline startGuide,
      @NonNull TextView tvErrorConfPass, @NonNull TextView tvErrorPass,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    // Only stores references; all presence checks happen in bind before this constructor is
    // called.
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.endGuide = endGuide;
    this.etConfPass = etConfPass;
    this.etPass = etPass;
    this.inpConfPass = inpConfPass;
    this.inpPass = inpPass;
    this.ivBack = ivBack;
    this.startGuide = startGuide;
    this.tvErrorConfPass = tvErrorConfPass;
    this.tvErrorPass = tvErrorPass;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root layout params from
    // parent, and the attach is done as a separate step.
    View root = inflater.inflate(R.layout.fragment_reset_pass, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Lookups follow field order, so if endGuide and tvTitle are both missing, the exception names
    // endGuide and the later lookups never run.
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

      id = R.id.etConfPass;
      TextInputEditText etConfPass = rootView.findViewById(id);
      if (etConfPass == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.inpConfPass;
      TextInputLayout inpConfPass = rootView.findViewById(id);
      if (inpConfPass == null) {
        break missingId;
      }

      id = R.id.inpPass;
      TextInputLayout inpPass = rootView.findViewById(id);
      if (inpPass == null) {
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

      id = R.id.tvErrorConfPass;
      TextView tvErrorConfPass = rootView.findViewById(id);
      if (tvErrorConfPass == null) {
        break missingId;
      }

      id = R.id.tvErrorPass;
      TextView tvErrorPass = rootView.findViewById(id);
      if (tvErrorPass == null) {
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

      // The cast assumes a NestedScrollView root; any other root type throws ClassCastException
      // after all twelve lookups have succeeded.
      return new FragmentResetPassBinding((NestedScrollView) rootView, completeBtn, endGuide,
          etConfPass, etPass, inpConfPass, inpPass, ivBack, startGuide, tvErrorConfPass,
          tvErrorPass, tvSubTitle, tvTitle);
    }
    // getResourceName converts the int ID into its package:id/name form, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

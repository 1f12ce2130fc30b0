/*
 * Gives typed access to the views of fragment_profile: the profile and upload images, the name,
 * email and phone fields with an error label for each, two buttons and the toolbar include.
 * inflate builds the layout and hands it to bind. bind resolves eleven ids one after another and
 * either returns a fully populated binding or throws with the first missing id.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.dormemex.home.R;

/**
 * Binding for fragment_profile: the picture, the three fields with their error labels and the buttons.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton changeBtn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvErrorFName;

  @NonNull
  public final TextView tvErrorMail;

  @NonNull
  public final TextView tvErrorPhone;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton changeBtn,
      @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etPhone,
      @NonNull ImageView ivProfile,
      @NonNull ImageView ivUpload,
      @NonNull MaterialButton saveBtn,
      @NonNull ToolbarNormalBinding toolbar,
      @NonNull TextView tvErrorFName,
      @NonNull TextView tvErrorMail,
      @NonNull TextView tvErrorPhone) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etPhone = etPhone;
    this.ivProfile = ivProfile;
    this.ivUpload = ivUpload;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.tvErrorFName = tvErrorFName;
    this.tvErrorMail = tvErrorMail;
    this.tvErrorPhone = tvErrorPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in this call; attaching is done separately by the addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order of the constructor arguments. When several views are missing, only
    // the first in that order is reported; for example, etFName is named before tvErrorPhone.
    missingId: {
      id = R.id.changeBtn;
      MaterialButton changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = rootView.findViewById(id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View, and the include's root is then handed to
      // ToolbarNormalBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvErrorFName;
      TextView tvErrorFName = rootView.findViewById(id);
      if (tvErrorFName == null) {
        break missingId;
      }

      id = R.id.tvErrorMail;
      TextView tvErrorMail = rootView.findViewById(id);
      if (tvErrorMail == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = rootView.findViewById(id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded, and the root must be a
      // NestedScrollView for the cast to work.
      return new FragmentProfileBinding((NestedScrollView) rootView, changeBtn, etEmail, etFName, etPhone, ivProfile, ivUpload, saveBtn, binding_toolbar, tvErrorFName, tvErrorMail, tvErrorPhone);
    }
    // The labelled block is left only by a break, so this line runs exactly when some view was
    // null, and id still holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

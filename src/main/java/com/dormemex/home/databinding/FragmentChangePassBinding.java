/*
 * Binds the fragment_change_pass layout: three password inputs, one error TextView for each, a
 * save button and a toolbar include. inflate builds the tree and calls bind, which checks each id
 * in order and throws, naming the first absent one. The root NestedScrollView is stored twice, in
 * the private root field returned by getRoot and in the public rootView field, so both refer to
 * one object.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.home.R;

public final class FragmentChangePassBinding implements ViewBinding {
  /**
   * This field backs getRoot and holds the same view as the public rootView field.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextInputEditText etConfirmPass;

  @NonNull
  public final TextInputEditText etNewPass;

  @NonNull
  public final TextInputEditText etOldPass;

  /**
   * This is not a child view: bind passes the root itself here, so it equals getRoot().
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  /**
   * Each error TextView is a separate required view, and all three are looked up after the inputs,
   * the button and the toolbar.
   */
  @NonNull
  public final TextView tvErrorConfirmPass;

  @NonNull
  public final TextView tvErrorNewPass;

  @NonNull
  public final TextView tvErrorPass;

  private FragmentChangePassBinding(@NonNull NestedScrollView root,
      @NonNull TextInputEditText etConfirmPass, @NonNull TextInputEditText etNewPass,
      @NonNull TextInputEditText etOldPass, @NonNull NestedScrollView rootView,
      @NonNull MaterialButton saveBtn, @NonNull ToolbarNormalBinding toolbar,
      @NonNull TextView tvErrorConfirmPass, @NonNull TextView tvErrorNewPass,
      @NonNull TextView tvErrorPass) {
    this.root = root;
    this.etConfirmPass = etConfirmPass;
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.tvErrorConfirmPass = tvErrorConfirmPass;
    this.tvErrorNewPass = tvErrorNewPass;
    this.tvErrorPass = tvErrorPass;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens in
    // the next step and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etConfirmPass;
      TextInputEditText etConfirmPass = rootView.findViewById(id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.etNewPass;
      TextInputEditText etNewPass = rootView.findViewById(id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.etOldPass;
      TextInputEditText etOldPass = rootView.findViewById(id);
      if (etOldPass == null) {
        break missingId;
      }

      // This cast uses the root itself and changes no id. If it fails, the result is a
      // ClassCastException rather than a missing-view message.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      id = R.id.saveBtn;
      MaterialButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before the error texts are checked, so a failure inside it
      // comes first.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvErrorConfirmPass;
      TextView tvErrorConfirmPass = rootView.findViewById(id);
      if (tvErrorConfirmPass == null) {
        break missingId;
      }

      id = R.id.tvErrorNewPass;
      TextView tvErrorNewPass = rootView.findViewById(id);
      if (tvErrorNewPass == null) {
        break missingId;
      }

      id = R.id.tvErrorPass;
      TextView tvErrorPass = rootView.findViewById(id);
      if (tvErrorPass == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same root view cast twice, which is why root and
      // rootView end up identical.
      return new FragmentChangePassBinding((NestedScrollView) rootView, etConfirmPass, etNewPass,
          etOldPass, rootView_, saveBtn, binding_toolbar, tvErrorConfirmPass, tvErrorNewPass,
          tvErrorPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

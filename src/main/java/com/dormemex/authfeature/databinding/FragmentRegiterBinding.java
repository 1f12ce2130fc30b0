/*
 * Binds the views of the fragment_regiter layout to typed fields: five text inputs, five error
 * TextViews, a terms check box with its text, and the login and register buttons. inflate builds
 * the tree and passes its root to bind. Callers that inflated the layout themselves can call bind
 * directly. bind looks up all fourteen child IDs in a fixed order. It then either builds the
 * instance through the private constructor or throws, naming the first ID that was not found, so
 * no instance ever holds a partial set of views.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.authfeature.R;

public final class FragmentRegiterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final TextInputEditText etConfirmPass;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Shares the field name with FragmentLoginBinding, but bind resolves R.id.loginBtn only within
   * this layout's tree, so each binding refers to its own button even if the ID is reused.
   */
  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final TextView tvErrorConfirmPass;

  @NonNull
  public final TextView tvErrorFName;

  @NonNull
  public final TextView tvErrorMail;

  @NonNull
  public final TextView tvErrorPass;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvTerms;

  private FragmentRegiterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatCheckBox cbTerms, @NonNull TextInputEditText etConfirmPass,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etPass, @NonNull TextInputEditText etPhone,
      @NonNull MaterialButton loginBtn, @NonNull MaterialButton registerBtn,
      @NonNull TextView tvErrorConfirmPass, @NonNull TextView tvErrorFName,
      @NonNull TextView tvErrorMail, @NonNull TextView tvErrorPass, @NonNull TextView tvErrorPhone,
      @NonNull TextView tvTerms) {
    // The constructor only stores references; it runs no checks of its own, because bind has
    // already rejected any missing view before calling it.
    this.rootView = rootView;
    this.cbTerms = cbTerms;
    this.etConfirmPass = etConfirmPass;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.tvErrorConfirmPass = tvErrorConfirmPass;
    this.tvErrorFName = tvErrorFName;
    this.tvErrorMail = tvErrorMail;
    this.tvErrorPass = tvErrorPass;
    this.tvErrorPhone = tvErrorPhone;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegiterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is left unattached; the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build layout params from
    // parent, while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.fragment_regiter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegiterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if every view except
    // tvTerms is present, all thirteen earlier lookups succeed and the block exits with id =
    // R.id.tvTerms.
    missingId: {
      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.etConfirmPass;
      TextInputEditText etConfirmPass = rootView.findViewById(id);
      if (etConfirmPass == null) {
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

      id = R.id.etPass;
      TextInputEditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      MaterialButton registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tvErrorConfirmPass;
      TextView tvErrorConfirmPass = rootView.findViewById(id);
      if (tvErrorConfirmPass == null) {
        break missingId;
      }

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

      id = R.id.tvErrorPass;
      TextView tvErrorPass = rootView.findViewById(id);
      if (tvErrorPass == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = rootView.findViewById(id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a NestedScrollView; any other root throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new FragmentRegiterBinding((NestedScrollView) rootView, cbTerms, etConfirmPass, etEmail,
          etFName, etPass, etPhone, loginBtn, registerBtn, tvErrorConfirmPass, tvErrorFName,
          tvErrorMail, tvErrorPass, tvErrorPhone, tvTerms);
    }
    // getResourceName converts the int ID into its package:id/name form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

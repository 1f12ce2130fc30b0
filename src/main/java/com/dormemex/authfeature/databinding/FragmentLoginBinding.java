/*
 * Binds the views of the fragment_login layout to typed fields, so callers reach the phone and
 * password inputs, their error texts, and the login, register, social sign-in and tvForget
 * controls without repeated lookups. The usual entry is inflate, which builds the tree and hands
 * its root to bind. Callers that already hold an inflated tree can call bind directly. bind looks
 * up each required ID in a fixed order. It then either passes every found view to the private
 * constructor or throws, naming the first ID it could not find, so an instance only ever holds a
 * complete set of views.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.authfeature.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton customFaceBtn;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * A Facebook SDK LoginButton, bound next to the MaterialButton customFaceBtn; both must exist in
   * the layout or bind throws.
   */
  @NonNull
  public final LoginButton faceBtn;

  /**
   * A Google Play services SignInButton, bound next to the MaterialButton googleBtn; both are
   * required by bind.
   */
  @NonNull
  public final SignInButton gInvisbleBtn;

  @NonNull
  public final MaterialButton googleBtn;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final TextView tvErrorPass;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvForget;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton customFaceBtn, @NonNull TextInputEditText etPass,
      @NonNull TextInputEditText etPhone, @NonNull LoginButton faceBtn,
      @NonNull SignInButton gInvisbleBtn, @NonNull MaterialButton googleBtn,
      @NonNull MaterialButton loginBtn, @NonNull MaterialButton registerBtn,
      @NonNull TextView tvErrorPass, @NonNull TextView tvErrorPhone, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.customFaceBtn = customFaceBtn;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.faceBtn = faceBtn;
    this.gInvisbleBtn = gInvisbleBtn;
    this.googleBtn = googleBtn;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.tvErrorPass = tvErrorPass;
    this.tvErrorPhone = tvErrorPhone;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets LayoutInflater derive the root's layout
    // params from parent, while the attach itself happens below, so bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Each step sets id before calling findViewById, so a null result leaves that view's ID in id.
    // For example, if customFaceBtn and etPass are found but etPhone is not, the block exits with
    // id = R.id.etPhone and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.customFaceBtn;
      MaterialButton customFaceBtn = rootView.findViewById(id);
      if (customFaceBtn == null) {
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

      id = R.id.faceBtn;
      LoginButton faceBtn = rootView.findViewById(id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.gInvisbleBtn;
      SignInButton gInvisbleBtn = rootView.findViewById(id);
      if (gInvisbleBtn == null) {
        break missingId;
      }

      id = R.id.googleBtn;
      MaterialButton googleBtn = rootView.findViewById(id);
      if (googleBtn == null) {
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

      id = R.id.tvForget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a NestedScrollView; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentLoginBinding((NestedScrollView) rootView, customFaceBtn, etPass, etPhone,
          faceBtn, gInvisbleBtn, googleBtn, loginBtn, registerBtn, tvErrorPass, tvErrorPhone,
          tvForget);
    }
    // getResourceName turns the int ID into its package:id/name form, so the exception names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_splash layout, whose root ConstraintLayout is the only view it exposes, both
 * through getRoot and as rootLay. bind does no child lookups, so it cannot fail on a missing ID;
 * it fails only on a null root or on a root that is not a ConstraintLayout.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.authfeature.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLay) {
    this.rootView = rootView;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-ID path the other bindings use, since
    // this layout has no IDs to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout rootLay = (ConstraintLayout) rootView;

    return new FragmentSplashBinding((ConstraintLayout) rootView, rootLay);
  }
}

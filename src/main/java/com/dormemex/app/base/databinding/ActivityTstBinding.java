/*
 * Binds the activity_tst layout, a LinearLayout root with no child views referenced, so the
 * binding only exposes that root through getRoot.
 */
package com.dormemex.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.app.base.R;

public final class ActivityTstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tst, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here to add
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTstBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the
    // LinearLayout cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTstBinding((LinearLayout) rootView);
  }
}

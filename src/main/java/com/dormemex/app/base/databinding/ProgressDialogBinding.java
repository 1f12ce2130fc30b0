/*
 * Binds the progress_dialog layout, a RelativeLayout with no referenced child views.
 * LayoutBaseBinding also uses it to wrap an included copy of this layout. Both the root and
 * progressL point to the same RelativeLayout.
 */
package com.dormemex.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.app.base.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressL;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressL) {
    this.rootView = rootView;
    this.progressL = progressL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException carrying the message rootView before the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressL is the root cast, not a child, so a root that is not a RelativeLayout fails here
    // with ClassCastException.
    RelativeLayout progressL = (RelativeLayout) rootView;

    return new ProgressDialogBinding((RelativeLayout) rootView, progressL);
  }
}

/*
 * Binds the layout_base layout, a RelativeLayout root holding an included progress view. bind
 * finds that included view by id and wraps it with ProgressDialogBinding.bind, so the nested
 * binding's own checks and casts apply to it too. The root is stored both as the root view and as
 * layoutBaseView. A missing progress view raises a NullPointerException naming its resource id.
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

public final class LayoutBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included progress view; its progressL is that included view itself.
   */
  @NonNull
  public final ProgressDialogBinding layoutBaseProgress;

  @NonNull
  public final RelativeLayout layoutBaseView;

  private LayoutBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressDialogBinding layoutBaseProgress,
      @NonNull RelativeLayout layoutBaseView) {
    this.rootView = rootView;
    this.layoutBaseProgress = layoutBaseProgress;
    this.layoutBaseView = layoutBaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters only; attachment follows below when
    // requested, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.layout_base_progress;
      View layoutBaseProgress = rootView.findViewById(id);
      if (layoutBaseProgress == null) {
        break missingId;
      }
      // The included view must have a RelativeLayout root, since ProgressDialogBinding.bind casts
      // it; any other type fails with ClassCastException.
      ProgressDialogBinding binding_layoutBaseProgress = ProgressDialogBinding.bind(layoutBaseProgress);

      RelativeLayout layoutBaseView = (RelativeLayout) rootView;

      return new LayoutBaseBinding((RelativeLayout) rootView, binding_layoutBaseProgress,
          layoutBaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

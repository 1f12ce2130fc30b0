/*
 * Binds the search toolbar layout, combining its own views with a nested binding for an included
 * toolbar. bind resolves searchLay, then the included toolbarTitle view, which it wraps with
 * ToolbarNormalBinding.bind, then the two TextViews. The first missing id aborts with a
 * NullPointerException that names it. The inflate overloads only produce the view tree and
 * delegate to bind.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;
import com.dormemex.searchfeature.R;

/**
 * View binding for the {@code toolbar_search} layout.
 */
public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout searchLay;

  /**
   * This is a nested binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final ToolbarNormalBinding toolbarTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ToolbarSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout searchLay,
      @NonNull ToolbarNormalBinding toolbarTitle, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.searchLay = searchLay;
    this.toolbarTitle = toolbarTitle;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it and optionally adds it to the parent view.
   */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under the given root view and wraps them in a new binding.
   */
  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.searchLay;
      LinearLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // Looked up as a plain View because it is only used as the root handed to the nested
      // binding.
      View toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before tvHint and tvTitle are
      // checked.
      ToolbarNormalBinding binding_toolbarTitle = ToolbarNormalBinding.bind(toolbarTitle);

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new ToolbarSearchBinding((ConstraintLayout) rootView, searchLay, binding_toolbarTitle,
          tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.searchfeature.R;

/**
 * View binding for the {@code toolbar_normal_search} layout.
 */
public final class ToolbarNormalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleSearch;

  private ToolbarNormalSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitleSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitleSearch = tvTitleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   */
  @NonNull
  public static ToolbarNormalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it and optionally adds it to the parent view.
   */
  @NonNull
  public static ToolbarNormalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation uses its layout params but never attaches; that is done below only
    // on request.
    View root = inflater.inflate(R.layout.toolbar_normal_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under the given root view and wraps them in a new binding.
   */
  @NonNull
  public static ToolbarNormalSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The first lookup that returns null stops the binding, so ivBack is reported before
      // tvTitleSearch.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitleSearch;
      TextView tvTitleSearch = rootView.findViewById(id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ToolbarNormalSearchBinding((LinearLayout) rootView, ivBack, tvTitleSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

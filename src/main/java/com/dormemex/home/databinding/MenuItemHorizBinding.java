/*
 * Binds the menu_item_horiz layout, a ConstraintLayout root with an icon ImageView and a title
 * TextView, to final fields. Callers inflate through either overload or pass an existing root to
 * bind. bind resolves both children in order and throws with the first missing child's resource
 * name.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class MenuItemHorizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconMenu;

  @NonNull
  public final TextView tvTitle;

  private MenuItemHorizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIconMenu = ivIconMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemHorizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout params are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemHorizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false makes the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.menu_item_horiz, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemHorizBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // ivIconMenu is checked first, so it is the id named when both children are missing.
      id = R.id.ivIconMenu;
      ImageView ivIconMenu = rootView.findViewById(id);
      if (ivIconMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new MenuItemHorizBinding((ConstraintLayout) rootView, ivIconMenu, tvTitle);
    }
    // Gives a message ending in ":id/tvTitle" when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu_item layout, a ConstraintLayout root with an image view, two text views and a
 * plain View, to final fields. The inflate overloads inflate the layout, optionally attach it, and
 * then hand the root to bind. bind checks the four children in a fixed order and throws with the
 * name of the first one that is missing. Otherwise it builds the binding that holds them all.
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

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvLang;

  /**
   * Typed as a plain View, so any view class with the viewBottom id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewBottom;

  private MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvItem, @NonNull TextView tvLang, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvItem = tvItem;
    this.tvLang = tvLang;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not created during this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root itself. Attachment, if
    // requested, follows with a required non-null parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = rootView.findViewById(id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Because the result is assigned to a View, this lookup never fails on type. It only fails
      // when the id is absent.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new MenuItemBinding((ConstraintLayout) rootView, ivLogo, tvItem, tvLang, viewBottom);
    }
    // For example, with viewBottom absent the message ends in ":id/viewBottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

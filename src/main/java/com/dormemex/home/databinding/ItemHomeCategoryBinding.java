/*
 * Holds the root of the item_home_category layout together with its ivCircle image and tvCoffee
 * text. Either inflate overload builds the tree and passes it to bind, which finds both children
 * by ID and throws a NullPointerException naming the first missing one.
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

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvCoffee;

  private ItemHomeCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCircle,
      @NonNull TextView tvCoffee) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvCoffee = tvCoffee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the call returns this layout's root. Attaching, when
    // asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCircle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tvCoffee;
      TextView tvCoffee = rootView.findViewById(id);
      if (tvCoffee == null) {
        break missingId;
      }

      return new ItemHomeCategoryBinding((ConstraintLayout) rootView, ivCircle, tvCoffee);
    }
    // id holds the last ID tried, which is the missing one, since each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_total layout, a LinearLayout containing two RecyclerViews and a plain View,
 * and exposes them as final fields. inflate builds the tree. bind then checks that rvOrderProduct,
 * rvOrderTotal and view all exist before the private constructor stores them.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemOrderTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderProduct;

  @NonNull
  public final RecyclerView rvOrderTotal;

  /**
   * Held only as a View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemOrderTotalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrderProduct, @NonNull RecyclerView rvOrderTotal,
      @NonNull View view) {
    this.rootView = rootView;
    this.rvOrderProduct = rvOrderProduct;
    this.rvOrderTotal = rvOrderTotal;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. parent, when given, only supplies layout params until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTotalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A missing rvOrderProduct is reported before the other two ids are even searched.
    missingId: {
      id = R.id.rvOrderProduct;
      RecyclerView rvOrderProduct = rootView.findViewById(id);
      if (rvOrderProduct == null) {
        break missingId;
      }

      id = R.id.rvOrderTotal;
      RecyclerView rvOrderTotal = rootView.findViewById(id);
      if (rvOrderTotal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Needs a LinearLayout root. Any other root type throws ClassCastException after all three
      // lookups succeed.
      return new ItemOrderTotalBinding((LinearLayout) rootView, rvOrderProduct, rvOrderTotal, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

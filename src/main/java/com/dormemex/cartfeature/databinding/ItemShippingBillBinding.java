/*
 * Binds the item_shipping_bill layout, whose root is a NestedScrollView holding two RecyclerViews,
 * rvBillTotal and rvBills. bind checks rvBillTotal before rvBills and returns a binding only when
 * both are found. Otherwise it throws with the missing view's resource name.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemShippingBillBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBillTotal;

  @NonNull
  public final RecyclerView rvBills;

  private ItemShippingBillBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBillTotal, @NonNull RecyclerView rvBills) {
    this.rootView = rootView;
    this.rvBillTotal = rvBillTotal;
    this.rvBills = rvBills;
  }

  /**
   * Returns the NestedScrollView type, narrowing the View return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shipping_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingBillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvBillTotal;
      RecyclerView rvBillTotal = rootView.findViewById(id);
      if (rvBillTotal == null) {
        break missingId;
      }

      id = R.id.rvBills;
      RecyclerView rvBills = rootView.findViewById(id);
      if (rvBills == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. findViewById searches descendants, so the two
      // RecyclerViews may sit at any depth under it.
      return new ItemShippingBillBinding((NestedScrollView) rootView, rvBillTotal, rvBills);
    }
    // When both are missing, only rvBillTotal is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

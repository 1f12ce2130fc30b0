/*
 * Binds the item_cart_bill layout, a LinearLayout holding two RecyclerViews, rvBillTotal and
 * rvBills, as public fields. inflate creates the tree and calls bind. bind finds both lists by ID
 * and throws a NullPointerException naming the first one it cannot find, so an instance always
 * holds both.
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

public final class ItemCartBillBinding implements ViewBinding {
  /**
   * The root from bind, cast to LinearLayout when the binding is constructed; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBillTotal;

  @NonNull
  public final RecyclerView rvBills;

  private ItemCartBillBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBillTotal,
      @NonNull RecyclerView rvBills) {
    this.rootView = rootView;
    this.rvBillTotal = rvBillTotal;
    this.rvBills = rvBills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation; when attachToParent is true, the addView call does it and
   * requires parent to be non-null.
   */
  @NonNull
  public static ItemCartBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rvBillTotal is checked before rvBills, so if both are absent the message names only
    // rvBillTotal.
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

      return new ItemCartBillBinding((LinearLayout) rootView, rvBillTotal, rvBills);
    }
    // Reports the ID left in id by the failed lookup, turned into its resource name, for example
    // one ending in id/rvBills.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_bill layout, whose LinearLayout root holds one RecyclerView, rvBills.
 * inflate creates the view tree and hands it to bind, which fails fast with a named exception when
 * rvBills cannot be found.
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

public final class ItemOrderBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBills;

  private ItemOrderBillBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBills) {
    this.rootView = rootView;
    this.rvBills = rvBills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach decision below is made in one place. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvBills;
      RecyclerView rvBills = rootView.findViewById(id);
      if (rvBills == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than with
      // the missing-view exception.
      return new ItemOrderBillBinding((LinearLayout) rootView, rvBills);
    }
    // getResourceName turns the numeric id back into its "package:id/rvBills" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

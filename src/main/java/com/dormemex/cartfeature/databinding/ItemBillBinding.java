/*
 * Wraps an inflated item_bill layout whose root is a LinearLayout, and exposes eleven of its child
 * views as final fields so callers can use them without their own lookups. Both inflate overloads
 * pass the new view to bind. bind finds each child by ID in a fixed order and builds the instance
 * only after every lookup has returned a view. A binding holds no other state, and its fields keep
 * pointing at the same view objects for as long as it lives.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemBillBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private and handed out by getRoot; bind casts it to
   * LinearLayout, so this field's type depends on the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnsLay;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RecyclerView rvBillCart;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvShipping;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitleProducts;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been checked
   * for null by then.
   */
  private ItemBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnsLay,
      @NonNull ImageView ivEdit, @NonNull ImageView ivRemove, @NonNull RecyclerView rvBillCart,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvShipping, @NonNull View topView,
      @NonNull TextView tvEdit, @NonNull TextView tvEmpty, @NonNull TextView tvRemove,
      @NonNull TextView tvTitleProducts) {
    this.rootView = rootView;
    this.btnsLay = btnsLay;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.rvBillCart = rvBillCart;
    this.rvItems = rvItems;
    this.rvShipping = rvShipping;
    this.topView = topView;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvRemove = tvRemove;
    this.tvTitleProducts = tvTitleProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout parameters from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens only through the addView
    // below, which calls parent directly, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, such as a row view reused by a list
   * adapter; findViewById searches rootView itself and then its descendants.
   */
  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a null result breaks out with id naming
    // the missing view. The constructor call at the end runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.btnsLay;
      LinearLayout btnsLay = rootView.findViewById(id);
      if (btnsLay == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.rvBillCart;
      RecyclerView rvBillCart = rootView.findViewById(id);
      if (rvBillCart == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvShipping;
      RecyclerView rvShipping = rootView.findViewById(id);
      if (rvShipping == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTitleProducts;
      TextView tvTitleProducts = rootView.findViewById(id);
      if (tvTitleProducts == null) {
        break missingId;
      }

      return new ItemBillBinding((LinearLayout) rootView, btnsLay, ivEdit, ivRemove, rvBillCart,
          rvItems, rvShipping, topView, tvEdit, tvEmpty, tvRemove, tvTitleProducts);
    }
    // For example, if the layout lacked tvEmpty, the first eight lookups pass and id holds
    // R.id.tvEmpty. The exception message then ends with that ID's resource name in
    // package:type/entry form, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

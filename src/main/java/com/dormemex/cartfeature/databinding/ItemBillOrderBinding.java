/*
 * Wraps an inflated item_bill_order layout rooted in a LinearLayout and holds ten child views as
 * public final fields. This is the same set as the item_bill binding in this package, without
 * tvEmpty. The inflate methods create the view and hand it to bind. bind resolves each ID in
 * declaration order and throws before construction if any is absent, so a live instance has every
 * field set. Nothing is cached: each bind call does fresh lookups and returns a new object.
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

public final class ItemBillOrderBinding implements ViewBinding {
  /**
   * The root passed to bind; the cast in bind throws ClassCastException if that view is not a
   * LinearLayout.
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
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitleProducts;

  /**
   * Only bind can reach this constructor, and only after every argument has been found non-null.
   */
  private ItemBillOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnsLay,
      @NonNull ImageView ivEdit, @NonNull ImageView ivRemove, @NonNull RecyclerView rvBillCart,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvShipping, @NonNull View topView,
      @NonNull TextView tvEdit, @NonNull TextView tvRemove, @NonNull TextView tvTitleProducts) {
    this.rootView = rootView;
    this.btnsLay = btnsLay;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.rvBillCart = rvBillCart;
    this.rvItems = rvItems;
    this.rvShipping = rvShipping;
    this.topView = topView;
    this.tvEdit = tvEdit;
    this.tvRemove = tvRemove;
    this.tvTitleProducts = tvTitleProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container and no layout parameters from one, and
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static ItemBillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the addView call below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bill_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view from item_bill_order, or at least one containing every listed ID; a view's own
   * ID can satisfy a lookup, because findViewById checks the view itself before its children.
   */
  @NonNull
  public static ItemBillOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any null lookup jumps to the error path below with id still set to the
    // failing ID, which skips the constructor call.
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

      return new ItemBillOrderBinding((LinearLayout) rootView, btnsLay, ivEdit, ivRemove,
          rvBillCart, rvItems, rvShipping, topView, tvEdit, tvRemove, tvTitleProducts);
    }
    // Turns the numeric ID into its resource name. For example, a missing rvShipping gives a
    // message ending in its id/rvShipping entry, which points to the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

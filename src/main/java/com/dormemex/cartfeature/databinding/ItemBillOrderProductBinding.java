/*
 * Binds the item_bill_order_product layout, a LinearLayout root holding fourteen child views:
 * images, text fields, a row layout, two plain views and a ConstraintLayout barrier. Every child
 * is exposed as a non-null public field. inflate creates the view tree and may add it to a parent,
 * then always goes through bind. bind looks up the fourteen IDs one by one and either returns a
 * fully filled binding or throws a NullPointerException naming the first ID it could not find.
 * Instances keep no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemBillOrderProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout only at construction time, after all
   * lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper that draws no content. It is still a required lookup, so removing it
   * from the layout makes bind throw even though nothing visible is lost.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout plusMinusLay;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvBeforeSale;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind, with its null checks, is the only path that creates an instance.
   */
  private ItemBillOrderProductBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier4,
      @NonNull View bottomView, @NonNull ImageView ivDelete, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull LinearLayout plusMinusLay,
      @NonNull View topView, @NonNull TextView tvAfterSale, @NonNull TextView tvBeforeSale,
      @NonNull TextView tvEmpty, @NonNull TextView tvMerchant, @NonNull TextView tvQuantity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.bottomView = bottomView;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.plusMinusLay = plusMinusLay;
    this.topView = topView;
    this.tvAfterSale = tvAfterSale;
    this.tvBeforeSale = tvBeforeSale;
    this.tvEmpty = tvEmpty;
    this.tvMerchant = tvMerchant;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached, with no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemBillOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, so the parent only provides layout parameters
    // here; when attachToParent is true, parent.addView does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bill_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a freshly inflated tree or an existing one; findViewById searches rootView and all of
   * its descendants, so nesting depth does not matter.
   */
  @NonNull
  public static ItemBillOrderProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null. If both ivMinus and tvTitle were
    // missing, for example, only ivMinus would be reported, because the break happens there.
    missingId: {
      id = R.id.barrier4;
      Barrier barrier4 = rootView.findViewById(id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.plusMinusLay;
      LinearLayout plusMinusLay = rootView.findViewById(id);
      if (plusMinusLay == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAfterSale;
      TextView tvAfterSale = rootView.findViewById(id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.tvBeforeSale;
      TextView tvBeforeSale = rootView.findViewById(id);
      if (tvBeforeSale == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups; the LinearLayout cast here is the only point
      // where the root's type is checked.
      return new ItemBillOrderProductBinding((LinearLayout) rootView, barrier4, bottomView,
          ivDelete, ivMinus, ivPlus, ivProduct, plusMinusLay, topView, tvAfterSale, tvBeforeSale,
          tvEmpty, tvMerchant, tvQuantity, tvTitle);
    }
    // Resolves the failing ID stored in id to its resource name, so the message identifies the
    // missing view by name, for example one ending in id/tvQuantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of the item_cart layout and sixteen public view references, one of which, swipe,
 * is the root itself. inflate creates the layout and hands its root to bind. bind looks up the
 * other fifteen views by ID in a fixed order and throws a NullPointerException naming the first ID
 * not found, so a view removed from the layout fails at bind time rather than on later use. The
 * constructor is private, so bind is the only way to build an instance.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout bottomWraper;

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

  /**
   * Not looked up by ID: bind fills it with the root view, so this field and getRoot always return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout swipe;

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

  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier4,
      @NonNull View bottomView, @NonNull LinearLayout bottomWraper, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull ImageView ivProduct,
      @NonNull LinearLayout plusMinusLay, @NonNull ConstraintLayout swipe, @NonNull View topView,
      @NonNull TextView tvAfterSale, @NonNull TextView tvBeforeSale, @NonNull TextView tvEmpty,
      @NonNull TextView tvMerchant, @NonNull TextView tvQuantity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.bottomView = bottomView;
    this.bottomWraper = bottomWraper;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.plusMinusLay = plusMinusLay;
    this.swipe = swipe;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The parent, if given,
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Each lookup updates id before searching, so a break from any point leaves id set to the
    // missing view. For example, if ivPlus is absent, barrier4 through ivMinus are found, id is
    // R.id.ivPlus, and the message names that entry.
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

      id = R.id.bottom_wraper;
      LinearLayout bottomWraper = rootView.findViewById(id);
      if (bottomWraper == null) {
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

      // The root itself serves as swipe, with no lookup. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before any later lookup runs, instead of the
      // NullPointerException used for missing views.
      ConstraintLayout swipe = (ConstraintLayout) rootView;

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

      // All fifteen lookups succeeded, so every constructor argument is non-null.
      return new ItemCartBinding((ConstraintLayout) rootView, barrier4, bottomView, bottomWraper,
          ivDelete, ivMinus, ivPlus, ivProduct, plusMinusLay, swipe, topView, tvAfterSale,
          tvBeforeSale, tvEmpty, tvMerchant, tvQuantity, tvTitle);
    }
    // Reached only through a break; getResourceName turns the saved ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

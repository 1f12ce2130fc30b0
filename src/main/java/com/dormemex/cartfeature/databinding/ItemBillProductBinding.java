/*
 * Binds the item_bill_product layout, whose root is a ConstraintLayout, and exposes seven child
 * views found by ID plus the root itself under the name swipe. inflate builds the tree and passes
 * it to bind. bind looks up the children in order, throws a NullPointerException naming the first
 * missing ID, and otherwise constructs the binding. The root is held twice, as rootView and swipe,
 * so both refer to one view object.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemBillProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivProduct;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it,
   * so getRoot and swipe return the identical view.
   */
  @NonNull
  public final ConstraintLayout swipe;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvQuantPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so both root arguments always receive the same view.
   */
  private ItemBillProductBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageView ivProduct, @NonNull ConstraintLayout swipe, @NonNull View topView,
      @NonNull TextView tvEmpty, @NonNull TextView tvOptions, @NonNull TextView tvQuantPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivProduct = ivProduct;
    this.swipe = swipe;
    this.topView = topView;
    this.tvEmpty = tvEmpty;
    this.tvOptions = tvOptions;
    this.tvQuantPrice = tvQuantPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemBillProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attachment happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups, each storing its ID in id first, so a null result exits the block with id
    // naming the view that failed.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      // A cast, not a lookup, and it sits between lookups. A missing bottomView or ivProduct
      // breaks out before this line and gives the NullPointerException; a root that is not a
      // ConstraintLayout fails here with ClassCastException only after those two lookups have
      // passed.
      ConstraintLayout swipe = (ConstraintLayout) rootView;

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvQuantPrice;
      TextView tvQuantPrice = rootView.findViewById(id);
      if (tvQuantPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBillProductBinding((ConstraintLayout) rootView, bottomView, ivProduct, swipe,
          topView, tvEmpty, tvOptions, tvQuantPrice, tvTitle);
    }
    // Turns the failing ID into a resource name for the message; for a missing tvQuantPrice, the
    // text ends with its id/tvQuantPrice entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

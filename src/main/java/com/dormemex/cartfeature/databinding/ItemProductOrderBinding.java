/*
 * Binds the item_product_order layout, whose LinearLayout root is exposed twice: through getRoot
 * and as the card field. bind first resolves bottomView, then takes card from the root by a cast
 * with no id lookup, then finds the remaining seven children. The private constructor runs only
 * when every lookup succeeds, so each field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemProductOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Same object as rootView, so anything done to card also affects the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvQuantPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  private ItemProductOrderBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull LinearLayout card, @NonNull ImageView ivProduct, @NonNull View topView,
      @NonNull TextView tvEmpty, @NonNull TextView tvOptions, @NonNull TextView tvQuantPrice,
      @NonNull TextView tvRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.card = card;
    this.ivProduct = ivProduct;
    this.topView = topView;
    this.tvEmpty = tvEmpty;
    this.tvOptions = tvOptions;
    this.tvQuantPrice = tvQuantPrice;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. When attachToParent is true the root is added with addView, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_product_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // bottomView is checked first, so a missing bottomView is reported even when the root has
      // the wrong type.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The card is the root layout itself.
      LinearLayout card = (LinearLayout) rootView;

      // By this point the card cast has succeeded. A root that is not a LinearLayout has already
      // thrown ClassCastException, before ivProduct is searched.
      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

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

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView argument, and both casts refer to the same
      // object as card.
      return new ItemProductOrderBinding((LinearLayout) rootView, bottomView, card, ivProduct,
          topView, tvEmpty, tvOptions, tvQuantPrice, tvRate, tvTitle);
    }
    // Only ids from actual lookups reach this point. card has no lookup, so it can never be named
    // in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

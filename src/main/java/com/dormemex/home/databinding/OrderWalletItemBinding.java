/*
 * Binds the order_wallet_item layout, a CardView root holding a LinearLayout, an ImageView and two
 * text views, to final fields. The inflate overloads inflate the layout, attach it if asked, and
 * then call bind. bind resolves the four children in order and exits to the throw at the first
 * null. It returns a binding only when all four are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class OrderWalletItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout coffeeLay;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWallet;

  private OrderWalletItemBinding(@NonNull CardView rootView, @NonNull LinearLayout coffeeLay,
      @NonNull ImageView ivProduct, @NonNull TextView tvTitle, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.coffeeLay = coffeeLay;
    this.ivProduct = ivProduct;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params during this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives back the CardView root rather than the parent. That root
    // is attached separately when requested.
    View root = inflater.inflate(R.layout.order_wallet_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWalletItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.coffeeLay;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment. A view of
      // another type with this id throws a ClassCastException here, not the missing-view
      // exception.
      LinearLayout coffeeLay = rootView.findViewById(id);
      if (coffeeLay == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // The CardView cast throws a ClassCastException if the layout root has a different type.
      return new OrderWalletItemBinding((CardView) rootView, coffeeLay, ivProduct, tvTitle,
          tvWallet);
    }
    // Names the missing child in "package:type/name" form, e.g. one ending in ":id/tvWallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

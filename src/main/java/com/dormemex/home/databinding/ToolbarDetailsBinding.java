/*
 * Binds the toolbar_details layout, a ConstraintLayout root with four image views and a counter
 * text view, to final fields. The inflate overloads end in bind, which fetches the five children
 * in a fixed order. bind throws with the first missing child's resource name and builds the
 * binding only when all five exist.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ToolbarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartIc;

  @NonNull
  public final ImageView heartIc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView shareIc;

  @NonNull
  public final TextView tvCounterCart;

  private ToolbarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cartIc,
      @NonNull ImageView heartIc, @NonNull ImageView ivBack, @NonNull ImageView shareIc,
      @NonNull TextView tvCounterCart) {
    this.rootView = rootView;
    this.cartIc = cartIc;
    this.heartIc = heartIc;
    this.ivBack = ivBack;
    this.shareIc = shareIc;
    this.tvCounterCart = tvCounterCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar root gets no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attaching happens by hand below.
    View root = inflater.inflate(R.layout.toolbar_details, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // Three of the resource ids use underscores (cart_ic, heart_ic, share_ic) while the fields
      // use camel case. The exception reports the resource name, e.g. a message ending in
      // ":id/cart_ic".
      id = R.id.cart_ic;
      ImageView cartIc = rootView.findViewById(id);
      if (cartIc == null) {
        break missingId;
      }

      id = R.id.heart_ic;
      ImageView heartIc = rootView.findViewById(id);
      if (heartIc == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.share_ic;
      ImageView shareIc = rootView.findViewById(id);
      if (shareIc == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all four image views were found.
      id = R.id.tvCounterCart;
      TextView tvCounterCart = rootView.findViewById(id);
      if (tvCounterCart == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ToolbarDetailsBinding((ConstraintLayout) rootView, cartIc, heartIc, ivBack,
          shareIc, tvCounterCart);
    }
    // Converts whichever id was set when the block was left into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

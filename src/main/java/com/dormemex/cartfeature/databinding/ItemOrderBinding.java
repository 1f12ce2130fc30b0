/*
 * Binds the item_order layout, rooted in a CardView, to eight named children: one LinearLayout and
 * seven TextViews. Either inflate overload builds the tree and delegates to bind. bind resolves
 * each child in field order and constructs the binding only when all eight are found. Callers then
 * work through the public fields and getRoot with no further findViewById calls.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout reOrderLay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Takes views that bind has already resolved and null-checked. Because the constructor is
   * private, no other path can supply its arguments.
   */
  private ItemOrderBinding(@NonNull CardView rootView, @NonNull LinearLayout reOrderLay,
      @NonNull TextView tvId, @NonNull TextView tvMerchant, @NonNull TextView tvNote,
      @NonNull TextView tvOrderValue, @NonNull TextView tvReOrder, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeDate) {
    this.rootView = rootView;
    this.reOrderLay = reOrderLay;
    this.tvId = tvId;
    this.tvMerchant = tvMerchant;
    this.tvNote = tvNote;
    this.tvOrderValue = tvOrderValue;
    this.tvReOrder = tvReOrder;
    this.tvStatus = tvStatus;
    this.tvTimeDate = tvTimeDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order reOrderLay, tvId, tvMerchant, tvNote, tvOrderValue, tvReOrder,
    // tvStatus, tvTimeDate. The first null stops the search, so with two views missing the message
    // names only the earlier one.
    missingId: {
      id = R.id.reOrderLay;
      LinearLayout reOrderLay = rootView.findViewById(id);
      if (reOrderLay == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = rootView.findViewById(id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvReOrder;
      TextView tvReOrder = rootView.findViewById(id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeDate;
      TextView tvTimeDate = rootView.findViewById(id);
      if (tvTimeDate == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemOrderBinding((CardView) rootView, reOrderLay, tvId, tvMerchant, tvNote,
          tvOrderValue, tvReOrder, tvStatus, tvTimeDate);
    }
    // Example: with tvNote missing, the first three lookups pass, id is R.id.tvNote, and the
    // thrown message ends in "id/tvNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

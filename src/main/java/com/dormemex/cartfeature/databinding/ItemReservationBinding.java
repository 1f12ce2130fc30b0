/*
 * Binds the item_reservation layout: a CardView root with a LinearLayout (reOrderLay) and six
 * TextViews. bind walks the ids in a fixed order, stops at the first missing one and throws with
 * its resource name. When none is missing it builds the binding through the private constructor.
 * inflate only creates the tree, optionally adds it to a parent, and then calls bind.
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

public final class ItemReservationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout reOrderLay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Private. The parameters follow the same order as the lookups in bind.
   */
  private ItemReservationBinding(@NonNull CardView rootView, @NonNull LinearLayout reOrderLay,
      @NonNull TextView tvId, @NonNull TextView tvMerchant, @NonNull TextView tvOrderValue,
      @NonNull TextView tvReserve, @NonNull TextView tvStatus, @NonNull TextView tvTimeDate) {
    this.rootView = rootView;
    this.reOrderLay = reOrderLay;
    this.tvId = tvId;
    this.tvMerchant = tvMerchant;
    this.tvOrderValue = tvOrderValue;
    this.tvReserve = tvReserve;
    this.tvStatus = tvStatus;
    this.tvTimeDate = tvTimeDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reservation, parent, false);
    // The root is added before bind runs. If a lookup then fails, the view stays attached to
    // parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Seven lookups are guarded the same way. Their order decides which id is named when more than
    // one is absent.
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

      id = R.id.tvOrderValue;
      TextView tvOrderValue = rootView.findViewById(id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = rootView.findViewById(id);
      if (tvReserve == null) {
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

      // Requires a CardView root; any other root class throws ClassCastException at this cast.
      return new ItemReservationBinding((CardView) rootView, reOrderLay, tvId, tvMerchant,
          tvOrderValue, tvReserve, tvStatus, tvTimeDate);
    }
    // Example: if only tvReserve is missing, the first four lookups pass, id becomes
    // R.id.tvReserve, and the message ends in "id/tvReserve".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

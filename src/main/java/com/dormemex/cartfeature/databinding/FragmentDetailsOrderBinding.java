/*
 * Binds the fragment_details_order layout to typed fields so callers reach its views without their
 * own lookups. inflate builds the view tree from that layout, optionally adds it to a parent, and
 * hands the root to bind. bind finds each required child by ID and returns an instance holding
 * them all. The address, bill and toolbar includes are wrapped in their own binding classes
 * through their bind methods. Only bind calls the private constructor, and it does so only after
 * every lookup succeeded, so a binding never holds a null view.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentDetailsOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemAddressOrderBinding addressLay;

  @NonNull
  public final ItemOrderBillBinding billLay;

  @NonNull
  public final MaterialButton reOrderBtn;

  @NonNull
  public final MaterialButton reportBtn;

  @NonNull
  public final RecyclerView rvRateItems;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvShippingMethod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDate;

  private FragmentDetailsOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemAddressOrderBinding addressLay, @NonNull ItemOrderBillBinding billLay,
      @NonNull MaterialButton reOrderBtn, @NonNull MaterialButton reportBtn, @NonNull RecyclerView rvRateItems,
      @NonNull ToolbarNormalBinding toolbar, @NonNull TextView tvId, @NonNull TextView tvMerchant,
      @NonNull TextView tvNote, @NonNull TextView tvOrderValue, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvShippingMethod, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeDate) {
    this.rootView = rootView;
    this.addressLay = addressLay;
    this.billLay = billLay;
    this.reOrderBtn = reOrderBtn;
    this.reportBtn = reportBtn;
    this.rvRateItems = rvRateItems;
    this.toolbar = toolbar;
    this.tvId = tvId;
    this.tvMerchant = tvMerchant;
    this.tvNote = tvNote;
    this.tvOrderValue = tvOrderValue;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvShippingMethod = tvShippingMethod;
    this.tvStatus = tvStatus;
    this.tvTimeDate = tvTimeDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout params that suit it, but attachment is
    // false here and done by hand below; this keeps the returned view the layout root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_details_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsOrderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the message below reports.
    int id;
    // Labeled block used as a forward jump: a null lookup breaks out to the throw below, while the
    // success path returns from inside, so the throw is reached only on failure.
    missingId: {
      id = R.id.addressLay;
      // findViewById searches rootView and its descendants; the include is fetched as a plain View
      // and wrapped by its binding's bind, which checks its own children and may throw for them.
      View addressLay = rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }
      ItemAddressOrderBinding binding_addressLay = ItemAddressOrderBinding.bind(addressLay);

      id = R.id.billLay;
      View billLay = rootView.findViewById(id);
      if (billLay == null) {
        break missingId;
      }
      ItemOrderBillBinding binding_billLay = ItemOrderBillBinding.bind(billLay);

      id = R.id.reOrderBtn;
      MaterialButton reOrderBtn = rootView.findViewById(id);
      if (reOrderBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      MaterialButton reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.rvRateItems;
      RecyclerView rvRateItems = rootView.findViewById(id);
      if (rvRateItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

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

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvShippingMethod;
      TextView tvShippingMethod = rootView.findViewById(id);
      if (tvShippingMethod == null) {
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

      // The cast requires the view passed to bind to be a NestedScrollView itself; another view
      // type that merely contains these IDs fails here with ClassCastException.
      return new FragmentDetailsOrderBinding((NestedScrollView) rootView, binding_addressLay,
          binding_billLay, reOrderBtn, reportBtn, rvRateItems, binding_toolbar, tvId, tvMerchant, tvNote,
          tvOrderValue, tvPaymentMethod, tvShippingMethod, tvStatus, tvTimeDate);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable; when several views are absent, only the first in lookup order is named, so a
    // missing addressLay is reported before a missing tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_reservation_details layout, rooted at a NestedScrollView, to twenty-one typed
 * members. Four members are bindings for included layouts (description, location, time and
 * toolbar). The rest are buttons, text views, an image view, two LinearLayouts and two
 * RecyclerViews. inflate builds the tree and hands the root to bind, which resolves every ID in a
 * fixed order. bind then either constructs the immutable binding or throws, naming the first ID it
 * could not find. Only bind calls the private constructor, so a binding never holds a null view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.ItemDescBinding;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentReservationDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final LinearLayout copounLay;

  /**
   * Typed as TextView, so any TextView subclass in the layout binds here, but callers get only the
   * TextView API unless they cast.
   */
  @NonNull
  public final TextView etCoupon;

  /**
   * Looked up as an ImageView, so the layout view with this ID must be an ImageView or a subclass
   * of it.
   */
  @NonNull
  public final ImageView ivRemoveCoupon;

  @NonNull
  public final ItemDescBinding layDesc;

  /**
   * Binding for the included location layout; this binding class and the time one live in this
   * package, while the description and toolbar bindings come from resources_utils.
   */
  @NonNull
  public final ItemLocationBinding layLocation;

  @NonNull
  public final ItemTimeReserveBinding layTime;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final MaterialButton reOrderBtn;

  @NonNull
  public final MaterialButton rateClinicBtn;

  @NonNull
  public final MaterialButton reportBtn;

  @NonNull
  public final RecyclerView rvBillTotal;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * A TextView, not a MaterialButton, so button-specific APIs are not available through this
   * field.
   */
  @NonNull
  public final TextView saveCouponBtn;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Argument order must match the call in bind: eight parameters are TextViews and four are
   * MaterialButtons, so a swapped pair of the same type would compile but wire the wrong view to a
   * field.
   */
  private FragmentReservationDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancelBtn, @NonNull LinearLayout copounLay,
      @NonNull TextView etCoupon, @NonNull ImageView ivRemoveCoupon,
      @NonNull ItemDescBinding layDesc, @NonNull ItemLocationBinding layLocation,
      @NonNull ItemTimeReserveBinding layTime, @NonNull LinearLayout nameLay,
      @NonNull MaterialButton reOrderBtn, @NonNull MaterialButton rateClinicBtn, @NonNull MaterialButton reportBtn,
      @NonNull RecyclerView rvBillTotal, @NonNull RecyclerView rvServices,
      @NonNull TextView saveCouponBtn, @NonNull ToolbarNormalBinding toolbar, @NonNull TextView tvId,
      @NonNull TextView tvMerchant, @NonNull TextView tvOrderValue,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeDate) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.copounLay = copounLay;
    this.etCoupon = etCoupon;
    this.ivRemoveCoupon = ivRemoveCoupon;
    this.layDesc = layDesc;
    this.layLocation = layLocation;
    this.layTime = layTime;
    this.nameLay = nameLay;
    this.reOrderBtn = reOrderBtn;
    this.rateClinicBtn = rateClinicBtn;
    this.reportBtn = reportBtn;
    this.rvBillTotal = rvBillTotal;
    this.rvServices = rvServices;
    this.saveCouponBtn = saveCouponBtn;
    this.toolbar = toolbar;
    this.tvId = tvId;
    this.tvMerchant = tvMerchant;
    this.tvOrderValue = tvOrderValue;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvStatus = tvStatus;
    this.tvTimeDate = tvTimeDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: no container layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts; attaching comes
    // next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried; after a break it names the missing view for the message.
    int id;
    // Lookups run in the order below and the first null wins: if both cancelBtn and tvStatus were
    // absent, id would be R.id.cancelBtn when the break fires, and that is the name reported.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.copounLay;
      LinearLayout copounLay = rootView.findViewById(id);
      if (copounLay == null) {
        break missingId;
      }

      id = R.id.etCoupon;
      TextView etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.ivRemoveCoupon;
      ImageView ivRemoveCoupon = rootView.findViewById(id);
      if (ivRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.layDesc;
      // Includes are fetched as plain Views and wrapped by their binding's bind, which can throw
      // for its own missing children before this method finishes.
      View layDesc = rootView.findViewById(id);
      if (layDesc == null) {
        break missingId;
      }
      ItemDescBinding binding_layDesc = ItemDescBinding.bind(layDesc);

      id = R.id.layLocation;
      View layLocation = rootView.findViewById(id);
      if (layLocation == null) {
        break missingId;
      }
      ItemLocationBinding binding_layLocation = ItemLocationBinding.bind(layLocation);

      id = R.id.layTime;
      View layTime = rootView.findViewById(id);
      if (layTime == null) {
        break missingId;
      }
      ItemTimeReserveBinding binding_layTime = ItemTimeReserveBinding.bind(layTime);

      id = R.id.nameLay;
      LinearLayout nameLay = rootView.findViewById(id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.reOrderBtn;
      MaterialButton reOrderBtn = rootView.findViewById(id);
      if (reOrderBtn == null) {
        break missingId;
      }

      id = R.id.rateClinicBtn;
      MaterialButton rateClinicBtn = rootView.findViewById(id);
      if (rateClinicBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      MaterialButton reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.rvBillTotal;
      RecyclerView rvBillTotal = rootView.findViewById(id);
      if (rvBillTotal == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.saveCouponBtn;
      TextView saveCouponBtn = rootView.findViewById(id);
      if (saveCouponBtn == null) {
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

      // The cast throws ClassCastException unless the view passed to bind is itself a
      // NestedScrollView.
      return new FragmentReservationDetailsBinding((NestedScrollView) rootView, cancelBtn,
          copounLay, etCoupon, ivRemoveCoupon, binding_layDesc, binding_layLocation, binding_layTime,
          nameLay, reOrderBtn, rateClinicBtn, reportBtn, rvBillTotal, rvServices, saveCouponBtn, binding_toolbar,
          tvId, tvMerchant, tvOrderValue, tvPaymentMethod, tvStatus, tvTimeDate);
    }
    // getResourceName gives the package:type/entry form of the ID, so the exception names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

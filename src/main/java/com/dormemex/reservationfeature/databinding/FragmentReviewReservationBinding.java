/*
 * Binds the review-reservation fragment layout. It covers coupon entry with save and remove
 * controls, lists for services and bill totals, a payment button, a ConstraintLayout barrier, and
 * four included layouts: description, location, time, and an address toolbar whose binding is
 * imported from the address feature package. bind resolves twelve required views in order and
 * wraps each include in its own binding class. It returns an instance only when every lookup
 * succeeds. inflate creates the tree and delegates to bind, so both paths share the same checks.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.addressfeature.databinding.ToolbarAddressBinding;
import com.dormemex.reservationfeature.R;
import com.dormemex.resources_utils.databinding.ItemDescBinding;

public final class FragmentReviewReservationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views. It is still a View with an
   * id, so bind looks it up and requires it like the rest.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final LinearLayout copounLay;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ImageView ivRemoveCoupon;

  /**
   * Binding for the included description layout, imported from the resources_utils package. Its
   * children are reached through this object.
   */
  @NonNull
  public final ItemDescBinding layDesc;

  /**
   * Binding for the included location layout, from this package's own databinding classes.
   */
  @NonNull
  public final ItemLocationBinding layLocation;

  @NonNull
  public final ItemTimeReserveBinding layTime;

  @NonNull
  public final MaterialButton paymentBtn;

  @NonNull
  public final RecyclerView rvBillTotal;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * Typed as TextView, so callers get only TextView and View methods on this save control.
   */
  @NonNull
  public final TextView saveCouponBtn;

  /**
   * Binding for the included address toolbar. It is the last lookup in bind, so a problem here is
   * found only after every other view has resolved.
   */
  @NonNull
  public final ToolbarAddressBinding toolbarAddress;

  /**
   * The constructor is private, so instances come only from bind once all twelve references are
   * confirmed non-null.
   */
  private FragmentReviewReservationBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier3, @NonNull LinearLayout copounLay, @NonNull EditText etCoupon,
      @NonNull ImageView ivRemoveCoupon, @NonNull ItemDescBinding layDesc,
      @NonNull ItemLocationBinding layLocation, @NonNull ItemTimeReserveBinding layTime,
      @NonNull MaterialButton paymentBtn, @NonNull RecyclerView rvBillTotal,
      @NonNull RecyclerView rvServices, @NonNull TextView saveCouponBtn,
      @NonNull ToolbarAddressBinding toolbarAddress) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.copounLay = copounLay;
    this.etCoupon = etCoupon;
    this.ivRemoveCoupon = ivRemoveCoupon;
    this.layDesc = layDesc;
    this.layLocation = layLocation;
    this.layTime = layTime;
    this.paymentBtn = paymentBtn;
    this.rvBillTotal = rvBillTotal;
    this.rvServices = rvServices;
    this.saveCouponBtn = saveCouponBtn;
    this.toolbarAddress = toolbarAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attach is forced to false. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_review_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return, and reaches the throw with id
    // still set. For example, if etCoupon is found but ivRemoveCoupon is missing, id equals
    // R.id.ivRemoveCoupon and the message names it.
    missingId: {
      id = R.id.barrier3;
      // findViewById searches the subtree under rootView, and the assignment casts the result. A
      // view of another class at this id throws ClassCastException instead of breaking.
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.copounLay;
      LinearLayout copounLay = rootView.findViewById(id);
      if (copounLay == null) {
        break missingId;
      }

      id = R.id.etCoupon;
      EditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.ivRemoveCoupon;
      ImageView ivRemoveCoupon = rootView.findViewById(id);
      if (ivRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.layDesc;
      // The three includes that start here are fetched as plain Views and wrapped by their own
      // bind methods in turn. Each wrap runs before the lookups after it.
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

      id = R.id.paymentBtn;
      MaterialButton paymentBtn = rootView.findViewById(id);
      if (paymentBtn == null) {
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

      id = R.id.toolbarAddress;
      View toolbarAddress = rootView.findViewById(id);
      if (toolbarAddress == null) {
        break missingId;
      }
      ToolbarAddressBinding binding_toolbarAddress = ToolbarAddressBinding.bind(toolbarAddress);

      // The cast needs the layout's root to be a NestedScrollView. Another root type fails with
      // ClassCastException only after every lookup has passed.
      return new FragmentReviewReservationBinding((NestedScrollView) rootView, barrier3, copounLay,
          etCoupon, ivRemoveCoupon, binding_layDesc, binding_layLocation, binding_layTime,
          paymentBtn, rvBillTotal, rvServices, saveCouponBtn, binding_toolbarAddress);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

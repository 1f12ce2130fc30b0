/*
 * Gives typed access to the views of the fragment_cart layout: the item and totals lists, the
 * coupon entry row, the delete and bill controls, a constraint Group and an included layout.
 * inflate builds the tree and hands it to bind. bind resolves thirteen ids in declaration order
 * and stops at the first one missing, so a single absent view blocks the whole binding. Every
 * field is final and set once in the private constructor, so a binding can only be obtained
 * through bind or inflate.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.home.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final LinearLayout copounLay;

  /**
   * This is the binding of an included layout rather than a view, and the included views are
   * reached through its fields.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyCart;

  @NonNull
  public final EditText etCoupon;

  /**
   * A ConstraintLayout Group holds no content of its own; visibility set on it is applied to each
   * view it references.
   */
  @NonNull
  public final Group groupCart;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRemoveCoupon;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvTotals;

  @NonNull
  public final TextView saveCouponBtn;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private FragmentCartBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton completeBtn, @NonNull LinearLayout copounLay,
      @NonNull BaseEmptyLayoutBinding emptyCart, @NonNull EditText etCoupon,
      @NonNull Group groupCart, @NonNull ImageView ivDelete, @NonNull ImageView ivRemoveCoupon,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvTotals,
      @NonNull TextView saveCouponBtn, @NonNull TextView tvBill, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.copounLay = copounLay;
    this.emptyCart = emptyCart;
    this.etCoupon = etCoupon;
    this.groupCart = groupCart;
    this.ivDelete = ivDelete;
    this.ivRemoveCoupon = ivRemoveCoupon;
    this.rvItems = rvItems;
    this.rvTotals = rvTotals;
    this.saveCouponBtn = saveCouponBtn;
    this.tvBill = tvBill;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the parent only provides layout parameters. Adding is done
    // by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break in this block lands on the throw after it; only a full run of successful lookups
    // reaches the return inside.
    missingId: {
      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.copounLay;
      LinearLayout copounLay = rootView.findViewById(id);
      if (copounLay == null) {
        break missingId;
      }

      id = R.id.emptyCart;
      View emptyCart = rootView.findViewById(id);
      if (emptyCart == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so any failure there happens before etCoupon
      // and the later ids are checked.
      BaseEmptyLayoutBinding binding_emptyCart = BaseEmptyLayoutBinding.bind(emptyCart);

      id = R.id.etCoupon;
      EditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.groupCart;
      Group groupCart = rootView.findViewById(id);
      if (groupCart == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRemoveCoupon;
      ImageView ivRemoveCoupon = rootView.findViewById(id);
      if (ivRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvTotals;
      RecyclerView rvTotals = rootView.findViewById(id);
      if (rvTotals == null) {
        break missingId;
      }

      id = R.id.saveCouponBtn;
      TextView saveCouponBtn = rootView.findViewById(id);
      if (saveCouponBtn == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = rootView.findViewById(id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw a ClassCastException instead
      // of the missing-view error.
      return new FragmentCartBinding((NestedScrollView) rootView, completeBtn, copounLay,
          binding_emptyCart, etCoupon, groupCart, ivDelete, ivRemoveCoupon, rvItems, rvTotals,
          saveCouponBtn, tvBill, tvDelete, tvTitle);
    }
    // If, say, ivDelete is absent, the break leaves id at R.id.ivDelete and the message names that
    // id, even if later views such as rvItems are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_payment_method layout: a ConstraintLayout holding a RecyclerView, a plain View
 * (sepTop) and a TextView. A binding comes from inflating the layout or from passing an existing
 * root to bind. Either way the three children are checked before construction, and the final
 * fields cannot be reassigned afterwards.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  /**
   * Typed as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View sepTop;

  @NonNull
  public final TextView tvTitlePayment;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPaymentMethods, @NonNull View sepTop,
      @NonNull TextView tvTitlePayment) {
    this.rootView = rootView;
    this.rvPaymentMethods = rvPaymentMethods;
    this.sepTop = sepTop;
    this.tvTitlePayment = tvTitlePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = rootView.findViewById(id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      // Reaching this point means rvPaymentMethods was found. id is overwritten so a failure below
      // names sepTop instead.
      id = R.id.sepTop;
      View sepTop = rootView.findViewById(id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.tvTitlePayment;
      TextView tvTitlePayment = rootView.findViewById(id);
      if (tvTitlePayment == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, rvPaymentMethods, sepTop,
          tvTitlePayment);
    }
    // Example: a missing tvTitlePayment yields a message ending in "id/tvTitlePayment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_method_payment layout, whose root is a ConstraintLayout, exposing a barrier, an
 * image, a radio button, a separator view and a text view found by ID. The root itself is also
 * exposed as bgLay. inflate builds the tree and calls bind. bind checks each lookup in order and
 * either returns a fully filled binding or throws a NullPointerException naming the first missing
 * ID.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemMethodPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  /**
   * The root view itself, not a child: bind casts rootView into this field, so bgLay and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout bgLay;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final RadioButton rbShipping;

  @NonNull
  public final View sepTop;

  @NonNull
  public final TextView tvKey;

  /**
   * Private; bind is the only caller and passes the root view for both rootView and bgLay.
   */
  private ItemMethodPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout bgLay, @NonNull ImageView ivMethod,
      @NonNull RadioButton rbShipping, @NonNull View sepTop, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.bgLay = bgLay;
    this.ivMethod = ivMethod;
    this.rbShipping = rbShipping;
    this.sepTop = sepTop;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMethodPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching; addView attaches it when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemMethodPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_method_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMethodPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID in id first, so breaking out on a null leaves id naming the
    // missing view for the error message.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      // A cast placed after the barrier2 lookup: a missing barrier2 gives the NullPointerException
      // first, and only a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout bgLay = (ConstraintLayout) rootView;

      id = R.id.ivMethod;
      ImageView ivMethod = rootView.findViewById(id);
      if (ivMethod == null) {
        break missingId;
      }

      id = R.id.rbShipping;
      RadioButton rbShipping = rootView.findViewById(id);
      if (rbShipping == null) {
        break missingId;
      }

      id = R.id.sepTop;
      View sepTop = rootView.findViewById(id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new ItemMethodPaymentBinding((ConstraintLayout) rootView, barrier2, bgLay, ivMethod,
          rbShipping, sepTop, tvKey);
    }
    // Converts the failing ID to its resource name; for example, a missing rbShipping gives a
    // message ending in its id/rbShipping entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

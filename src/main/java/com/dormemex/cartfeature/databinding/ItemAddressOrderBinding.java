/*
 * Binds the item_address_order layout, a LinearLayout row with four TextViews found by id. The
 * layout_2 field is not looked up; it is the root itself, so it and getRoot() return the same
 * LinearLayout. inflate builds the tree and bind fills the fields, throwing with the id of any
 * absent TextView.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemAddressOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Same object as the root; there is no separate child view behind this field.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAddressOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull LinearLayout layout_2, @NonNull TextView tvCountry,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.layout_2 = layout_2;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added to parent by hand only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_address_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so id stays at R.id.addressTextView and
      // this step cannot reach the missing-view path. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same reference already stored in
      // layout_2.
      return new ItemAddressOrderBinding((LinearLayout) rootView, addressTextView, layout_2,
          tvCountry, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

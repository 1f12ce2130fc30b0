/*
 * Binds the item_address_method layout, a ConstraintLayout row holding a LinearLayout, two
 * separator views and five TextViews. inflate builds the tree from the layout and passes its root
 * to bind. bind looks up the eight children by id in a fixed order and hands them to the private
 * constructor. Either every field is set or bind throws, so code holding a binding can use each
 * field without null checks.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemAddressMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addEditLay;

  @NonNull
  public final TextView addressTextView;

  /**
   * sep and sepTop are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final View sepTop;

  @NonNull
  public final TextView tvAnotherAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleAddress;

  private ItemAddressMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addEditLay, @NonNull TextView addressTextView, @NonNull View sep,
      @NonNull View sepTop, @NonNull TextView tvAnotherAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTitleAddress) {
    this.rootView = rootView;
    this.addEditLay = addEditLay;
    this.addressTextView = addressTextView;
    this.sep = sep;
    this.sepTop = sepTop;
    this.tvAnotherAddress = tvAnotherAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitleAddress = tvTitleAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from it; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressMethodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first absent view is reported. For example, if both
    // sep and tvPhone are missing, the break at sep fires first and the message names sep.
    missingId: {
      id = R.id.addEditLay;
      LinearLayout addEditLay = rootView.findViewById(id);
      if (addEditLay == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.sep;
      // The lookup asks for a plain View, so a view of any class carrying this id satisfies it.
      View sep = rootView.findViewById(id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sepTop;
      View sepTop = rootView.findViewById(id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.tvAnotherAddress;
      TextView tvAnotherAddress = rootView.findViewById(id);
      if (tvAnotherAddress == null) {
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

      id = R.id.tvTitleAddress;
      TextView tvTitleAddress = rootView.findViewById(id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ItemAddressMethodBinding((ConstraintLayout) rootView, addEditLay, addressTextView,
          sep, sepTop, tvAnotherAddress, tvName, tvPhone, tvTitleAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

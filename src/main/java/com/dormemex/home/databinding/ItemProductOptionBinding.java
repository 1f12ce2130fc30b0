/*
 * Binds the item_product_option layout, a ConstraintLayout root holding a radio button and two
 * text views, to typed final fields. Both inflate methods end in bind, and bind can also be called
 * directly with a root that is already inflated. bind looks up each child by id in a fixed order.
 * It builds the binding only when all three children are found, and otherwise throws an exception
 * that names the first missing id.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemProductOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvOptionPrice;

  private ItemProductOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbOption, @NonNull TextView tvOptionName,
      @NonNull TextView tvOptionPrice) {
    this.rootView = rootView;
    this.rbOption = rbOption;
    this.tvOptionName = tvOptionName;
    this.tvOptionPrice = tvOptionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout attributes
    // against, so the returned root has no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, and bind
    // needs that root. Passing the parent still lets the root's layout params be built for that
    // parent type.
    View root = inflater.inflate(R.layout.item_product_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.rbOption;
      RadioButton rbOption = rootView.findViewById(id);
      if (rbOption == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tvOptionPrice;
      TextView tvOptionPrice = rootView.findViewById(id);
      if (tvOptionPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ItemProductOptionBinding((ConstraintLayout) rootView, rbOption, tvOptionName,
          tvOptionPrice);
    }
    // getResourceName returns a "package:type/name" string. For example, a missing tvOptionPrice
    // yields a message ending in ":id/tvOptionPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

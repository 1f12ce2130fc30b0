/*
 * Holds the LinearLayout root of the item_product_attribute layout with its tvKey and tvValue text
 * views. inflate builds the tree, and bind finds both views by ID, throwing a NullPointerException
 * that names the first missing ID.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemProductAttributeBinding implements ViewBinding {
  /**
   * A LinearLayout here, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ItemProductAttributeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own root. Attaching happens afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAttributeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvKey;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProductAttributeBinding((LinearLayout) rootView, tvKey, tvValue);
    }
    // The saved id is the one that failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

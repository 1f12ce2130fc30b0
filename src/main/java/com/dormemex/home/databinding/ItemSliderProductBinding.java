/*
 * Binds the item_slider_product layout, a CardView root with a single ImageView, to a final field.
 * The inflate methods inflate the layout, optionally attach it, and then call bind. bind needs
 * only the one child and throws with that child's resource name if it is absent. The id looked up
 * is named ivBanner, as in the slider binding, but it is searched for under this layout's root.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemSliderProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemSliderProductBinding(@NonNull CardView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent, which leaves its layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the CardView root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_slider_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderProductBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, otherwise this cast throws a
      // ClassCastException.
      return new ItemSliderProductBinding((CardView) rootView, ivBanner);
    }
    // Reports the missing child as a "package:type/name" string, e.g. one ending in
    // ":id/ivBanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

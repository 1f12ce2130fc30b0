/*
 * Binds the item_slider layout, whose root is a CardView containing one required ImageView. The
 * inflate overloads inflate the layout, attach it if asked, and hand the root to bind. bind throws
 * if the image view is absent.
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

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemSliderBinding(@NonNull CardView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the CardView root rather than the parent, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // The only required child, so id is set before the single break path.
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a CardView.
      return new ItemSliderBinding((CardView) rootView, ivBanner);
    }
    // Yields a message ending in ":id/ivBanner" when the image view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

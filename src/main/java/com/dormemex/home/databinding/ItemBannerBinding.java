/*
 * Wraps the root of the item_banner layout, a CardView, and its single ImageView, found by id.
 * inflate passes the inflated root to bind, which returns an instance or throws if ivBanner is
 * missing.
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

public final class ItemBannerBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the CardView root rather than parent, so bind casts the
    // right view.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      return new ItemBannerBinding((CardView) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when ivBanner is not found; the message gives the id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of the item_brand_home layout together with its circle image and brand text
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * finds each child by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBrandHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCircle;

  @NonNull
  public final TextView tvBrand;

  private ItemBrandHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCircle, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns this layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_brand_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCircle;
      CircleImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      return new ItemBrandHomeBinding((ConstraintLayout) rootView, ivCircle, tvBrand);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

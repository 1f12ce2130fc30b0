/*
 * Wraps the root of the home_banner layout and holds its single RecyclerView, found by id. Both
 * inflate methods end in bind, which either returns a fully filled instance or throws.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBanner;

  private HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, which bind casts to
    // ConstraintLayout; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rvBanner;
      RecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      return new HomeBannerBinding((ConstraintLayout) rootView, rvBanner);
    }
    // Reached only when rvBanner is missing; getResourceName turns the int id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

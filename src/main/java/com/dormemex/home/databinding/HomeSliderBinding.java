/*
 * Wraps the root of the home_slider layout and keeps references to a TabLayout and a
 * CustomViewPager, both found by id. inflate inflates the layout and calls bind; bind checks
 * tabLayout first and then vpBanner, and it returns an instance only when both are found.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dormemex.home.R;
import com.dormemex.home.main.CustomViewPager;

public final class HomeSliderBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as CustomViewPager, so the view with id vpBanner must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomViewPager vpBanner;

  private HomeSliderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager vpBanner) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      CustomViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      return new HomeSliderBinding((LinearLayout) rootView, tabLayout, vpBanner);
    }
    // If tabLayout is missing, vpBanner is not looked up and the message names tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

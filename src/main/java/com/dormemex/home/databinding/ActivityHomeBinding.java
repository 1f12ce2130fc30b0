/*
 * Gives typed access to the activity_home layout: the fragment host, the bottom navigation bar and
 * a nested toolbar binding. inflate inflates the layout and hands its root to bind, which resolves
 * each view by id, wraps the toolbar in ToolbarHomeBinding and builds the instance. A missing view
 * raises a NullPointerException naming it. The root must be a NestedScrollView and fills both the
 * private root and the public nestedView field.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dormemex.home.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView homeNavHost;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  /**
   * Same object as the private rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final ToolbarHomeBinding toolbar;

  private ActivityHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView homeNavHost,
      @NonNull BottomNavigationView mainBottomNavigation, @NonNull NestedScrollView nestedView,
      @NonNull ToolbarHomeBinding toolbar) {
    this.rootView = rootView;
    this.homeNavHost = homeNavHost;
    this.mainBottomNavigation = mainBottomNavigation;
    this.nestedView = nestedView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so bind always receives the
    // layout root, not the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.home_nav_host;
      FragmentContainerView homeNavHost = rootView.findViewById(id);
      if (homeNavHost == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation;
      BottomNavigationView mainBottomNavigation = rootView.findViewById(id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      // The cast runs only after the two lookups above succeed; a root of any other type throws
      // ClassCastException.
      NestedScrollView nestedView = (NestedScrollView) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_toolbar = ToolbarHomeBinding.bind(toolbar);

      return new ActivityHomeBinding(nestedView, homeNavHost, mainBottomNavigation,
          nestedView, binding_toolbar);
    }
    // id holds the lookup that failed; for example, it is R.id.toolbar when home_nav_host and
    // main_bottom_navigation exist but no toolbar view does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

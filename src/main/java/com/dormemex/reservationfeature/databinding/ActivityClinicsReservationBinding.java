/*
 * Wraps the clinics-reservation activity layout and gives typed access to its scroll root and its
 * fragment host. inflate builds the view tree and hands it to bind. bind checks for the one
 * required child, casts the root and fills the final fields once, so the references stay fixed for
 * the life of the binding.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.reservationfeature.R;

public final class ActivityClinicsReservationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView clinicsNavHost;

  /**
   * Holds the same object as rootView, so nestedView and getRoot() refer to a single view.
   */
  @NonNull
  public final NestedScrollView nestedView;

  private ActivityClinicsReservationBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView clinicsNavHost, @NonNull NestedScrollView nestedView) {
    this.rootView = rootView;
    this.clinicsNavHost = clinicsNavHost;
    this.nestedView = nestedView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicsReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicsReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is forced to false. When attachToParent is true, parent must be non-null, otherwise addView
    // throws.
    View root = inflater.inflate(R.layout.activity_clinics_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicsReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clinics_nav_host;
      FragmentContainerView clinicsNavHost = rootView.findViewById(id);
      if (clinicsNavHost == null) {
        break missingId;
      }

      // The root itself serves as the nested view. This cast and the one below both need the
      // layout's root to be a NestedScrollView.
      NestedScrollView nestedView = (NestedScrollView) rootView;

      return new ActivityClinicsReservationBinding((NestedScrollView) rootView, clinicsNavHost,
          nestedView);
    }
    // id still holds the lookup that came back null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

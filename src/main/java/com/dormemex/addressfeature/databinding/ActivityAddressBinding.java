/*
 * Wraps the activity_address layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the tree from R.layout.activity_address and passes its root to
 * bind, which finds the address_nav_host FragmentContainerView and keeps it with the root. The
 * root must be a NestedScrollView, and nestedView refers to that same root object.
 */
package com.dormemex.addressfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.addressfeature.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView addressNavHost;

  @NonNull
  public final NestedScrollView nestedView;

  private ActivityAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView addressNavHost, @NonNull NestedScrollView nestedView) {
    this.rootView = rootView;
    this.addressNavHost = addressNavHost;
    this.nestedView = nestedView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent; a
    // non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_nav_host;
      FragmentContainerView addressNavHost = rootView.findViewById(id);
      if (addressNavHost == null) {
        break missingId;
      }

      NestedScrollView nestedView = (NestedScrollView) rootView;

      return new ActivityAddressBinding((NestedScrollView) rootView, addressNavHost, nestedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_auth layout: a ConstraintLayout root holding one
 * FragmentContainerView, splash_nav_host. Both inflate overloads inflate the layout and then
 * delegate to bind, which looks up that child and throws if it is absent.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.authfeature.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView splashNavHost;

  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView splashNavHost) {
    this.rootView = rootView;
    this.splashNavHost = splashNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // parent. Parent still supplies the layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.splash_nav_host;
      FragmentContainerView splashNavHost = rootView.findViewById(id);
      if (splashNavHost == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAuthBinding((ConstraintLayout) rootView, splashNavHost);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

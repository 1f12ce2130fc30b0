/*
 * Binds the cart activity layout, whose root is a NestedScrollView holding a fragment container
 * for cart navigation. inflate() parses R.layout.activity_cart and always hands the result to
 * bind(). bind() looks up the container by id and fails with a NullPointerException that names the
 * missing id. The same root view is stored twice, once as rootView and once as nestedView.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

@SuppressWarnings("CheckResult")
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView cartNavHost;

  @NonNull
  public final NestedScrollView nestedView;

  private ActivityCartBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView cartNavHost, @NonNull NestedScrollView nestedView) {
    this.rootView = rootView;
    this.cartNavHost = cartNavHost;
    this.nestedView = nestedView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind() receives the inflated root itself;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cart_nav_host;
      FragmentContainerView cartNavHost = rootView.findViewById(id);
      if (cartNavHost == null) {
        break missingId;
      }

      // No lookup is needed because the root is the scroll view itself; the cast throws
      // ClassCastException if bind() is given a view of another type.
      NestedScrollView nestedView = (NestedScrollView) rootView;

      return new ActivityCartBinding((NestedScrollView) rootView, cartNavHost, nestedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

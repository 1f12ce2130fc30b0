/*
 * Binds the fragment_brands layout, rooted in a NestedScrollView, to typed fields for its brand
 * list and its toolbar. Both inflate methods build the view tree and pass it to bind, which can
 * also be called on a root inflated elsewhere. bind checks the two required ids in order, then
 * either builds the binding or throws, naming the first id it could not find. The toolbar include
 * is wrapped in its own ToolbarNormalBinding.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class FragmentBrandsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private FragmentBrandsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBrands, @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.rvBrands = rvBrands;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout parameters here. The view is
    // added just below when requested, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvBrands;
      RecyclerView rvBrands = rootView.findViewById(id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      return new FragmentBrandsBinding((NestedScrollView) rootView, rvBrands, binding_toolbar);
    }
    // If rvBrands is found but toolbar is not, id still holds R.id.toolbar, so the message ends
    // with a name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the fragment_filter layout to typed fields. inflate creates the view tree and passes it
 * to bind, which finds each required child by id, wraps the included toolbar in its own binding,
 * and returns an object holding them all. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.searchfeature.R;

public final class FragmentFilterBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton completeBtn;

  public final ImageView ivUpBrand;

  public final ImageView ivUpCat;

  public final LinearLayout layFilter;

  public final RecyclerView rvBrands;

  public final RecyclerView rvCategories;

  /**
   * Holds the binding built from the included toolbar view, not the view itself.
   */
  public final ToolbarNormalSearchBinding toolbar;

  private FragmentFilterBinding(NestedScrollView rootView,
      MaterialButton completeBtn, ImageView ivUpBrand,
      ImageView ivUpCat, LinearLayout layFilter,
      RecyclerView rvBrands, RecyclerView rvCategories,
      ToolbarNormalSearchBinding toolbar) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.ivUpBrand = ivUpBrand;
    this.ivUpCat = ivUpCat;
    this.layFilter = layFilter;
    this.rvBrands = rvBrands;
    this.rvCategories = rvCategories;
    this.toolbar = toolbar;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout stays detached, and the caller adds getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, while the parent still
    // supplies layout parameters. When attachToParent is true, the parent must be non-null because
    // the view is added to it by hand below.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilterBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.completeBtn;
      // Ids are checked one at a time in this order, and id always holds the id being checked, so
      // a break leaves the first missing one. Example: if completeBtn and ivUpBrand exist but
      // ivUpCat does not, the block exits with id equal to R.id.ivUpCat.
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.ivUpBrand;
      ImageView ivUpBrand = rootView.findViewById(id);
      if (ivUpBrand == null) {
        break missingId;
      }

      id = R.id.ivUpCat;
      ImageView ivUpCat = rootView.findViewById(id);
      if (ivUpCat == null) {
        break missingId;
      }

      id = R.id.layFilter;
      LinearLayout layFilter = rootView.findViewById(id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.rvBrands;
      RecyclerView rvBrands = rootView.findViewById(id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalSearchBinding binding_toolbar = ToolbarNormalSearchBinding.bind(toolbar);

      // The cast means bind expects the layout root to be a NestedScrollView; any other root type
      // fails with ClassCastException.
      return new FragmentFilterBinding((NestedScrollView) rootView, completeBtn, ivUpBrand, ivUpCat,
          layFilter, rvBrands, rvCategories, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

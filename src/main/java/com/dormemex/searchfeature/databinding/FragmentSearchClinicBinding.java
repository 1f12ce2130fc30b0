/*
 * Connects the fragment_search_clinic layout to typed fields: a title, a RecyclerView, two
 * progress bars, a barrier, and included empty-state, filter-button and toolbar layouts, each
 * wrapped in its own binding. inflate builds the view tree, and bind checks every required view
 * before returning. Either all fields are set, or a NullPointerException names the first absent
 * id.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;
import com.dormemex.resources_utils.databinding.FilterBtnsBinding;
import com.dormemex.searchfeature.R;

public final class FragmentSearchClinicBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final Barrier barrier3;

  public final BaseEmptyLayoutBinding emptyLay;

  public final FilterBtnsBinding filtersLay;

  public final ProgressBar prgBottom;

  public final ProgressBar prgNormal;

  public final RecyclerView rvClinics;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  public final NestedScrollView scroll;

  public final ToolbarNormalSearchBinding toolbar;

  public final TextView tvTitle;

  private FragmentSearchClinicBinding(NestedScrollView rootView, Barrier barrier3,
      BaseEmptyLayoutBinding emptyLay, FilterBtnsBinding filtersLay,
      ProgressBar prgBottom, ProgressBar prgNormal,
      RecyclerView rvClinics, NestedScrollView scroll,
      ToolbarNormalSearchBinding toolbar, TextView tvTitle) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.emptyLay = emptyLay;
    this.filtersLay = filtersLay;
    this.prgBottom = prgBottom;
    this.prgNormal = prgNormal;
    this.rvClinics = rvClinics;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentSearchClinicBinding inflate(LayoutInflater inflater) {
    // Without a parent, the returned root is detached, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static FragmentSearchClinicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself. The parent, which must be non-null when
    // attachToParent is true, gets the view only in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchClinicBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier3;
      // Each id is stored in id before its lookup, so a break carries the first missing one.
      // Example: if barrier3, emptyLay and filtersLay are found but prgBottom is null, the block
      // exits with id equal to R.id.prgBottom.
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.emptyLay;
      View emptyLay = rootView.findViewById(id);
      if (emptyLay == null) {
        break missingId;
      }
      // Included layouts are fetched as plain views and wrapped only after the null check, so the
      // nested bind always receives an existing view.
      BaseEmptyLayoutBinding binding_emptyLay = BaseEmptyLayoutBinding.bind(emptyLay);

      id = R.id.filtersLay;
      View filtersLay = rootView.findViewById(id);
      if (filtersLay == null) {
        break missingId;
      }
      FilterBtnsBinding binding_filtersLay = FilterBtnsBinding.bind(filtersLay);

      id = R.id.prgBottom;
      ProgressBar prgBottom = rootView.findViewById(id);
      if (prgBottom == null) {
        break missingId;
      }

      id = R.id.prgNormal;
      ProgressBar prgNormal = rootView.findViewById(id);
      if (prgNormal == null) {
        break missingId;
      }

      id = R.id.rvClinics;
      RecyclerView rvClinics = rootView.findViewById(id);
      if (rvClinics == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root is the scroll view and the same
      // cast also fills rootView.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalSearchBinding binding_toolbar = ToolbarNormalSearchBinding.bind(toolbar);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSearchClinicBinding((NestedScrollView) rootView, barrier3,
          binding_emptyLay, binding_filtersLay, prgBottom, prgNormal, rvClinics, scroll,
          binding_toolbar, tvTitle);
    }
    // Reached only through a break, and the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

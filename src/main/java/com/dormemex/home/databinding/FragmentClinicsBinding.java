/*
 * Binds the fragment_clinics layout: clinic and subcategory lists, two progress bars, four sort
 * text views, a title, a constraint barrier and three includes bound through their own binding
 * classes. inflate builds the tree and calls bind, which resolves fourteen ids in field order and
 * throws with the resource name of the first missing one. The scroll field is not a separate
 * child; bind fills it with the root, so scroll and getRoot() return the same NestedScrollView.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

public final class FragmentClinicsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier positions itself against the edge of the views it references. It
   * draws nothing itself but must still exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrier3;

  /**
   * emptyLay and emptyLayout are two distinct includes with separate ids, both bound through
   * BaseEmptyLayoutBinding, and each must be present.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyLay;

  @NonNull
  public final BaseEmptyLayoutBinding emptyLayout;

  /**
   * This include uses FilterClinicButtonsBinding from this package, not the FilterBtnsBinding used
   * by the products screen.
   */
  @NonNull
  public final FilterClinicButtonsBinding filtersLay;

  @NonNull
  public final ProgressBar prgBottom;

  @NonNull
  public final ProgressBar prgNormal;

  @NonNull
  public final RecyclerView rvClinics;

  @NonNull
  public final RecyclerView rvSubCategories;

  /**
   * This field is set to the root view, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout sortLay;

  /**
   * Each of the four sort TextViews is required, so removing any one from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView tvAlphaAz;

  @NonNull
  public final TextView tvAlphaZa;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHighRate;

  @NonNull
  public final TextView tvTitle;

  private FragmentClinicsBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier3,
      @NonNull BaseEmptyLayoutBinding emptyLay, @NonNull BaseEmptyLayoutBinding emptyLayout,
      @NonNull FilterClinicButtonsBinding filtersLay, @NonNull ProgressBar prgBottom,
      @NonNull ProgressBar prgNormal, @NonNull RecyclerView rvClinics,
      @NonNull RecyclerView rvSubCategories, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout sortLay, @NonNull TextView tvAlphaAz, @NonNull TextView tvAlphaZa,
      @NonNull TextView tvDistance, @NonNull TextView tvHighRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.emptyLay = emptyLay;
    this.emptyLayout = emptyLayout;
    this.filtersLay = filtersLay;
    this.prgBottom = prgBottom;
    this.prgNormal = prgNormal;
    this.rvClinics = rvClinics;
    this.rvSubCategories = rvSubCategories;
    this.scroll = scroll;
    this.sortLay = sortLay;
    this.tvAlphaAz = tvAlphaAz;
    this.tvAlphaZa = tvAlphaZa;
    this.tvDistance = tvDistance;
    this.tvHighRate = tvHighRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clinics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.emptyLay;
      View emptyLay = rootView.findViewById(id);
      if (emptyLay == null) {
        break missingId;
      }
      // Each include is bound right after its lookup, so an error inside the first include
      // surfaces before emptyLayout is even checked.
      BaseEmptyLayoutBinding binding_emptyLay = BaseEmptyLayoutBinding.bind(emptyLay);

      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      BaseEmptyLayoutBinding binding_emptyLayout = BaseEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.filtersLay;
      View filtersLay = rootView.findViewById(id);
      if (filtersLay == null) {
        break missingId;
      }
      FilterClinicButtonsBinding binding_filtersLay = FilterClinicButtonsBinding.bind(filtersLay);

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

      id = R.id.rvSubCategories;
      RecyclerView rvSubCategories = rootView.findViewById(id);
      if (rvSubCategories == null) {
        break missingId;
      }

      // Casting the root here changes no id. A root of another type fails with a
      // ClassCastException rather than the missing-view message.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.sortLay;
      LinearLayout sortLay = rootView.findViewById(id);
      if (sortLay == null) {
        break missingId;
      }

      id = R.id.tvAlphaAz;
      TextView tvAlphaAz = rootView.findViewById(id);
      if (tvAlphaAz == null) {
        break missingId;
      }

      id = R.id.tvAlphaZa;
      TextView tvAlphaZa = rootView.findViewById(id);
      if (tvAlphaZa == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHighRate;
      TextView tvHighRate = rootView.findViewById(id);
      if (tvHighRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeed. The root is passed both as
      // the binding root and as scroll.
      return new FragmentClinicsBinding((NestedScrollView) rootView, barrier3, binding_emptyLay,
          binding_emptyLayout, binding_filtersLay, prgBottom, prgNormal, rvClinics,
          rvSubCategories, scroll, sortLay, tvAlphaAz, tvAlphaZa, tvDistance, tvHighRate, tvTitle);
    }
    // For example, if sortLay is absent, id holds R.id.sortLay when the break fires. The sort
    // texts after it go unchecked, and only sortLay is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.fragment_favourites, a mix of plain views,
 * ConstraintLayout helper objects and two included layouts. Callers get an instance only through
 * inflate or bind. bind looks up each id in declared order, wraps the emptyLay and toolbar
 * includes in their own binding classes, and throws on the first missing id. The result keeps the
 * NestedScrollView root for getRoot and final references to every child.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dormemex.home.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClinics;

  @NonNull
  public final MaterialButton btnProducts;

  @NonNull
  public final MaterialCardView cardTabs;

  /**
   * Binding type from the resources_utils package rather than this one, wrapping the view found
   * under R.id.emptyLay.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyLay;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that draw nothing, yet they still must
   * exist under their ids or bind fails.
   */
  @NonNull
  public final Guideline endGuidLine;

  @NonNull
  public final ProgressBar prgBottom;

  @NonNull
  public final ProgressBar prgNormal;

  @NonNull
  public final Barrier rvBarrier;

  @NonNull
  public final RecyclerView rvClinics;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private FragmentFavouritesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnClinics, @NonNull MaterialButton btnProducts,
      @NonNull MaterialCardView cardTabs, @NonNull BaseEmptyLayoutBinding emptyLay,
      @NonNull Guideline endGuidLine, @NonNull ProgressBar prgBottom,
      @NonNull ProgressBar prgNormal, @NonNull Barrier rvBarrier, @NonNull RecyclerView rvClinics,
      @NonNull RecyclerView rvProducts, @NonNull Guideline startGuideline,
      @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.btnClinics = btnClinics;
    this.btnProducts = btnProducts;
    this.cardTabs = cardTabs;
    this.emptyLay = emptyLay;
    this.endGuidLine = endGuidLine;
    this.prgBottom = prgBottom;
    this.prgNormal = prgNormal;
    this.rvBarrier = rvBarrier;
    this.rvClinics = rvClinics;
    this.rvProducts = rvProducts;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and joining parent happens below, so bind receives root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClinics;
      MaterialButton btnClinics = rootView.findViewById(id);
      if (btnClinics == null) {
        break missingId;
      }

      id = R.id.btnProducts;
      MaterialButton btnProducts = rootView.findViewById(id);
      if (btnProducts == null) {
        break missingId;
      }

      id = R.id.cardTabs;
      MaterialCardView cardTabs = rootView.findViewById(id);
      if (cardTabs == null) {
        break missingId;
      }

      id = R.id.emptyLay;
      // Looked up as a plain View because BaseEmptyLayoutBinding resolves the views inside the
      // include.
      View emptyLay = rootView.findViewById(id);
      if (emptyLay == null) {
        break missingId;
      }
      // Bound right after its null check and before endGuidLine is looked up, so an exception from
      // BaseEmptyLayoutBinding.bind propagates out before the later ids are checked.
      BaseEmptyLayoutBinding binding_emptyLay = BaseEmptyLayoutBinding.bind(emptyLay);

      id = R.id.endGuidLine;
      Guideline endGuidLine = rootView.findViewById(id);
      if (endGuidLine == null) {
        break missingId;
      }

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

      id = R.id.rvBarrier;
      Barrier rvBarrier = rootView.findViewById(id);
      if (rvBarrier == null) {
        break missingId;
      }

      id = R.id.rvClinics;
      RecyclerView rvClinics = rootView.findViewById(id);
      if (rvClinics == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // All twelve children are passed in constructor order; rootView must be a NestedScrollView
      // or this cast throws ClassCastException.
      return new FragmentFavouritesBinding((NestedScrollView) rootView, btnClinics, btnProducts,
          cardTabs, binding_emptyLay, endGuidLine, prgBottom, prgNormal, rvBarrier, rvClinics,
          rvProducts, startGuideline, binding_toolbar);
    }
    // id holds whatever the last assignment before the break set, for example R.id.prgNormal if
    // prgBottom was found but prgNormal was not; getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of fragment_rates, whose root is a ConstraintLayout rather than
 * a scroll view. inflate creates the layout and hands it to bind. bind resolves nine ids in turn,
 * turning the toolbar include into a ToolbarNormalBinding, and throws a NullPointerException with
 * the first id it cannot resolve, so it never returns a partly built binding.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.dormemex.home.R;

/**
 * Binding for fragment_rates: the sort card with its drop-down, the review list and the add button.
 */
public final class FragmentRatesBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addReviewBtn;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout rateLay;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvHighRate;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvReviewsFound;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private FragmentRatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addReviewBtn,
      @NonNull MaterialCardView card,
      @NonNull LinearLayout rateLay,
      @NonNull RecyclerView rvReviews,
      @NonNull ToolbarNormalBinding toolbar,
      @NonNull TextView tvHighRate,
      @NonNull TextView tvNewest,
      @NonNull TextView tvReviewsFound,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.addReviewBtn = addReviewBtn;
    this.card = card;
    this.rateLay = rateLay;
    this.rvReviews = rvReviews;
    this.toolbar = toolbar;
    this.tvHighRate = tvHighRate;
    this.tvNewest = tvNewest;
    this.tvReviewsFound = tvReviewsFound;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params, even though attaching waits
    // for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so the throw below can report which view failed. The
    // order here decides which id is named when more than one is missing.
    missingId: {
      id = R.id.addReviewBtn;
      MaterialButton addReviewBtn = rootView.findViewById(id);
      if (addReviewBtn == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rateLay;
      LinearLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = rootView.findViewById(id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A missing toolbar include breaks out before ToolbarNormalBinding.bind is reached.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvHighRate;
      TextView tvHighRate = rootView.findViewById(id);
      if (tvHighRate == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvReviewsFound;
      TextView tvReviewsFound = rootView.findViewById(id);
      if (tvReviewsFound == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if fragment_rates has a
      // different root type.
      return new FragmentRatesBinding((ConstraintLayout) rootView, addReviewBtn, card, rateLay, rvReviews, binding_toolbar, tvHighRate, tvNewest, tvReviewsFound, tvType);
    }
    // Example: a layout without tvNewest passes the first six checks (addReviewBtn through
    // tvHighRate) and throws here with tvNewest's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the review item layout, a LinearLayout root with a rating bar, a top separator view and
 * labels for date, name and review text. inflate builds the layout and hands its root to bind.
 * bind resolves the five children in a fixed order and throws a NullPointerException naming the
 * first missing id, so a returned binding never holds null.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.reservationfeature.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rateBar;

  /**
   * Typed as a plain View, so any view class under this id is accepted; bind only requires that it
   * exists.
   */
  @NonNull
  public final View sepTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rateBar,
      @NonNull View sepTop, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.rateBar = rateBar;
    this.sepTop = sepTop;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the item root; it is added to parent afterwards only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: with tvName missing, rateBar, sepTop and tvDate resolve, id is left at R.id.tvName,
    // and tvReview is never searched.
    missingId: {
      id = R.id.rateBar;
      RatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.sepTop;
      View sepTop = rootView.findViewById(id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemReviewBinding((LinearLayout) rootView, rateBar, sepTop, tvDate, tvName,
          tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

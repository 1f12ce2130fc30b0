/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach its five id'd children without repeated lookups. Either inflate overload inflates
 * the layout and passes the root to bind. bind finds each child by id and then either builds the
 * holder or throws, naming the first id it could not find. The root view also serves as
 * emptySearchResultContent, so that field and getRoot return the same object.
 */
package com.dormemex.resources_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dormemex.resources_utils.R;

public final class BaseEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptySearchResultContent;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivAdsPic;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvBodyEmpty;

  @NonNull
  public final TextView tvHeadEmpty;

  private BaseEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptySearchResultContent, @NonNull Guideline endGuideline,
      @NonNull ImageView ivAdsPic, @NonNull Guideline startGuideline,
      @NonNull TextView tvBodyEmpty, @NonNull TextView tvHeadEmpty) {
    this.rootView = rootView;
    this.emptySearchResultContent = emptySearchResultContent;
    this.endGuideline = endGuideline;
    this.ivAdsPic = ivAdsPic;
    this.startGuideline = startGuideline;
    this.tvBodyEmpty = tvBodyEmpty;
    this.tvHeadEmpty = tvHeadEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root gets no layout params from a parent and stays
    // outside any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A given parent only supplies layout params; attaching happens
    // separately below, so bind receives the layout's own root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.base_empty_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This view has no lookup because the root itself is cast. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout emptySearchResultContent = (ConstraintLayout) rootView;

      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivAdsPic;
      ImageView ivAdsPic = rootView.findViewById(id);
      if (ivAdsPic == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvBodyEmpty;
      TextView tvBodyEmpty = rootView.findViewById(id);
      if (tvBodyEmpty == null) {
        break missingId;
      }

      id = R.id.tvHeadEmpty;
      TextView tvHeadEmpty = rootView.findViewById(id);
      if (tvHeadEmpty == null) {
        break missingId;
      }

      return new BaseEmptyLayoutBinding((ConstraintLayout) rootView, emptySearchResultContent,
          endGuideline, ivAdsPic, startGuideline, tvBodyEmpty, tvHeadEmpty);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if start_guideline and tvBodyEmpty are both absent, only start_guideline is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

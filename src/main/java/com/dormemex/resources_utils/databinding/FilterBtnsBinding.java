/*
 * Gives typed access to the nine id'd views inside an inflated LinearLayout-rooted layout: two
 * LinearLayouts and seven TextViews. Callers either go through an inflate overload, which ends in
 * bind, or call bind on a view inflated elsewhere. bind resolves every child once, and its final
 * fields are then read directly. A missing child stops binding with a NullPointerException
 * carrying the resource name of the first id not found, checked in the fixed order actionsLay,
 * sortLay, then the TextViews.
 */
package com.dormemex.resources_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.resources_utils.R;

public final class FilterBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsLay;

  @NonNull
  public final LinearLayout sortLay;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvHighRate;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvOldest;

  @NonNull
  public final TextView tvSortType;

  private FilterBtnsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionsLay,
      @NonNull LinearLayout sortLay, @NonNull TextView tvAlpha, @NonNull TextView tvHighPrice,
      @NonNull TextView tvHighRate, @NonNull TextView tvLowPrice, @NonNull TextView tvNewest,
      @NonNull TextView tvOldest, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.actionsLay = actionsLay;
    this.sortLay = sortLay;
    this.tvAlpha = tvAlpha;
    this.tvHighPrice = tvHighPrice;
    this.tvHighRate = tvHighRate;
    this.tvLowPrice = tvLowPrice;
    this.tvNewest = tvNewest;
    this.tvOldest = tvOldest;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast, not one of the looked-up children.
    return rootView;
  }

  @NonNull
  public static FilterBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the returned view is the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.filter_btns, parent, false);
    if (attachToParent) {
      // The root is added only after inflation so the binding always wraps it. A null parent here
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBtnsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionsLay;
      // findViewById also matches rootView itself and searches all its descendants, so each id
      // must exist somewhere at or under rootView.
      LinearLayout actionsLay = rootView.findViewById(id);
      if (actionsLay == null) {
        break missingId;
      }

      id = R.id.sortLay;
      LinearLayout sortLay = rootView.findViewById(id);
      if (sortLay == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = rootView.findViewById(id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvHighPrice;
      TextView tvHighPrice = rootView.findViewById(id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tvHighRate;
      TextView tvHighRate = rootView.findViewById(id);
      if (tvHighRate == null) {
        break missingId;
      }

      id = R.id.tvLowPrice;
      TextView tvLowPrice = rootView.findViewById(id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvOldest;
      TextView tvOldest = rootView.findViewById(id);
      if (tvOldest == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      TextView tvSortType = rootView.findViewById(id);
      if (tvSortType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and that check
      // happens only after all nine children were found.
      return new FilterBtnsBinding((LinearLayout) rootView, actionsLay, sortLay, tvAlpha,
          tvHighPrice, tvHighRate, tvLowPrice, tvNewest, tvOldest, tvSortType);
    }
    // Reached only through a break, so id names the lookup that failed. getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

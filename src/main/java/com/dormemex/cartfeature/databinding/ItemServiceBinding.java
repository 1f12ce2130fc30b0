/*
 * Binds the item_service layout, a LinearLayout root with one ImageView and three TextViews, and
 * exposes them as final public fields. inflate creates and optionally attaches the tree. bind then
 * confirms all four children exist before constructing the binding, so callers can use the fields
 * without null checks.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvService;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlus,
      @NonNull TextView tvDuration, @NonNull TextView tvMoney, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.tvDuration = tvDuration;
    this.tvMoney = tvMoney;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached root with no parent layout params, leaving the caller to decide where
   * it goes.
   */
  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The conditional addView below does that
    // instead, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // ivPlus is searched first. A failure at any step leaves id set to that view's id for the
    // message.
    missingId: {
      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemServiceBinding((LinearLayout) rootView, ivPlus, tvDuration, tvMoney,
          tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

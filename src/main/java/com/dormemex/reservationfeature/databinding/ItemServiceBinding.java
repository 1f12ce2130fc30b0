/*
 * Binds the service item layout, a LinearLayout root with a plus icon and the labels tvService,
 * tvDuration and tvMoney. inflate builds the layout and passes its root to bind. bind looks up the
 * four children in the order ivPlus, tvDuration, tvMoney, tvService and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.reservationfeature.R;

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

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what bind receives; attaching happens below on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if tvMoney is absent, ivPlus and tvDuration resolve first, id is left at
    // R.id.tvMoney, and the message names that id.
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

      // Requires the root itself to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ItemServiceBinding((LinearLayout) rootView, ivPlus, tvDuration, tvMoney,
          tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

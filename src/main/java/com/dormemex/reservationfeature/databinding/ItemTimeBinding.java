/*
 * Binds the time item layout, a LinearLayout root holding two required labels, tvDay and tvTime.
 * inflate builds the layout and passes the root to bind, which looks up tvDay and then tvTime. It
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * set.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.reservationfeature.R;

public final class ItemTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  private ItemTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is returned for binding; it is added to parent below only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If tvDay is missing, tvTime is never searched and the message names tvDay's id.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTimeBinding((LinearLayout) rootView, tvDay, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the agenda item layout, whose ConstraintLayout root contains a single required time label,
 * tvTime. inflate builds the layout and passes its root to bind, which looks up tvTime and throws
 * a NullPointerException naming the id if it is absent, so a returned binding always has both
 * fields set.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.reservationfeature.R;

public final class ItemAgendaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  private ItemAgendaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself for bind; it is attached below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemAgendaBinding((ConstraintLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

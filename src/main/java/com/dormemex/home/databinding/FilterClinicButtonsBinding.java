/*
 * Gives typed access to the filter_clinic_buttons layout, whose LinearLayout root contains
 * actionsLay and tvSortType. inflate feeds the inflated root to bind, which looks up both ids in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class FilterClinicButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsLay;

  @NonNull
  public final TextView tvSortType;

  private FilterClinicButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsLay, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.actionsLay = actionsLay;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterClinicButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterClinicButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is added to it separately, so bind
    // sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.filter_clinic_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterClinicButtonsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.actionsLay;
      LinearLayout actionsLay = rootView.findViewById(id);
      if (actionsLay == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      TextView tvSortType = rootView.findViewById(id);
      if (tvSortType == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; the cast runs only after both lookups succeed.
      return new FilterClinicButtonsBinding((LinearLayout) rootView, actionsLay, tvSortType);
    }
    // id is R.id.tvSortType if actionsLay was found but tvSortType was not, and R.id.actionsLay if
    // the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

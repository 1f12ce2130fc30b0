/*
 * Binds the reservation fragment layout: a calendar from the imported calendar library, an hours
 * list with two empty-state labels, a bottom progress bar, a complete button, header and
 * hour-title texts, and an included toolbar. bind checks nine required views in order and wraps
 * the toolbar include in a ToolbarNormalBinding. It builds the binding only when every view is
 * present. inflate creates the tree and passes it into bind.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.button.MaterialButton;
import com.dormemex.reservationfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentReservationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the imported library's CalendarView, not the platform one. The layout must place that
   * class at this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final ProgressBar progBottom;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final ToolbarNormalBinding toolbarDetails;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHourTitle;

  /**
   * The constructor is private, so the only source of instances is bind after its checks.
   */
  private FragmentReservationBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull MaterialButton completeBtn,
      @NonNull ProgressBar progBottom, @NonNull RecyclerView rvHours,
      @NonNull ToolbarNormalBinding toolbarDetails, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyTime, @NonNull TextView tvHeader, @NonNull TextView tvHourTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.completeBtn = completeBtn;
    this.progBottom = progBottom;
    this.rvHours = rvHours;
    this.toolbarDetails = toolbarDetails;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTime = tvEmptyTime;
    this.tvHeader = tvHeader;
    this.tvHourTitle = tvHourTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach is forced to false. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, with id left at the failing
    // lookup. For example, if progBottom is found but rvHours is not, id equals R.id.rvHours and
    // the message names rvHours.
    missingId: {
      id = R.id.calendarView;
      // findViewById searches the whole subtree under rootView and returns the first view with
      // this id.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.progBottom;
      ProgressBar progBottom = rootView.findViewById(id);
      if (progBottom == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = rootView.findViewById(id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      // This is fetched as a plain View because ToolbarNormalBinding.bind wraps it. That wrapping
      // happens before the text lookups that follow.
      View toolbarDetails = rootView.findViewById(id);
      if (toolbarDetails == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbarDetails = ToolbarNormalBinding.bind(toolbarDetails);

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyTime;
      TextView tvEmptyTime = rootView.findViewById(id);
      if (tvEmptyTime == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHourTitle;
      TextView tvHourTitle = rootView.findViewById(id);
      if (tvHourTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView. A different root class fails only after
      // all nine lookups have succeeded.
      return new FragmentReservationBinding((NestedScrollView) rootView, calendarView, completeBtn,
          progBottom, rvHours, binding_toolbarDetails, tvEmpty, tvEmptyTime, tvHeader,
          tvHourTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

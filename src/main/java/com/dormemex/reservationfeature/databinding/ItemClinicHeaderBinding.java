/*
 * Holds typed references to the views of the clinic header layout: clinic images, name and address
 * labels, a distance label, rating views and a heart area. inflate builds the layout and passes
 * the root to bind, and bind can also be called on an existing view. bind looks up twelve children
 * in a fixed order, stops at the first missing one and throws a NullPointerException that names
 * it, so a constructed instance never has a null field.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dormemex.reservationfeature.R;

public final class ItemClinicHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references instead of drawing anything itself.
   */
  @NonNull
  public final Group groupRates;

  /**
   * heartLay and rateLay are expected to be ConstraintLayouts; a view of another type under these
   * ids makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ConstraintLayout heartLay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout rateLay;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvFarAway;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRates;

  private ItemClinicHeaderBinding(@NonNull FrameLayout rootView, @NonNull Group groupRates,
      @NonNull ConstraintLayout heartLay, @NonNull ImageView ivBg, @NonNull ImageView ivClinic,
      @NonNull ImageView ivHeart, @NonNull ImageView ivStar, @NonNull ConstraintLayout rateLay,
      @NonNull TextView tvClinicAddress, @NonNull TextView tvClinicName, @NonNull TextView tvFarAway,
      @NonNull TextView tvRate, @NonNull TextView tvRates) {
    this.rootView = rootView;
    this.groupRates = groupRates;
    this.heartLay = heartLay;
    this.ivBg = ivBg;
    this.ivClinic = ivClinic;
    this.ivHeart = ivHeart;
    this.ivStar = ivStar;
    this.rateLay = rateLay;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.tvFarAway = tvFarAway;
    this.tvRate = tvRate;
    this.tvRates = tvRates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root itself; attaching happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clinic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if ivHeart is missing, groupRates, heartLay, ivBg and ivClinic resolve first, id is
    // left at R.id.ivHeart, the message carries that id's resource name, and the remaining views
    // are not searched.
    missingId: {
      id = R.id.groupRates;
      Group groupRates = rootView.findViewById(id);
      if (groupRates == null) {
        break missingId;
      }

      id = R.id.heartLay;
      ConstraintLayout heartLay = rootView.findViewById(id);
      if (heartLay == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClinic;
      ImageView ivClinic = rootView.findViewById(id);
      if (ivClinic == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rateLay;
      ConstraintLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.tvClinicAddress;
      TextView tvClinicAddress = rootView.findViewById(id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvFarAway;
      TextView tvFarAway = rootView.findViewById(id);
      if (tvFarAway == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRates;
      TextView tvRates = rootView.findViewById(id);
      if (tvRates == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must itself be a FrameLayout or
      // this cast throws ClassCastException.
      return new ItemClinicHeaderBinding((FrameLayout) rootView, groupRates, heartLay, ivBg,
          ivClinic, ivHeart, ivStar, rateLay, tvClinicAddress, tvClinicName, tvFarAway, tvRate,
          tvRates);
    }
    // Converts the numeric id to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

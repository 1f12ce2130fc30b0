/*
 * Binds the views of the fragment_map layout, including a nested toolbar, to typed fields. inflate
 * builds the tree and passes its root to bind. bind finds each required ID in order, wraps the
 * toolbar view in its own ToolbarNormalBinding, and hands everything to the private constructor,
 * or throws naming the first ID it could not find. The root is exposed twice, through getRoot and
 * as scrollView, so both refer to one object.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.authfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references rather
   * than containing them as children.
   */
  @NonNull
  public final Group aboveGroup;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout distanceLay;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMarkerRestaurantMap;

  @NonNull
  public final ConstraintLayout markerLay;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up an ID.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a View: the toolbar's own views are reached through this object's
   * fields, and its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvLocation;

  private FragmentMapBinding(@NonNull NestedScrollView rootView, @NonNull Group aboveGroup,
      @NonNull CardView card, @NonNull LinearLayout distanceLay, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMarkerRestaurantMap, @NonNull ConstraintLayout markerLay,
      @NonNull MaterialButton saveBtn, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarNormalBinding toolbar, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.aboveGroup = aboveGroup;
    this.card = card;
    this.distanceLay = distanceLay;
    this.ivLocation = ivLocation;
    this.ivMarkerRestaurantMap = ivMarkerRestaurantMap;
    this.markerLay = markerLay;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets LayoutInflater build the root's layout
    // params from parent, and the attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // IDs are checked in declaration order, so when several views are missing, the exception names
    // the earliest one in that order.
    missingId: {
      id = R.id.aboveGroup;
      Group aboveGroup = rootView.findViewById(id);
      if (aboveGroup == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.distanceLay;
      LinearLayout distanceLay = rootView.findViewById(id);
      if (distanceLay == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMarkerRestaurantMap;
      ImageView ivMarkerRestaurantMap = rootView.findViewById(id);
      if (ivMarkerRestaurantMap == null) {
        break missingId;
      }

      id = R.id.markerLay;
      ConstraintLayout markerLay = rootView.findViewById(id);
      if (markerLay == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // No lookup for scrollView: the root is used directly, so this step cannot break out of the
      // block; a root that is not a NestedScrollView throws ClassCastException here instead of the
      // missing-ID error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarNormalBinding.bind propagates from this call rather than going
      // through the missing-ID path below.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentMapBinding((NestedScrollView) rootView, aboveGroup, card, distanceLay,
          ivLocation, ivMarkerRestaurantMap, markerLay, saveBtn, scrollView, binding_toolbar,
          tvLocation);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_map layout: a NestedScrollView root holding a card, marker
 * and location views, a distance layout, a ConstraintLayout Group, saveBtn and a toolbar included
 * from the resources_utils module. bind looks up each view by id in field order and stores the
 * results in public final fields. The first absent id aborts with a NullPointerException naming
 * it. The scrollView field is the root itself, and toolbar is a ToolbarNormalBinding wrapping the
 * found toolbar view.
 */
package com.dormemex.addressfeature.databinding;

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
import com.dormemex.addressfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it applies to the views it
   * references.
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
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the resources_utils ToolbarNormalBinding, a different type from the
   * ToolbarAddressBinding used by the other bindings in this package.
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
    // attachToRoot is false so inflate returns the new root for bind; adding to the parent happens
    // separately, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the code breaks out of this labeled block with id still set to the
    // missing view's id.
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

      // The root is cast midway through the lookups: a root that is not a NestedScrollView throws
      // ClassCastException here, before toolbar and tvLocation are checked, so their absence would
      // go unreported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.toolbar;
      // Found as a plain View and wrapped by ToolbarNormalBinding.bind, so the field holds the
      // nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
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
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

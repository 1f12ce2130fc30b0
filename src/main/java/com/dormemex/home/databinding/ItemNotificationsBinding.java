/*
 * Holds the root of the item_notifications layout with eight child views: a CardView field named
 * constraintLayout, a FrameLayout, two ImageViews and four TextViews. inflate builds the tree, and
 * bind fetches each child by ID in a fixed order. The first view not found stops the search and
 * raises a NullPointerException carrying its resource name. The private constructor means every
 * instance has all eight references set.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a CardView; the field name follows its resource ID, not its type.
   */
  @NonNull
  public final CardView constraintLayout;

  @NonNull
  public final ImageView filterBackground;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final ImageView ivNotif;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRequest;

  private ItemNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView constraintLayout, @NonNull ImageView filterBackground,
      @NonNull FrameLayout filterLayout, @NonNull ImageView ivNotif, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvOrderId, @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.filterBackground = filterBackground;
    this.filterLayout = filterLayout;
    this.ivNotif = ivNotif;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvRequest = tvRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned instead of parent. parent is still
    // passed so the inflater can give the root matching layout params.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Every lookup sets id before searching. So if tvDate is absent, the block exits with id equal
    // to R.id.tvDate, and the later views are never searched.
    missingId: {
      id = R.id.constraintLayout;
      CardView constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.filterBackground;
      ImageView filterBackground = rootView.findViewById(id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FrameLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ivNotif;
      ImageView ivNotif = rootView.findViewById(id);
      if (ivNotif == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = rootView.findViewById(id);
      if (tvRequest == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNotificationsBinding((ConstraintLayout) rootView, constraintLayout,
          filterBackground, filterLayout, ivNotif, tvBody, tvDate, tvOrderId, tvRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

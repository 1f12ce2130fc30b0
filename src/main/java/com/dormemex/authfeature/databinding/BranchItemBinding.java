/*
 * Binds the branch_item layout into typed final fields: a ConstraintLayout root with two images,
 * one text view and two plain views named for top and bottom. inflate hands the inflated root to
 * bind, and bind can also be called on any view that already contains these ids.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.authfeature.R;

public final class BranchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private BranchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRight, @NonNull TextView tvItem, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.tvItem = tvItem;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately so bind gets the inflated root, not parent. The
    // one-argument overload passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.branch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The views are checked in field order, ivLogo through viewTop. If ivLogo and tvItem were both
    // absent, the exception would name only ivLogo. findViewById also checks the root itself, so
    // each id may sit at any depth.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another type raises
      // ClassCastException.
      return new BranchItemBinding((ConstraintLayout) rootView, ivLogo, ivRight, tvItem,
          viewBottom, viewTop);
    }
    // The id's resource name, not its number, goes into the NullPointerException text, so the
    // message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

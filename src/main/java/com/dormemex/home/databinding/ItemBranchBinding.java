/*
 * Wraps the root of the item_branch layout and keeps typed references to eleven views inside it:
 * four LinearLayouts and seven TextViews, each found by id. Callers get an instance from one of
 * the two inflate methods, which inflate the layout, optionally attach it to parent and call bind,
 * or they call bind on a view that is already inflated. bind checks the views one after another in
 * the same order as the fields and constructs an instance only when all eleven are found, so no
 * public field is ever null. The object holds no other state and does nothing after construction.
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

public final class ItemBranchBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView tvAddressComp;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvEmailAction;

  @NonNull
  public final TextView tvEmailComp;

  @NonNull
  public final TextView tvPhoneAction;

  @NonNull
  public final TextView tvPhoneComp;

  @NonNull
  public final TextView tvPhoneWhats;

  /**
   * Private, so every instance comes from bind after all eleven lookups have passed.
   */
  private ItemBranchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout branchLayout, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout phoneLayout, @NonNull TextView tvAddressComp,
      @NonNull TextView tvBranchName, @NonNull TextView tvEmailAction,
      @NonNull TextView tvEmailComp, @NonNull TextView tvPhoneAction,
      @NonNull TextView tvPhoneComp, @NonNull TextView tvPhoneWhats) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.branchLayout = branchLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.tvAddressComp = tvAddressComp;
    this.tvBranchName = tvBranchName;
    this.tvEmailAction = tvEmailAction;
    this.tvEmailComp = tvEmailComp;
    this.tvPhoneAction = tvPhoneAction;
    this.tvPhoneComp = tvPhoneComp;
    this.tvPhoneWhats = tvPhoneWhats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own LinearLayout root instead of
    // parent; parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    // When attachToParent is true, parent is used directly and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addressLayout;
      // findViewById also checks the root itself before its descendants, so a view with this id
      // anywhere in the tree satisfies the lookup.
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.branchLayout;
      LinearLayout branchLayout = rootView.findViewById(id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tvAddressComp;
      TextView tvAddressComp = rootView.findViewById(id);
      if (tvAddressComp == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvEmailAction;
      TextView tvEmailAction = rootView.findViewById(id);
      if (tvEmailAction == null) {
        break missingId;
      }

      id = R.id.tvEmailComp;
      TextView tvEmailComp = rootView.findViewById(id);
      if (tvEmailComp == null) {
        break missingId;
      }

      id = R.id.tvPhoneAction;
      TextView tvPhoneAction = rootView.findViewById(id);
      if (tvPhoneAction == null) {
        break missingId;
      }

      id = R.id.tvPhoneComp;
      TextView tvPhoneComp = rootView.findViewById(id);
      if (tvPhoneComp == null) {
        break missingId;
      }

      id = R.id.tvPhoneWhats;
      TextView tvPhoneWhats = rootView.findViewById(id);
      if (tvPhoneWhats == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBranchBinding((LinearLayout) rootView, addressLayout, branchLayout,
          emailLayout, phoneLayout, tvAddressComp, tvBranchName, tvEmailAction, tvEmailComp,
          tvPhoneAction, tvPhoneComp, tvPhoneWhats);
    }
    // Example: if the four LinearLayouts and tvAddressComp are found but tvBranchName is not, id
    // holds R.id.tvBranchName, the message names it in package:id/tvBranchName form, and the five
    // TextViews after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

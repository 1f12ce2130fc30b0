/*
 * Binds the item_address_branch layout, whose ConstraintLayout root holds one TextView: inflate
 * builds the tree and bind finds that view and wraps both in the binding, or throws if the view is
 * absent.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemAddressBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBranchAddress;

  private ItemAddressBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBranchAddress) {
    this.rootView = rootView;
    this.tvBranchAddress = tvBranchAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent by hand only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_address_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBranchBinding bind(@NonNull View rootView) {
    // With a single view to find, a plain if replaces the labeled block used in longer bindings;
    // the id is still kept so the error message can name it.
    int id = R.id.tvBranchAddress;
    TextView tvBranchAddress = rootView.findViewById(id);
    if (tvBranchAddress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
    // instead of returning a binding.
    return new ItemAddressBranchBinding((ConstraintLayout) rootView, tvBranchAddress);
  }
}

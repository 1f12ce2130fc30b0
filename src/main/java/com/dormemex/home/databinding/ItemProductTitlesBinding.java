/*
 * Binds the item_product_titles layout, a ConstraintLayout root holding a RecyclerView and a title
 * TextView, to final fields. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent by hand, and then pass it to bind. bind checks each required child in order
 * and throws on the first one that is missing.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemProductTitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvTitleOption;

  private ItemProductTitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvTitleOption) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvTitleOption = tvTitleOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root's layout attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the root itself comes back for bind. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_product_titles, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, because it is dereferenced when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTitlesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.rvOptions;
      // The order of the lookups only decides which id is reported. If both children are missing,
      // rvOptions is the one named.
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvTitleOption;
      TextView tvTitleOption = rootView.findViewById(id);
      if (tvTitleOption == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemProductTitlesBinding((ConstraintLayout) rootView, rvOptions, tvTitleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the home_cat layout and keeps references to its RecyclerView and TextView,
 * found by id. inflate inflates the layout and hands it to bind; bind returns an instance only if
 * both views are found, and otherwise throws naming the first one that is missing.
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

public final class HomeCatBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final TextView tvHintCat;

  private HomeCatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCats,
      @NonNull TextView tvHintCat) {
    this.rootView = rootView;
    this.rvCats = rvCats;
    this.tvHintCat = tvHintCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the inflated root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.home_cat, parent, false);
    // With attachToParent true, a null parent would fail here, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rvCats;
      RecyclerView rvCats = rootView.findViewById(id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.tvHintCat;
      TextView tvHintCat = rootView.findViewById(id);
      if (tvHintCat == null) {
        break missingId;
      }

      return new HomeCatBinding((ConstraintLayout) rootView, rvCats, tvHintCat);
    }
    // If rvCats is missing, tvHintCat is never looked up, and the message names rvCats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

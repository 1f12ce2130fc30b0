/*
 * Binds the fragment_categories layout, rooted in a ConstraintLayout, to its category list and
 * hint text. inflate creates the tree and passes it to bind, which looks up rvCats and then
 * tvHintCat and builds the binding only when both exist.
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

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final TextView tvHintCat;

  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCats, @NonNull TextView tvHintCat) {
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
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout parameters. A requested attach is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // The cast requires the given root to be the layout's ConstraintLayout; any other view type
      // fails here with a ClassCastException.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, rvCats, tvHintCat);
    }
    // If rvCats is absent, the break fires with id still set to R.id.rvCats. tvHintCat is then
    // never checked, and only rvCats is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

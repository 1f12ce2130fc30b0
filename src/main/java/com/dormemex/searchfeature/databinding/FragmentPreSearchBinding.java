/*
 * Connects the fragment_pre_search layout to typed fields for a text input, two icons and a
 * surrounding row. inflate builds the view tree, and bind looks up the four children by id and
 * throws if any is absent, so a returned binding never has null fields.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.searchfeature.R;

public final class FragmentPreSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText etSearch;

  public final ImageView ivClear;

  public final ImageView ivSearch;

  public final LinearLayout searchLay;

  private FragmentPreSearchBinding(ConstraintLayout rootView,
      TextInputEditText etSearch, ImageView ivClear, ImageView ivSearch,
      LinearLayout searchLay) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.searchLay = searchLay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPreSearchBinding inflate(LayoutInflater inflater) {
    // Produces a detached view tree, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentPreSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root. When attachToParent is true, the parent must be
    // non-null because it receives the view in the next step.
    View root = inflater.inflate(R.layout.fragment_pre_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreSearchBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Lookups run in field order and stop at the first null, leaving that view's id in id.
      TextInputEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchLay;
      LinearLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentPreSearchBinding((ConstraintLayout) rootView, etSearch, ivClear, ivSearch,
          searchLay);
    }
    // The message names the resource, for example the searchLay entry when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

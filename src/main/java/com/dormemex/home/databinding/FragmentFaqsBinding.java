/*
 * Binds the R.layout.fragment_faqs tree to two fields, a RecyclerView and the included toolbar,
 * along the same inflate-then-bind path: inflate builds the views, and bind checks each required
 * id in turn. The binding is constructed only when all of them are present; otherwise bind throws
 * a NullPointerException naming the first missing id.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private FragmentFaqsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvQuestions, @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      // Checked after rvQuestions, so if both are missing the error names rvQuestions.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped through ToolbarNormalBinding, the same type
      // FragmentFavouritesBinding uses for its toolbar.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // The cast succeeds only when the layout's top view is a NestedScrollView; otherwise it
      // throws ClassCastException after both lookups have passed.
      return new FragmentFaqsBinding((NestedScrollView) rootView, rvQuestions, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

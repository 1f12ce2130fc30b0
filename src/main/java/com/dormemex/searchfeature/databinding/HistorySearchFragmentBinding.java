package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.searchfeature.R;

/**
 * View binding for the {@code history_search_fragment} layout.
 */
public final class HistorySearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ToolbarSearchBinding toolbarSearch;

  private HistorySearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull ToolbarSearchBinding toolbarSearch) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   */
  @NonNull
  public static HistorySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it and optionally adds it to the parent view.
   */
  @NonNull
  public static HistorySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a non-null parent only supplies layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.history_search_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under the given root view and wraps them in a new binding.
   */
  @NonNull
  public static HistorySearchFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      View toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // The nested toolbar is bound by its own binding, which throws its own missing-view error if
      // one of its views is absent.
      ToolbarSearchBinding binding_toolbarSearch = ToolbarSearchBinding.bind(toolbarSearch);

      // This cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new HistorySearchFragmentBinding((ConstraintLayout) rootView, rvHistory,
          binding_toolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

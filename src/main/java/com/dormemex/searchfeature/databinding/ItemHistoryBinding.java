/*
 * Holds typed references to the views of one history row: a LinearLayout root with two plain View
 * elements, two ImageViews and a TextView. Either inflate overload builds the view tree and
 * forwards it to bind. bind looks up the five children by id and constructs the binding only when
 * all of them are present.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.searchfeature.R;

/**
 * View binding for the {@code item_history} layout.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the same holds for
   * topView.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvKey;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRemove, @NonNull View topView,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivBack = ivBack;
    this.ivRemove = ivRemove;
    this.topView = topView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it and optionally adds it to the parent view.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens afterwards, and only on
    // request.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // A null parent with attachToParent set fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under the given root view and wraps them in a new binding.
   */
  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // On the first null lookup, control leaves the block with id set to that view's id. Later
    // lookups are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      // Fails with a ClassCastException if rootView is not a LinearLayout.
      return new ItemHistoryBinding((LinearLayout) rootView, bottomView, ivBack, ivRemove, topView,
          tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

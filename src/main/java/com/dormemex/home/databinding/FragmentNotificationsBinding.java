/*
 * Holds typed references to the views of fragment_notifications, including the toolbar include,
 * which is bound through ToolbarNormalBinding. bind checks the ids in a fixed order, stops at the
 * first missing view and throws with its resource name. The binding is built only when every
 * lookup succeeds.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

/**
 * Binding for fragment_notifications: the paged list, its bottom progress bar and the empty state.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references, so the
   * empty state can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * The toolbar include is held as its own binding rather than as a raw view.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvEmpty;

  private FragmentNotificationsBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupEmpty,
      @NonNull ProgressBar progress,
      @NonNull RecyclerView rvRecords,
      @NonNull ToolbarNormalBinding toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.progress = progress;
    this.rvRecords = rvRecords;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the root still gets layout params from
    // parent. The root is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupEmpty;
      Group groupEmpty = rootView.findViewById(id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View and becomes a ToolbarNormalBinding only after the
      // null check, so a missing include is reported under R.id.toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((NestedScrollView) rootView, groupEmpty, progress, rvRecords, binding_toolbar, tvEmpty);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

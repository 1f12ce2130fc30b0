/*
 * Holds typed references to the views of fragment_menu. inflate creates the layout and passes its
 * root to bind. bind looks up each required view by id in a fixed order, then either returns a
 * binding holding all of them or throws with the first id it could not find.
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

/**
 * Binding for fragment_menu: the row of account tiles above the list of menu entries.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvHoriz;

  @NonNull
  public final RecyclerView rvMenu;

  private FragmentMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvHoriz,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvHoriz = rvHoriz;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; adding the root to the
    // parent is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with rvHoriz present and rvMenu absent, id is R.id.rvMenu when the break is taken,
    // and the message names that view.
    missingId: {
      id = R.id.rvHoriz;
      RecyclerView rvHoriz = rootView.findViewById(id);
      if (rvHoriz == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with another root type fails here with a
      // ClassCastException.
      return new FragmentMenuBinding((NestedScrollView) rootView, rvHoriz, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

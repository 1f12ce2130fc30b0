/*
 * Binds R.layout.fragment_home, whose ConstraintLayout root holds a single required RecyclerView.
 * inflate creates the tree and hands it to bind, which looks up rvHome and either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it when the lookup fails;
    // with one lookup it can only be R.id.rvHome.
    int id;
    missingId: {
      id = R.id.rvHome;
      RecyclerView rvHome = rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than NestedScrollView, so getRoot returns that
      // type and a root of any other class throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, rvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

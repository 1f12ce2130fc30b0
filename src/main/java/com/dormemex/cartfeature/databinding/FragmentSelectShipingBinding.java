/*
 * Binds the fragment_select_shiping layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up two MaterialButtons and an ImageView by id.
 * bind then passes them, with the root cast to NestedScrollView, to the private constructor.
 * Callers either call inflate or, when the tree already exists, call bind directly; both return a
 * fully filled binding or throw.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;

/**
 * Every public field is final and set once in the constructor, so the view references stay fixed
 * for the life of the binding.
 */
public final class FragmentSelectShipingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton branchReceive;

  @NonNull
  public final MaterialButton homBtn;

  @NonNull
  public final ImageView ivLogo;

  private FragmentSelectShipingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton branchReceive, @NonNull MaterialButton homBtn,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.branchReceive = branchReceive;
    this.homBtn = homBtn;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectShipingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectShipingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params for the
    // root. When attachToParent is true, parent must be non-null because the next line calls
    // addView on it.
    View root = inflater.inflate(R.layout.fragment_select_shiping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectShipingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id still holding the lookup that failed. For example, if homBtn is absent,
    // branchReceive is found, id becomes R.id.homBtn, and the message names that id.
    missingId: {
      id = R.id.branchReceive;
      MaterialButton branchReceive = rootView.findViewById(id);
      if (branchReceive == null) {
        break missingId;
      }

      id = R.id.homBtn;
      MaterialButton homBtn = rootView.findViewById(id);
      if (homBtn == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentSelectShipingBinding((NestedScrollView) rootView, branchReceive, homBtn,
          ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_done layout, rooted at a ConstraintLayout, to five typed child views: two
 * buttons, an ID text view and two LinearLayout containers. inflate builds the tree and passes its
 * root to bind. bind checks each view in turn and either constructs the binding or throws, naming
 * the first missing ID.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;

public final class FragmentDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLay;

  @NonNull
  public final MaterialButton homeBtn;

  @NonNull
  public final LinearLayout idLay;

  @NonNull
  public final MaterialButton orderBtn;

  @NonNull
  public final TextView tvId;

  private FragmentDoneBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonsLay,
      @NonNull MaterialButton homeBtn, @NonNull LinearLayout idLay,
      @NonNull MaterialButton orderBtn, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.buttonsLay = buttonsLay;
    this.homeBtn = homeBtn;
    this.idLay = idLay;
    this.orderBtn = orderBtn;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attachment, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id still set to the missing view; buttonsLay
    // is checked first, so it is the one reported if every view is absent.
    missingId: {
      id = R.id.buttonsLay;
      LinearLayout buttonsLay = rootView.findViewById(id);
      if (buttonsLay == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      MaterialButton homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.idLay;
      LinearLayout idLay = rootView.findViewById(id);
      if (idLay == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      MaterialButton orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not itself a ConstraintLayout.
      return new FragmentDoneBinding((ConstraintLayout) rootView, buttonsLay, homeBtn, idLay,
          orderBtn, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of the item_currency layout with its mark image and currency text views. inflate
 * creates the layout, and bind resolves both children by ID, throwing a NullPointerException that
 * names whichever one is missing first.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvCurrency;

  private ItemCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMark,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. The parent only shapes its layout
    // params, and attaching, if asked, follows.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivMark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemCurrencyBinding((ConstraintLayout) rootView, ivMark, tvCurrency);
    }
    // If ivMark is missing, id is still R.id.ivMark here and the message names it; tvCurrency is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

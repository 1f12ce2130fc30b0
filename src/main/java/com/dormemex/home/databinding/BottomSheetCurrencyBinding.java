/*
 * Gives typed access to the bottom_sheet_currency layout: a RecyclerView, a select button and a
 * title. inflate inflates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind checks the three ids in order and builds the instance; the first missing id ends in a
 * NullPointerException naming its resource.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.home.R;

public final class BottomSheetCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCurrencies;

  @NonNull
  public final MaterialButton selectBtn;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCurrencies, @NonNull MaterialButton selectBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCurrencies = rvCurrencies;
    this.selectBtn = selectBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always gets the
    // inflated root, even when attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_currency, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCurrencyBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.rvCurrencies;
      RecyclerView rvCurrencies = rootView.findViewById(id);
      if (rvCurrencies == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      MaterialButton selectBtn = rootView.findViewById(id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed; any other root
      // type throws ClassCastException.
      return new BottomSheetCurrencyBinding((ConstraintLayout) rootView, rvCurrencies, selectBtn,
          tvTitle);
    }
    // For example, if rvCurrencies is found but selectBtn is not, id still equals R.id.selectBtn,
    // so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recover item layout: a ConstraintLayout root holding an auto-complete input, a
 * Material text input layout and an error label. inflate creates the layout and passes its root to
 * bind. bind resolves the three children in the order etRecover, inpBody, tvErrorRecover and
 * throws a NullPointerException naming the first one missing, so a returned binding has no null
 * field.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dormemex.reservationfeature.R;

public final class ItemRecoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etRecover;

  /**
   * Typed as TextInputLayout, the Material container that shows hints and errors around a text
   * field; a view of another type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextInputLayout inpBody;

  @NonNull
  public final TextView tvErrorRecover;

  private ItemRecoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etRecover, @NonNull TextInputLayout inpBody,
      @NonNull TextView tvErrorRecover) {
    this.rootView = rootView;
    this.etRecover = etRecover;
    this.inpBody = inpBody;
    this.tvErrorRecover = tvErrorRecover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root itself is returned for bind; it is attached below only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if only tvErrorRecover is absent, etRecover and inpBody resolve, id ends as
    // R.id.tvErrorRecover, and the exception message names it.
    missingId: {
      id = R.id.etRecover;
      AppCompatAutoCompleteTextView etRecover = rootView.findViewById(id);
      if (etRecover == null) {
        break missingId;
      }

      id = R.id.inpBody;
      TextInputLayout inpBody = rootView.findViewById(id);
      if (inpBody == null) {
        break missingId;
      }

      id = R.id.tvErrorRecover;
      TextView tvErrorRecover = rootView.findViewById(id);
      if (tvErrorRecover == null) {
        break missingId;
      }

      return new ItemRecoverBinding((ConstraintLayout) rootView, etRecover, inpBody,
          tvErrorRecover);
    }
    // getResourceName gives the id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

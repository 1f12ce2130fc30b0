/*
 * Gives typed access to the shipping-method item layout: inflate builds the view tree and passes
 * its root to bind, which finds the six required child views and hands them with the root to the
 * private constructor. Since instances come only from bind, every field of a returned object is
 * non-null and is never reassigned.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemShippingsMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addEditLay;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final View sep;

  @NonNull
  public final View sepTop;

  @NonNull
  public final TextView tvTitleShiping;

  private ItemShippingsMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addEditLay, @NonNull EditText etNote, @NonNull RecyclerView rvMethods,
      @NonNull View sep, @NonNull View sepTop, @NonNull TextView tvTitleShiping) {
    this.rootView = rootView;
    this.addEditLay = addEditLay;
    this.etNote = etNote;
    this.rvMethods = rvMethods;
    this.sep = sep;
    this.sepTop = sepTop;
    this.tvTitleShiping = tvTitleShiping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingsMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingsMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below; passing parent only lets the inflater build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_shippings_method, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingsMethodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addEditLay;
      LinearLayout addEditLay = rootView.findViewById(id);
      if (addEditLay == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.rvMethods;
      RecyclerView rvMethods = rootView.findViewById(id);
      if (rvMethods == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = rootView.findViewById(id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sepTop;
      View sepTop = rootView.findViewById(id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.tvTitleShiping;
      TextView tvTitleShiping = rootView.findViewById(id);
      if (tvTitleShiping == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemShippingsMethodBinding((ConstraintLayout) rootView, addEditLay, etNote,
          rvMethods, sep, sepTop, tvTitleShiping);
    }
    // This line is only reached through a break, so id holds the view that was not found: if
    // etNote is missing, id is R.id.etNote and the message names it, since addEditLay was already
    // found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

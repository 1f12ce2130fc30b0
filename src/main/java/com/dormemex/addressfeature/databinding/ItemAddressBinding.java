/*
 * Gives typed access to the item_address layout, whose root is a ConstraintLayout holding name,
 * address, email, edit and remove TextViews, an addEditLay LinearLayout and a sep view. inflate
 * builds the tree, and bind looks up each view by id and stores it in a public final field. The
 * first absent id ends in a NullPointerException naming it. layout_2 is not looked up but is the
 * root itself.
 */
package com.dormemex.addressfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.addressfeature.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addEditLay;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView removeTextView;

  /**
   * Typed only as View, so any view class under R.id.sep satisfies the lookup.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvName;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addEditLay,
      @NonNull TextView addressTextView, @NonNull TextView editTextView,
      @NonNull TextView emailTextView, @NonNull ConstraintLayout layout_2,
      @NonNull TextView removeTextView, @NonNull View sep, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addEditLay = addEditLay;
    this.addressTextView = addressTextView;
    this.editTextView = editTextView;
    this.emailTextView = emailTextView;
    this.layout_2 = layout_2;
    this.removeTextView = removeTextView;
    this.sep = sep;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToRoot false, the parent supplies layout parameters for the
    // root while inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addEditLay;
      LinearLayout addEditLay = rootView.findViewById(id);
      if (addEditLay == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = rootView.findViewById(id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      // The root is cast between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, before removeTextView, sep and tvName are checked.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.removeTextView;
      TextView removeTextView = rootView.findViewById(id);
      if (removeTextView == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = rootView.findViewById(id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout_2, so getRoot() and layout_2 return
      // the same object.
      return new ItemAddressBinding((ConstraintLayout) rootView, addEditLay, addressTextView,
          editTextView, emailTextView, layout_2, removeTextView, sep, tvName);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

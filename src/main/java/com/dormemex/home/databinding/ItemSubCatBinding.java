/*
 * Binds the item_sub_cat layout, a ConstraintLayout root with one text view, to final fields. The
 * root is exposed twice: as the private rootView returned by getRoot and as the public catLay. The
 * inflate overloads end in bind, which only needs to find the text view.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemSubCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself and does not look it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout catLay;

  @NonNull
  public final TextView tvSubCat;

  private ItemSubCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catLay, @NonNull TextView tvSubCat) {
    this.rootView = rootView;
    this.catLay = catLay;
    this.tvSubCat = tvSubCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself. Attaching by hand afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sub_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCatBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // No lookup or null check is done, so this view cannot be reported as missing. A
      // non-ConstraintLayout root fails here with a ClassCastException.
      ConstraintLayout catLay = (ConstraintLayout) rootView;

      // The first assignment of id. The only break follows it, so id is always set once the block
      // is left.
      id = R.id.tvSubCat;
      TextView tvSubCat = rootView.findViewById(id);
      if (tvSubCat == null) {
        break missingId;
      }

      return new ItemSubCatBinding((ConstraintLayout) rootView, catLay, tvSubCat);
    }
    // For example, if tvSubCat is missing the message ends in ":id/tvSubCat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

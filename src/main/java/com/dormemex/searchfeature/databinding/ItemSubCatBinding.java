package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.searchfeature.R;

/**
 * View binding for the {@code item_sub_cat} layout.
 */
public final class ItemSubCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout catLay;

  @NonNull
  public final TextView tvSubCat;

  private ItemSubCatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout catLay,
      @NonNull TextView tvSubCat) {
    this.rootView = rootView;
    this.catLay = catLay;
    this.tvSubCat = tvSubCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   */
  @NonNull
  public static ItemSubCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it and optionally adds it to the parent view.
   */
  @NonNull
  public static ItemSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_sub_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under the given root view and wraps them in a new binding.
   */
  @NonNull
  public static ItemSubCatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root view itself is the catLay layout.
      ConstraintLayout catLay = (ConstraintLayout) rootView;

      // catLay is never looked up, so tvSubCat is the only lookup that can fail, and id always
      // holds its id on a break.
      id = R.id.tvSubCat;
      TextView tvSubCat = rootView.findViewById(id);
      if (tvSubCat == null) {
        break missingId;
      }

      // rootView and catLay are the same object, so both fields point at one view.
      return new ItemSubCatBinding((ConstraintLayout) rootView, catLay, tvSubCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

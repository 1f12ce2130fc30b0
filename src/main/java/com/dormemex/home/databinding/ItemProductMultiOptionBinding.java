/*
 * Holds the root of the item_product_multi_option layout with its cbOption checkbox and its
 * tvOptionName and tvOptionPrice texts. inflate builds the view tree and passes its root to bind.
 * bind looks up the three children by ID in order and throws a NullPointerException naming the
 * first one absent. The constructor is private, so bind is the only way to obtain an instance with
 * all three references set.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemProductMultiOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvOptionPrice;

  private ItemProductMultiOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOption, @NonNull TextView tvOptionName,
      @NonNull TextView tvOptionPrice) {
    this.rootView = rootView;
    this.cbOption = cbOption;
    this.tvOptionName = tvOptionName;
    this.tvOptionPrice = tvOptionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. Attaching, if requested,
    // uses addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_multi_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMultiOptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cbOption;
      CheckBox cbOption = rootView.findViewById(id);
      if (cbOption == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tvOptionPrice;
      TextView tvOptionPrice = rootView.findViewById(id);
      if (tvOptionPrice == null) {
        break missingId;
      }

      return new ItemProductMultiOptionBinding((ConstraintLayout) rootView, cbOption, tvOptionName,
          tvOptionPrice);
    }
    // If cbOption is found but tvOptionName is not, id is R.id.tvOptionName here, and
    // tvOptionPrice was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

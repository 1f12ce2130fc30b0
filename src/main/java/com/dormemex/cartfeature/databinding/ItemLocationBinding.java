/*
 * Binds the item_location layout, a LinearLayout whose single exposed child is the tvLocation text
 * view. inflate creates the tree and passes it to bind, which returns a binding only if that view
 * is found and otherwise throws a NullPointerException naming it.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private; bind creates instances only after the tvLocation lookup has returned a view.
   */
  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachment happens through addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only failure path is a missing tvLocation; the root's type is
    // checked by the cast on the return line.
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ItemLocationBinding((LinearLayout) rootView, tvLocation);
    }
    // id can only hold R.id.tvLocation here, so this message always names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

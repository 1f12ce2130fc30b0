/*
 * Wraps the views of the item_method_shipping layout as typed final fields so callers avoid
 * repeated lookups. Both inflate overloads pass the inflated root to bind. bind finds the seven
 * child views by id and only then runs the private constructor, so a returned binding holds
 * non-null references. A layout lacking any of those ids makes bind throw rather than return a
 * partial binding.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemMethodShippingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final RadioButton rbShipping;

  @NonNull
  public final View sepTop;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuring;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private ItemMethodShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull RadioButton rbShipping, @NonNull View sepTop,
      @NonNull TextView tvDuration, @NonNull TextView tvDuring, @NonNull TextView tvShippingCost,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.rbShipping = rbShipping;
    this.sepTop = sepTop;
    this.tvDuration = tvDuration;
    this.tvDuring = tvDuring;
    this.tvShippingCost = tvShippingCost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMethodShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMethodShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. parent is
    // still passed so the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.item_method_shipping, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMethodShippingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips the constructor call.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.rbShipping;
      RadioButton rbShipping = rootView.findViewById(id);
      if (rbShipping == null) {
        break missingId;
      }

      id = R.id.sepTop;
      View sepTop = rootView.findViewById(id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      TextView tvDuring = rootView.findViewById(id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tvShippingCost;
      TextView tvShippingCost = rootView.findViewById(id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemMethodShippingBinding((ConstraintLayout) rootView, barrier2, rbShipping,
          sepTop, tvDuration, tvDuring, tvShippingCost, tvTitle);
    }
    // Example: with tvDuring absent, id holds R.id.tvDuring and the message ends in "id/tvDuring".
    // Only the first missing id in lookup order is reported, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

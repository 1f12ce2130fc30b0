/*
 * Wraps the root of the item_animal layout, a CardView, and keeps references to four TextViews
 * inside it, found by id. Instances come from inflate, which inflates the layout and then calls
 * bind, or from bind on a view that is already inflated. bind looks up tvAnimalName,
 * tvAnimalPassport, tvAnimalType and tvAnimalVaccines in that order and builds an instance only
 * when all four are found.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemAnimalBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAnimalName;

  @NonNull
  public final TextView tvAnimalPassport;

  @NonNull
  public final TextView tvAnimalType;

  @NonNull
  public final TextView tvAnimalVaccines;

  private ItemAnimalBinding(@NonNull CardView rootView, @NonNull TextView tvAnimalName,
      @NonNull TextView tvAnimalPassport, @NonNull TextView tvAnimalType,
      @NonNull TextView tvAnimalVaccines) {
    this.rootView = rootView;
    this.tvAnimalName = tvAnimalName;
    this.tvAnimalPassport = tvAnimalPassport;
    this.tvAnimalType = tvAnimalType;
    this.tvAnimalVaccines = tvAnimalVaccines;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the CardView as the return value; attaching to parent
    // is done on the next lines when asked for.
    View root = inflater.inflate(R.layout.item_animal, parent, false);
    // A true attachToParent uses parent directly, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvAnimalName;
      TextView tvAnimalName = rootView.findViewById(id);
      if (tvAnimalName == null) {
        break missingId;
      }

      id = R.id.tvAnimalPassport;
      TextView tvAnimalPassport = rootView.findViewById(id);
      if (tvAnimalPassport == null) {
        break missingId;
      }

      id = R.id.tvAnimalType;
      TextView tvAnimalType = rootView.findViewById(id);
      if (tvAnimalType == null) {
        break missingId;
      }

      id = R.id.tvAnimalVaccines;
      TextView tvAnimalVaccines = rootView.findViewById(id);
      if (tvAnimalVaccines == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or the cast throws ClassCastException.
      return new ItemAnimalBinding((CardView) rootView, tvAnimalName, tvAnimalPassport,
          tvAnimalType, tvAnimalVaccines);
    }
    // Example: if tvAnimalType is missing, the first two lookups pass, the message names
    // tvAnimalType, and tvAnimalVaccines is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

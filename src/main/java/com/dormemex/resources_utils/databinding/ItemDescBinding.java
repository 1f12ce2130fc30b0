/*
 * Wraps a LinearLayout-rooted layout and its five TextViews in one object, so callers set text
 * through fields instead of searching the tree each time. The inflate overloads produce the tree
 * and call bind. bind fetches tvAnimalName, tvAnimalType, tvAnimalVaccine, tvDesc and tvPassport
 * in that order, and stops at the first miss with a NullPointerException naming that id.
 */
package com.dormemex.resources_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.resources_utils.R;

public final class ItemDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnimalName;

  @NonNull
  public final TextView tvAnimalType;

  @NonNull
  public final TextView tvAnimalVaccine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPassport;

  private ItemDescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnimalName,
      @NonNull TextView tvAnimalType, @NonNull TextView tvAnimalVaccine, @NonNull TextView tvDesc,
      @NonNull TextView tvPassport) {
    this.rootView = rootView;
    this.tvAnimalName = tvAnimalName;
    this.tvAnimalType = tvAnimalType;
    this.tvAnimalVaccine = tvAnimalVaccine;
    this.tvDesc = tvDesc;
    this.tvPassport = tvPassport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is passed; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_desc, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvAnimalName;
      TextView tvAnimalName = rootView.findViewById(id);
      if (tvAnimalName == null) {
        break missingId;
      }

      id = R.id.tvAnimalType;
      TextView tvAnimalType = rootView.findViewById(id);
      if (tvAnimalType == null) {
        break missingId;
      }

      id = R.id.tvAnimalVaccine;
      TextView tvAnimalVaccine = rootView.findViewById(id);
      if (tvAnimalVaccine == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPassport;
      TextView tvPassport = rootView.findViewById(id);
      if (tvPassport == null) {
        break missingId;
      }

      // All five children were found by this point, so the cast fails only if the layout root is
      // not a LinearLayout.
      return new ItemDescBinding((LinearLayout) rootView, tvAnimalName, tvAnimalType,
          tvAnimalVaccine, tvDesc, tvPassport);
    }
    // id is declared outside the labeled block, so after the break it still holds the value set
    // just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the home_brands layout and keeps typed references to four views inside it: a
 * FrameLayout, a RecyclerView and two TextViews. Callers get an instance from inflate, which
 * inflates, optionally attaches and then calls bind, or from bind on an existing view. bind checks
 * the views in declaration order and throws on the first one it cannot find, so a constructed
 * instance always has every field set.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class HomeBrandsBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout moreLay;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final TextView tvHintBran;

  @NonNull
  public final TextView tvMore;

  private HomeBrandsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout moreLay,
      @NonNull RecyclerView rvBrands, @NonNull TextView tvHintBran, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.moreLay = moreLay;
    this.rvBrands = rvBrands;
    this.tvHintBran = tvHintBran;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value; passing true
    // would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.home_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.moreLay;
      FrameLayout moreLay = rootView.findViewById(id);
      if (moreLay == null) {
        break missingId;
      }

      id = R.id.rvBrands;
      RecyclerView rvBrands = rootView.findViewById(id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.tvHintBran;
      TextView tvHintBran = rootView.findViewById(id);
      if (tvHintBran == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeBrandsBinding((ConstraintLayout) rootView, moreLay, rvBrands, tvHintBran,
          tvMore);
    }
    // Example: with moreLay and rvBrands present but tvHintBran absent, the message names
    // tvHintBran, and tvMore is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

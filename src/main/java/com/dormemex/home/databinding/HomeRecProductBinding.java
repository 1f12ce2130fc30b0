/*
 * Wraps the root of the home_rec_product layout and keeps typed references to four views inside
 * it: a FrameLayout, a RecyclerView and two TextViews. The inflate overloads inflate the layout,
 * attach it to parent on request, and pass the root to bind. bind is the only place that
 * constructs an instance, and it does so only after all four lookups succeed, so a caller either
 * gets every field set or an exception naming the missing view.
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

public final class HomeRecProductBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout moreLay;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvHintProduct;

  @NonNull
  public final TextView tvMore;

  private HomeRecProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout moreLay, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvHintProduct, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.moreLay = moreLay;
    this.rvProducts = rvProducts;
    this.tvHintProduct = tvHintProduct;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching is done separately
    // below so that bind still receives that root.
    View root = inflater.inflate(R.layout.home_rec_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.moreLay;
      FrameLayout moreLay = rootView.findViewById(id);
      if (moreLay == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvHintProduct;
      TextView tvHintProduct = rootView.findViewById(id);
      if (tvHintProduct == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Requires a ConstraintLayout as the layout's root; otherwise the cast throws
      // ClassCastException.
      return new HomeRecProductBinding((ConstraintLayout) rootView, moreLay, rvProducts,
          tvHintProduct, tvMore);
    }
    // Example: if only tvMore is absent, the first three lookups pass, id holds R.id.tvMore, and
    // the message names tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the funnel_btns layout and keeps typed references to eight views inside it,
 * each found by id. Both inflate methods end in bind, and bind can also be called directly on a
 * view that is already inflated. bind looks the views up in a fixed order and builds an instance
 * only when every one is found, so no public field of a constructed object is ever null.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class FunnelBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsLay;

  @NonNull
  public final LinearLayout sortLay;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvHighRate;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvOldest;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private FunnelBtnsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionsLay,
      @NonNull LinearLayout sortLay, @NonNull TextView tvAlpha, @NonNull TextView tvHighPrice,
      @NonNull TextView tvHighRate, @NonNull TextView tvLowPrice, @NonNull TextView tvNewest,
      @NonNull TextView tvOldest) {
    this.rootView = rootView;
    this.actionsLay = actionsLay;
    this.sortLay = sortLay;
    this.tvAlpha = tvAlpha;
    this.tvHighPrice = tvHighPrice;
    this.tvHighRate = tvHighRate;
    this.tvLowPrice = tvLowPrice;
    this.tvNewest = tvNewest;
    this.tvOldest = tvOldest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunnelBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunnelBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, and bind's
    // cast depends on that; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.funnel_btns, parent, false);
    // When attachToParent is true, parent is used directly, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunnelBtnsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.actionsLay;
      LinearLayout actionsLay = rootView.findViewById(id);
      if (actionsLay == null) {
        break missingId;
      }

      id = R.id.sortLay;
      LinearLayout sortLay = rootView.findViewById(id);
      if (sortLay == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = rootView.findViewById(id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvHighPrice;
      TextView tvHighPrice = rootView.findViewById(id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tvHighRate;
      TextView tvHighRate = rootView.findViewById(id);
      if (tvHighRate == null) {
        break missingId;
      }

      id = R.id.tvLowPrice;
      TextView tvLowPrice = rootView.findViewById(id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvOldest;
      TextView tvOldest = rootView.findViewById(id);
      if (tvOldest == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FunnelBtnsBinding((LinearLayout) rootView, actionsLay, sortLay, tvAlpha,
          tvHighPrice, tvHighRate, tvLowPrice, tvNewest, tvOldest);
    }
    // Example: if actionsLay is found but sortLay is not, id still holds R.id.sortLay, so the
    // message names it in package:id/sortLay form, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

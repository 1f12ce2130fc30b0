/*
 * Wraps the inflated home toolbar layout and keeps typed references to its image views, counter
 * text view and a nested location binding, so callers need no findViewById calls. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required view in a
 * fixed order and throws on the first one it cannot find. The location section is wrapped by
 * calling ToolbarLocationBinding.bind on the view found under its ID.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgNotif;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds a nested binding rather than a raw view, so the location views are reached through its
   * fields and getRoot().
   */
  @NonNull
  public final ToolbarLocationBinding locationLay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvCounterNotif;

  private ToolbarHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgNotif,
      @NonNull ImageView ivNotification, @NonNull ImageView ivSearch,
      @NonNull ToolbarLocationBinding locationLay, @NonNull ImageView logo,
      @NonNull TextView tvCounterNotif) {
    this.rootView = rootView;
    this.bgNotif = bgNotif;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.locationLay = locationLay;
    this.logo = logo;
    this.tvCounterNotif = tvCounterNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout params from
    // it without adding the view. Attaching happens only on the next line, so passing
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the ID just
    // tried, so the code after the block reports the first missing view.
    missingId: {
      id = R.id.bgNotif;
      ImageView bgNotif = rootView.findViewById(id);
      if (bgNotif == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.locationLay;
      View locationLay = rootView.findViewById(id);
      if (locationLay == null) {
        break missingId;
      }
      // The nested bind runs before logo is checked, so a view missing inside the location layout
      // is reported under the nested layout's own ID.
      ToolbarLocationBinding binding_locationLay = ToolbarLocationBinding.bind(locationLay);

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvCounterNotif;
      TextView tvCounterNotif = rootView.findViewById(id);
      if (tvCounterNotif == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ToolbarHomeBinding((LinearLayout) rootView, bgNotif, ivNotification, ivSearch,
          binding_locationLay, logo, tvCounterNotif);
    }
    // For example, if only logo is absent, id holds R.id.logo and the message names that resource
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

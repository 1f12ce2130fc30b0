/*
 * Wraps the location toolbar layout, whose only required child is a text view. inflate inflates
 * the layout and delegates to bind, which fails fast if that child is absent. ToolbarHomeBinding
 * also uses bind on its nested location view.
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

public final class ToolbarLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationTextView;

  private ToolbarLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationTextView) {
    this.rootView = rootView;
    this.locationTextView = locationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done separately. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLocationBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out of this block, and the code after it turns id into a resource
    // name for the exception.
    missingId: {
      id = R.id.locationTextView;
      TextView locationTextView = rootView.findViewById(id);
      if (locationTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ToolbarLocationBinding((LinearLayout) rootView, locationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_error layout, a LinearLayout root with a button, an icon and two text views.
 * bind checks the four children in a fixed order: button, description text, icon, then title text.
 * It stops at the first one that is missing and puts that view's resource name into the
 * NullPointerException message. The root doubles as errorView, so errorView and getRoot return the
 * same view.
 */
package com.dormemex.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.app.base.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button errorActionB;

  @NonNull
  public final TextView errorDescTextView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorView;

  /**
   * Private; bind is the only caller, and only after all four lookups succeed.
   */
  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button errorActionB,
      @NonNull TextView errorDescTextView, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.errorActionB = errorActionB;
    this.errorDescTextView = errorDescTextView;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found. For example, if errorIcon is missing, the message names errorIcon even though
    // the button and description were found.
    missingId: {
      id = R.id.errorActionB;
      Button errorActionB = rootView.findViewById(id);
      if (errorActionB == null) {
        break missingId;
      }

      id = R.id.errorDescTextView;
      TextView errorDescTextView = rootView.findViewById(id);
      if (errorDescTextView == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // No lookup here: errorView is the root cast to LinearLayout, which is why no id check
      // guards it.
      LinearLayout errorView = (LinearLayout) rootView;

      return new LayoutErrorBinding((LinearLayout) rootView, errorActionB, errorDescTextView,
          errorIcon, errorText, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

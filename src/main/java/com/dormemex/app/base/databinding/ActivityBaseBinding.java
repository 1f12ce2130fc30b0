/*
 * Wraps the activity_base layout, whose root is a CoordinatorLayout, and holds typed references to
 * its views. Callers either use an inflate method, which ends in bind, or call bind on a root they
 * already have. bind looks up the FrameLayout by id and throws a NullPointerException naming that
 * id if it is absent.
 */
package com.dormemex.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.app.base.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Private, so every instance comes from bind, which has already found each required view.
   */
  private ActivityBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout flContent,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attaching is left
    // to the next step so that it happens only when asked for.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // mainContent is the root itself cast, not a child lookup, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityBaseBinding((CoordinatorLayout) rootView, flContent, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

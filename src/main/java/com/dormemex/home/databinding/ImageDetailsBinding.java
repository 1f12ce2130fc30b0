/*
 * Wraps the root of the image_details layout and keeps typed references to a
 * SubsamplingScaleImageView, two ImageViews and a ProgressBar, all found by id. The root itself is
 * also exposed as the public field content, so content and getRoot return the same object. Both
 * inflate methods pass the inflated root to bind, which constructs an instance only after all four
 * lookups succeed and otherwise throws naming the first missing id.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormemex.home.R;

public final class ImageDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as content; both are set from the one view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind sets it by casting the root, so its absence can never cause the
   * exception.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final SubsamplingScaleImageView ivDetails;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ProgressBar loadProgress;

  private ImageDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull SubsamplingScaleImageView ivDetails, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull ProgressBar loadProgress) {
    this.rootView = rootView;
    this.content = content;
    this.ivDetails = ivDetails;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.loadProgress = loadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's root, which bind needs for its
    // RelativeLayout casts.
    View root = inflater.inflate(R.layout.image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.iv_details;
      SubsamplingScaleImageView ivDetails = rootView.findViewById(id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = rootView.findViewById(id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      return new ImageDetailsBinding((RelativeLayout) rootView, content, ivDetails, ivNext, ivPrev,
          loadProgress);
    }
    // Example: if iv_details is present but ivNext is missing, the message names ivNext, and
    // ivPrev and load_progress are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

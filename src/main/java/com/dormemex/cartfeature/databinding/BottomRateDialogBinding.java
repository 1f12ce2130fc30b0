/*
 * Binds the rating dialog layout: a LinearLayout with a comment field, a rate button, an
 * RTLRatingBar, a skip text and a title. inflate() parses R.layout.bottom_rate_dialog without
 * attaching it, attaches it to the parent when asked, and passes it to bind(). bind() resolves
 * five children in a fixed order and returns a binding only when every one exists. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.cartfeature.R;
import com.dormemex.cartfeature.rate.RTLRatingBar;

@SuppressWarnings("CheckResult")
public final class BottomRateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final MaterialButton rateBtn;

  @NonNull
  public final RTLRatingBar ratingBar;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private BottomRateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etComment, @NonNull MaterialButton rateBtn,
      @NonNull RTLRatingBar ratingBar, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.rateBtn = rateBtn;
    this.ratingBar = ratingBar;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which yields a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind() always receives the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.bottom_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRateDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.etComment;
      TextInputEditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      MaterialButton rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The view under ratingBar must be the project's RTLRatingBar type, because the assignment
      // casts the lookup result and a plain rating bar would throw ClassCastException.
      RTLRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // tvTitle is looked up last, so it is reported missing only when all four earlier views are
      // present.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order; the root is
      // cast to LinearLayout.
      return new BottomRateDialogBinding((LinearLayout) rootView, etComment, rateBtn, ratingBar,
          tvSkip, tvTitle);
    }
    // The exception type is NullPointerException even though the cause is an absent view, so
    // callers catching it cannot tell it apart from other null failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

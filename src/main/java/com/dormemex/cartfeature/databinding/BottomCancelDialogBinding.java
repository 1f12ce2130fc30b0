/*
 * Binds the cancel dialog layout: a LinearLayout root with an auto-complete comment field, a send
 * button and a skip text. inflate() parses R.layout.bottom_cancel_dialog without attaching it,
 * adds it to the parent only when asked, then calls bind(). bind() resolves the three children in
 * order and stops at the first one that is absent. The thrown NullPointerException names that id,
 * looked up through the view's resources.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;

@SuppressWarnings("CheckResult")
public final class BottomCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etComment;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView tvSkip;

  private BottomCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etComment, @NonNull MaterialButton sendBtn,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.sendBtn = sendBtn;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of passing true keeps bind() working on the fresh root, because
    // LayoutInflater returns the parent rather than the inflated view when it attaches.
    View root = inflater.inflate(R.layout.bottom_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCancelDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both etComment and sendBtn are absent, the
      // error names etComment.
      id = R.id.etComment;
      AppCompatAutoCompleteTextView etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomCancelDialogBinding((LinearLayout) rootView, etComment, sendBtn, tvSkip);
    }
    // id still holds the last value assigned before the break, and getResourceName turns that
    // integer into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

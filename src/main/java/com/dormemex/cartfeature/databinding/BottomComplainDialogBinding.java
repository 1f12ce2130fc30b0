/*
 * Binds the complaint dialog layout, a LinearLayout holding a text-input comment field, a send
 * button and a skip text. inflate() parses R.layout.bottom_complain_dialog without attaching it,
 * adds it to the parent only on request, and returns bind(root). bind() checks each child in the
 * order etComment, sendBtn, tvSkip and throws on the first one the view tree lacks.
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

@SuppressWarnings("CheckResult")
public final class BottomComplainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView tvSkip;

  private BottomComplainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etComment, @NonNull MaterialButton sendBtn,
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
  public static BottomComplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomComplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens afterwards, so the
    // view passed to bind() is always the inflated root.
    View root = inflater.inflate(R.layout.bottom_complain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomComplainDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.etComment;
      // findViewById's generic result is cast on assignment, so a view of another type under this
      // id throws ClassCastException here instead of returning null.
      TextInputEditText etComment = rootView.findViewById(id);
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

      // The root must be a LinearLayout for this cast to succeed, even though no field exposes it
      // except through getRoot().
      return new BottomComplainDialogBinding((LinearLayout) rootView, etComment, sendBtn, tvSkip);
    }
    // The message carries the resource name of whichever id last failed, for example the sendBtn
    // name when etComment exists but sendBtn does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

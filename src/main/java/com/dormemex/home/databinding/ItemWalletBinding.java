/*
 * Binds the item_wallet layout, a CardView root with one ImageView and three text views, to final
 * fields. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere. bind
 * looks up the four children in order and stops at the first null. It then throws with that
 * child's resource name, and it constructs the binding only when every child exists.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInsertion;

  @NonNull
  public final TextView tvTitle;

  private ItemWalletBinding(@NonNull CardView rootView, @NonNull ImageView ivUp,
      @NonNull TextView tvDesc, @NonNull TextView tvInsertion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUp = ivUp;
    this.tvDesc = tvDesc;
    this.tvInsertion = tvInsertion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the card's layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets this call return the CardView root that bind expects.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      // A null parent here throws, so callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // The checks run in the order ivUp, tvDesc, tvInsertion, tvTitle. If both tvDesc and tvTitle
      // are missing, only tvDesc is reported, because the block is left at the first failure.
      id = R.id.ivUp;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInsertion;
      TextView tvInsertion = rootView.findViewById(id);
      if (tvInsertion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws a ClassCastException otherwise.
      return new ItemWalletBinding((CardView) rootView, ivUp, tvDesc, tvInsertion, tvTitle);
    }
    // Produces a "package:type/name" string for the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

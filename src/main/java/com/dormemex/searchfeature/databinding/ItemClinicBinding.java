/*
 * Wraps the views of one inflated clinic item in typed public fields so callers can reach them
 * without repeated lookups. Either inflate overload produces the view tree and passes it to bind,
 * which finds each of the twelve child views by id in a fixed order and hands them, with the
 * CardView root, to the private constructor. A binding is created only when every lookup succeeds,
 * so each field is non-null for the binding's lifetime.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.searchfeature.R;

/**
 * View binding for the {@code item_clinic} layout.
 */
public final class ItemClinicBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardCover;

  @NonNull
  public final ConstraintLayout heartLay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final ImageView ivClinicBg;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout rateLay;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvFarAway;

  @NonNull
  public final TextView tvRate;

  private ItemClinicBinding(@NonNull CardView rootView, @NonNull LinearLayout cardCover,
      @NonNull ConstraintLayout heartLay, @NonNull ImageView ivBg, @NonNull ImageView ivClinic,
      @NonNull ImageView ivClinicBg, @NonNull ImageView ivHeart, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout rateLay, @NonNull TextView tvClinicAddress,
      @NonNull TextView tvClinicName, @NonNull TextView tvFarAway, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.heartLay = heartLay;
    this.ivBg = ivBg;
    this.ivClinic = ivClinic;
    this.ivClinicBg = ivClinicBg;
    this.ivHeart = ivHeart;
    this.ivStar = ivStar;
    this.rateLay = rateLay;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.tvFarAway = tvFarAway;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView instance that was passed to bind.
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   */
  @NonNull
  public static ItemClinicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it and optionally adds it to the parent view.
   */
  @NonNull
  public static ItemClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root.
    // Attaching is done separately below, which means bind always receives the item root itself.
    View root = inflater.inflate(R.layout.item_clinic, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under the given root view and wraps them in a new binding.
   */
  @NonNull
  public static ItemClinicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if ivHeart is absent, the five earlier lookups
    // succeed, id is R.id.ivHeart, and the message names that view.
    missingId: {
      id = R.id.cardCover;
      LinearLayout cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.heartLay;
      ConstraintLayout heartLay = rootView.findViewById(id);
      if (heartLay == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClinic;
      ImageView ivClinic = rootView.findViewById(id);
      if (ivClinic == null) {
        break missingId;
      }

      id = R.id.ivClinicBg;
      ImageView ivClinicBg = rootView.findViewById(id);
      if (ivClinicBg == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rateLay;
      ConstraintLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.tvClinicAddress;
      TextView tvClinicAddress = rootView.findViewById(id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvFarAway;
      TextView tvFarAway = rootView.findViewById(id);
      if (tvFarAway == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast requires the given root to be a CardView; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemClinicBinding((CardView) rootView, cardCover, heartLay, ivBg, ivClinic,
          ivClinicBg, ivHeart, ivStar, rateLay, tvClinicAddress, tvClinicName, tvFarAway, tvRate);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

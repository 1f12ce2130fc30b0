/*
 * Collects the twelve id'd views of an inflated LinearLayout-rooted layout into final public
 * fields: layouts, a FrameLayout, and plain and AppCompat image and text views. The inflate
 * overloads create the view tree and feed its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind checks the children in declaration order and builds the binding only when all
 * twelve are found; otherwise it throws for the first absent id. Each declared field type must
 * match the view in the layout, because findViewById's generic result is cast to it on assignment.
 */
package com.dormemex.resources_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.resources_utils.R;

public final class ItemCatProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartLay;

  @NonNull
  public final FrameLayout frameSale;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final LinearLayout rateLay;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvBeforeSale;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final AppCompatTextView tvProductRate;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTitle;

  private ItemCatProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartLay,
      @NonNull FrameLayout frameSale, @NonNull ImageView ivHeart,
      @NonNull AppCompatImageView ivProductImage, @NonNull LinearLayout rateLay,
      @NonNull TextView tvAfterSale, @NonNull TextView tvBeforeSale, @NonNull TextView tvCount,
      @NonNull TextView tvMerchant, @NonNull AppCompatTextView tvProductRate,
      @NonNull TextView tvSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cartLay = cartLay;
    this.frameSale = frameSale;
    this.ivHeart = ivHeart;
    this.ivProductImage = ivProductImage;
    this.rateLay = rateLay;
    this.tvAfterSale = tvAfterSale;
    this.tvBeforeSale = tvBeforeSale;
    this.tvCount = tvCount;
    this.tvMerchant = tvMerchant;
    this.tvProductRate = tvProductRate;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the parent's layout params on the root and
    // still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_cat_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cartLay;
      LinearLayout cartLay = rootView.findViewById(id);
      if (cartLay == null) {
        break missingId;
      }

      id = R.id.frameSale;
      FrameLayout frameSale = rootView.findViewById(id);
      if (frameSale == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      // Assigning to AppCompatImageView casts the found view, so a plain ImageView under this id
      // fails with ClassCastException instead of the missing-view error.
      AppCompatImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rateLay;
      LinearLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.tvAfterSale;
      TextView tvAfterSale = rootView.findViewById(id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.tvBeforeSale;
      TextView tvBeforeSale = rootView.findViewById(id);
      if (tvBeforeSale == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvProductRate;
      // As with ivProductImage, a view here that is not an AppCompatTextView throws
      // ClassCastException at assignment.
      AppCompatTextView tvProductRate = rootView.findViewById(id);
      if (tvProductRate == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root cast is the last check.
      return new ItemCatProductBinding((LinearLayout) rootView, cartLay, frameSale, ivHeart,
          ivProductImage, rateLay, tvAfterSale, tvBeforeSale, tvCount, tvMerchant, tvProductRate,
          tvSale, tvTitle);
    }
    // For example, if tvCount is absent, the first seven lookups succeed, the eighth breaks out,
    // and the message names tvCount's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of R.layout.fragment_details, so callers reach them through
 * fields instead of repeated lookups. Both inflate methods build the view tree and hand it to
 * bind. bind looks up every required id in a fixed order, wraps the included toolbar in
 * ToolbarDetailsBinding, and only then calls the private constructor. A binding therefore exists
 * only when every lookup succeeded; otherwise bind throws before any object is built. getRoot
 * returns the NestedScrollView at the top of that tree, which is what a caller attaches or shows
 * as the screen's content.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dormemex.home.R;
import com.dormemex.home.main.CustomViewPager;

/**
 * Every public field is final and assigned once in the private constructor, so the references stay
 * fixed for the binding's life; to point at a new view tree, call bind or inflate again and use
 * the new instance.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView avgRate;

  @NonNull
  public final ConstraintLayout brandLay;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final LinearLayout pdfLay;

  @NonNull
  public final LinearLayout rateLay;

  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike the other fields this is a nested binding, not a view: it wraps the view found under
   * R.id.toolbar and gives access to the views inside it.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvAttrs;

  @NonNull
  public final TextView tvAvailableQuantity;

  @NonNull
  public final TextView tvBeforeSale;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDocumentTitle;

  @NonNull
  public final TextView tvIncludeTax;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreAttr;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView tvReviewers;

  @NonNull
  public final TextView tvSalePrcent;

  @NonNull
  public final TextView tvShowBrand;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as CustomViewPager, so the view under R.id.vpBanner must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CustomViewPager vpBanner;

  /**
   * Private so that bind is the only way to create an instance; it does no checks of its own and
   * relies on bind having already rejected every null view.
   */
  private FragmentDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextView avgRate,
      @NonNull ConstraintLayout brandLay, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivDownload, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull ImageView ivShape, @NonNull LinearLayout pdfLay, @NonNull LinearLayout rateLay,
      @NonNull RecyclerView rvAttributes, @NonNull RecyclerView rvOptions,
      @NonNull RecyclerView rvRelated, @NonNull MaterialButton saveBtn,
      @NonNull TabLayout tabLayout, @NonNull ToolbarDetailsBinding toolbar,
      @NonNull TextView tvAfterSale, @NonNull TextView tvAttrs,
      @NonNull TextView tvAvailableQuantity, @NonNull TextView tvBeforeSale,
      @NonNull TextView tvBrand, @NonNull TextView tvCat, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvDocumentTitle,
      @NonNull TextView tvIncludeTax, @NonNull TextView tvModel, @NonNull TextView tvMore,
      @NonNull TextView tvMoreAttr, @NonNull TextView tvRelated, @NonNull TextView tvReviewers,
      @NonNull TextView tvSalePrcent, @NonNull TextView tvShowBrand, @NonNull TextView tvTitle,
      @NonNull CustomViewPager vpBanner) {
    this.rootView = rootView;
    this.avgRate = avgRate;
    this.brandLay = brandLay;
    this.ivBrandLogo = ivBrandLogo;
    this.ivDownload = ivDownload;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivShape = ivShape;
    this.pdfLay = pdfLay;
    this.rateLay = rateLay;
    this.rvAttributes = rvAttributes;
    this.rvOptions = rvOptions;
    this.rvRelated = rvRelated;
    this.saveBtn = saveBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAfterSale = tvAfterSale;
    this.tvAttrs = tvAttrs;
    this.tvAvailableQuantity = tvAvailableQuantity;
    this.tvBeforeSale = tvBeforeSale;
    this.tvBrand = tvBrand;
    this.tvCat = tvCat;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDocumentTitle = tvDocumentTitle;
    this.tvIncludeTax = tvIncludeTax;
    this.tvModel = tvModel;
    this.tvMore = tvMore;
    this.tvMoreAttr = tvMoreAttr;
    this.tvRelated = tvRelated;
    this.tvReviewers = tvReviewers;
    this.tvSalePrcent = tvSalePrcent;
    this.tvShowBrand = tvShowBrand;
    this.tvTitle = tvTitle;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Same instance that bind received, so adding or removing it moves the whole layout along with
    // every view the fields point to.
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach false, so parent only supplies layout params.
    // Attaching is done separately below because inflate with attach true would return parent
    // instead of the layout's own top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so the reported id is the earliest
      // missing one: if tvAfterSale and tvTitle were both absent, the block is left at tvAfterSale
      // with id set to R.id.tvAfterSale, and tvTitle is never checked.
      id = R.id.avgRate;
      // findViewById searches rootView and its descendants. The result is cast to TextView at this
      // assignment, so a view of another class under this id throws ClassCastException here
      // instead of returning null.
      TextView avgRate = rootView.findViewById(id);
      if (avgRate == null) {
        break missingId;
      }

      id = R.id.brandLay;
      ConstraintLayout brandLay = rootView.findViewById(id);
      if (brandLay == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = rootView.findViewById(id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivShape;
      ImageView ivShape = rootView.findViewById(id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.pdfLay;
      LinearLayout pdfLay = rootView.findViewById(id);
      if (pdfLay == null) {
        break missingId;
      }

      id = R.id.rateLay;
      LinearLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = rootView.findViewById(id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.rvRelated;
      RecyclerView rvRelated = rootView.findViewById(id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the id belongs to an included layout whose own binding
      // class handles its inner views.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check; any exception from ToolbarDetailsBinding.bind is not
      // caught here, and the later ids are never checked.
      ToolbarDetailsBinding binding_toolbar = ToolbarDetailsBinding.bind(toolbar);

      id = R.id.tvAfterSale;
      TextView tvAfterSale = rootView.findViewById(id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.tvAttrs;
      TextView tvAttrs = rootView.findViewById(id);
      if (tvAttrs == null) {
        break missingId;
      }

      id = R.id.tvAvailableQuantity;
      TextView tvAvailableQuantity = rootView.findViewById(id);
      if (tvAvailableQuantity == null) {
        break missingId;
      }

      id = R.id.tvBeforeSale;
      TextView tvBeforeSale = rootView.findViewById(id);
      if (tvBeforeSale == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = rootView.findViewById(id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = rootView.findViewById(id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      id = R.id.tvIncludeTax;
      TextView tvIncludeTax = rootView.findViewById(id);
      if (tvIncludeTax == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreAttr;
      TextView tvMoreAttr = rootView.findViewById(id);
      if (tvMoreAttr == null) {
        break missingId;
      }

      id = R.id.tvRelated;
      TextView tvRelated = rootView.findViewById(id);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.tvReviewers;
      TextView tvReviewers = rootView.findViewById(id);
      if (tvReviewers == null) {
        break missingId;
      }

      id = R.id.tvSalePrcent;
      TextView tvSalePrcent = rootView.findViewById(id);
      if (tvSalePrcent == null) {
        break missingId;
      }

      id = R.id.tvShowBrand;
      TextView tvShowBrand = rootView.findViewById(id);
      if (tvShowBrand == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      CustomViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a NestedScrollView; a root of another type passes
      // every lookup above and then fails here with ClassCastException.
      return new FragmentDetailsBinding((NestedScrollView) rootView, avgRate, brandLay, ivBrandLogo,
          ivDownload, ivMinus, ivPlus, ivShape, pdfLay, rateLay, rvAttributes, rvOptions, rvRelated,
          saveBtn, tabLayout, binding_toolbar, tvAfterSale, tvAttrs, tvAvailableQuantity,
          tvBeforeSale, tvBrand, tvCat, tvCount, tvDesc, tvDocumentTitle, tvIncludeTax, tvModel,
          tvMore, tvMoreAttr, tvRelated, tvReviewers, tvSalePrcent, tvShowBrand, tvTitle, vpBanner);
    }
    // id still holds the lookup that failed, because the block is left right after it.
    // getResourceName gives a readable form such as "com.dormemex.home:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals that rootView
    // lacks an id this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

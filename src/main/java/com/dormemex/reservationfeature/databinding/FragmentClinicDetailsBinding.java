/*
 * Binds the clinic-details fragment layout. It covers a tab card with description and services
 * buttons, about, services and bottom-rates sections, three lists for rates, services and work
 * times, an order button, a map image, text labels, and two included layouts: the clinic header
 * and the toolbar. bind resolves the seventeen required views in declaration order and wraps each
 * include in its own binding; only then does it call the private constructor. The first missing id
 * stops the search and is reported by name. inflate delegates to bind, so both entry points apply
 * the same checks.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dormemex.reservationfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentClinicDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutLay;

  @NonNull
  public final LinearLayout bottomRatesLay;

  @NonNull
  public final MaterialButton btnDesc;

  @NonNull
  public final MaterialButton btnServices;

  @NonNull
  public final MaterialCardView cardTabs;

  @NonNull
  public final ImageView ivMapSpecialist;

  @NonNull
  public final MaterialButton orderBtn;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvWorkTimes;

  @NonNull
  public final LinearLayout servicesLay;

  /**
   * Binding for the included clinic header layout. Its child views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final ItemClinicHeaderBinding specialistItemLay;

  /**
   * Binding for the included toolbar layout, reached the same way as the header.
   */
  @NonNull
  public final ToolbarNormalBinding toolbarDetails;

  @NonNull
  public final TextView tvAllRates;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * The constructor is private, so instances exist only after bind has confirmed all seventeen
   * references.
   */
  private FragmentClinicDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutLay, @NonNull LinearLayout bottomRatesLay,
      @NonNull MaterialButton btnDesc, @NonNull MaterialButton btnServices,
      @NonNull MaterialCardView cardTabs, @NonNull ImageView ivMapSpecialist,
      @NonNull MaterialButton orderBtn, @NonNull RecyclerView rvRates,
      @NonNull RecyclerView rvServices, @NonNull RecyclerView rvWorkTimes,
      @NonNull LinearLayout servicesLay, @NonNull ItemClinicHeaderBinding specialistItemLay,
      @NonNull ToolbarNormalBinding toolbarDetails, @NonNull TextView tvAllRates,
      @NonNull TextView tvDesc, @NonNull TextView tvEmpty, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.aboutLay = aboutLay;
    this.bottomRatesLay = bottomRatesLay;
    this.btnDesc = btnDesc;
    this.btnServices = btnServices;
    this.cardTabs = cardTabs;
    this.ivMapSpecialist = ivMapSpecialist;
    this.orderBtn = orderBtn;
    this.rvRates = rvRates;
    this.rvServices = rvServices;
    this.rvWorkTimes = rvWorkTimes;
    this.servicesLay = servicesLay;
    this.specialistItemLay = specialistItemLay;
    this.toolbarDetails = toolbarDetails;
    this.tvAllRates = tvAllRates;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attach is forced to false. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_clinic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skips the return and reaches the throw with id still
    // set. For example, if rvRates is found but rvServices is missing, id equals R.id.rvServices
    // and the message names rvServices.
    missingId: {
      id = R.id.aboutLay;
      // findViewById returns a matching view from anywhere in rootView's subtree. The assignment
      // casts it, so a view of a different class at this id throws ClassCastException instead of
      // breaking.
      LinearLayout aboutLay = rootView.findViewById(id);
      if (aboutLay == null) {
        break missingId;
      }

      id = R.id.bottomRatesLay;
      LinearLayout bottomRatesLay = rootView.findViewById(id);
      if (bottomRatesLay == null) {
        break missingId;
      }

      id = R.id.btnDesc;
      MaterialButton btnDesc = rootView.findViewById(id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.btnServices;
      MaterialButton btnServices = rootView.findViewById(id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.cardTabs;
      MaterialCardView cardTabs = rootView.findViewById(id);
      if (cardTabs == null) {
        break missingId;
      }

      id = R.id.ivMapSpecialist;
      ImageView ivMapSpecialist = rootView.findViewById(id);
      if (ivMapSpecialist == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      MaterialButton orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.rvRates;
      RecyclerView rvRates = rootView.findViewById(id);
      if (rvRates == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rvWorkTimes;
      RecyclerView rvWorkTimes = rootView.findViewById(id);
      if (rvWorkTimes == null) {
        break missingId;
      }

      id = R.id.servicesLay;
      LinearLayout servicesLay = rootView.findViewById(id);
      if (servicesLay == null) {
        break missingId;
      }

      id = R.id.specialistItemLay;
      // This is fetched as a plain View because ItemClinicHeaderBinding.bind takes it and resolves
      // the header's own children. That call runs before the toolbar and text lookups, so a
      // problem inside the include surfaces there first.
      View specialistItemLay = rootView.findViewById(id);
      if (specialistItemLay == null) {
        break missingId;
      }
      ItemClinicHeaderBinding binding_specialistItemLay = ItemClinicHeaderBinding.bind(specialistItemLay);

      id = R.id.toolbarDetails;
      // The second include follows the same pattern, handed to ToolbarNormalBinding.bind.
      View toolbarDetails = rootView.findViewById(id);
      if (toolbarDetails == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbarDetails = ToolbarNormalBinding.bind(toolbarDetails);

      id = R.id.tvAllRates;
      TextView tvAllRates = rootView.findViewById(id);
      if (tvAllRates == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView. Another root type fails with
      // ClassCastException, but only after every lookup has passed.
      return new FragmentClinicDetailsBinding((NestedScrollView) rootView, aboutLay,
          bottomRatesLay, btnDesc, btnServices, cardTabs, ivMapSpecialist, orderBtn, rvRates,
          rvServices, rvWorkTimes, servicesLay, binding_specialistItemLay, binding_toolbarDetails,
          tvAllRates, tvDesc, tvEmpty, tvTitleDesc);
    }
    // getResourceName maps the failed numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart address picker layout, rooted at a NestedScrollView. It holds add and save
 * buttons, a button row, a constraint barrier and an address list, plus two included layouts for
 * the empty state and the toolbar. inflate() parses R.layout.fragment_addresses_cart and delegates
 * to bind(), which walks seven ids in a fixed order. Each included layout is first found as a
 * plain view and then wrapped by its own binding's bind() before the walk continues. Any absent
 * top-level id stops the walk and is reported by resource name.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.addressfeature.databinding.ToolbarAddressBinding;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

@SuppressWarnings("CheckResult")
public final class FragmentAddressesCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addAddressBtn;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final LinearLayout buttonsLay;

  /**
   * Nested binding for the included empty-state layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyAddress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final MaterialButton saveAddressBtn;

  /**
   * Nested binding for the included toolbar layout from the address feature module, reached the
   * same way as emptyAddress.
   */
  @NonNull
  public final ToolbarAddressBinding toolbarAddress;

  private FragmentAddressesCartBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addAddressBtn, @NonNull Barrier barrier3,
      @NonNull LinearLayout buttonsLay, @NonNull BaseEmptyLayoutBinding emptyAddress,
      @NonNull RecyclerView rvAddresses, @NonNull MaterialButton saveAddressBtn,
      @NonNull ToolbarAddressBinding toolbarAddress) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.barrier3 = barrier3;
    this.buttonsLay = buttonsLay;
    this.emptyAddress = emptyAddress;
    this.rvAddresses = rvAddresses;
    this.saveAddressBtn = saveAddressBtn;
    this.toolbarAddress = toolbarAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so bind() sees the scroll view root even when it is then
    // added to a parent.
    View root = inflater.inflate(R.layout.fragment_addresses_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.addAddressBtn;
      MaterialButton addAddressBtn = rootView.findViewById(id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.barrier3;
      // A Barrier is a layout helper rather than a visible widget, but bind() still requires it to
      // be present and fails if it is not.
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.buttonsLay;
      LinearLayout buttonsLay = rootView.findViewById(id);
      if (buttonsLay == null) {
        break missingId;
      }

      id = R.id.emptyAddress;
      // Fetched as a plain View because its concrete type belongs to the included layout;
      // BaseEmptyLayoutBinding.bind() runs at once, before the remaining ids are tried, so any
      // exception it throws surfaces first.
      View emptyAddress = rootView.findViewById(id);
      if (emptyAddress == null) {
        break missingId;
      }
      BaseEmptyLayoutBinding binding_emptyAddress = BaseEmptyLayoutBinding.bind(emptyAddress);

      id = R.id.rvAddresses;
      RecyclerView rvAddresses = rootView.findViewById(id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.saveAddressBtn;
      MaterialButton saveAddressBtn = rootView.findViewById(id);
      if (saveAddressBtn == null) {
        break missingId;
      }

      id = R.id.toolbarAddress;
      View toolbarAddress = rootView.findViewById(id);
      if (toolbarAddress == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarAddressBinding.bind() never receives
      // null from this method.
      ToolbarAddressBinding binding_toolbarAddress = ToolbarAddressBinding.bind(toolbarAddress);

      // The constructor receives the nested bindings rather than the raw include views, so the
      // include roots themselves are reachable only through those bindings.
      return new FragmentAddressesCartBinding((NestedScrollView) rootView, addAddressBtn, barrier3,
          buttonsLay, binding_emptyAddress, rvAddresses, saveAddressBtn, binding_toolbarAddress);
    }
    // Only top-level ids reach this line; failures inside the included layouts come from their own
    // bind() calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

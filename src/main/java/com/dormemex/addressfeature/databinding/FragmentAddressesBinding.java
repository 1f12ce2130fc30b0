/*
 * Gives typed access to the fragment_addresses layout: the addAddressBtn button, the rvAddresses
 * RecyclerView and two included layouts. bind looks each one up by id on the inflated root. For
 * emptyAddress and toolbarAddress it wraps the found view in its own nested binding, so their
 * children are reached through BaseEmptyLayoutBinding and ToolbarAddressBinding rather than
 * directly. Any absent id ends in a NullPointerException naming it.
 */
package com.dormemex.addressfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.addressfeature.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

public final class FragmentAddressesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addAddressBtn;

  /**
   * Comes from the resources_utils module's BaseEmptyLayoutBinding, bound from the view found
   * under R.id.emptyAddress.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyAddress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final ToolbarAddressBinding toolbarAddress;

  private FragmentAddressesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addAddressBtn, @NonNull BaseEmptyLayoutBinding emptyAddress,
      @NonNull RecyclerView rvAddresses, @NonNull ToolbarAddressBinding toolbarAddress) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.emptyAddress = emptyAddress;
    this.rvAddresses = rvAddresses;
    this.toolbarAddress = toolbarAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAddressBtn;
      MaterialButton addAddressBtn = rootView.findViewById(id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.emptyAddress;
      // The lookup order decides which id is reported: if emptyAddress and rvAddresses were both
      // missing, the message would name emptyAddress.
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

      id = R.id.toolbarAddress;
      View toolbarAddress = rootView.findViewById(id);
      if (toolbarAddress == null) {
        break missingId;
      }
      ToolbarAddressBinding binding_toolbarAddress = ToolbarAddressBinding.bind(toolbarAddress);

      // The root is cast to NestedScrollView only here, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new FragmentAddressesBinding((NestedScrollView) rootView, addAddressBtn,
          binding_emptyAddress, rvAddresses, binding_toolbarAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

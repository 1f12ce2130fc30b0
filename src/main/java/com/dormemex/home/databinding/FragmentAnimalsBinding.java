/*
 * Gives typed access to the fragment_animals layout: an add button, a ConstraintLayout Barrier, a
 * button row, a RecyclerView, and two nested bindings taken from other modules,
 * BaseEmptyLayoutBinding and ToolbarAddressBinding. inflate passes the inflated root to bind. bind
 * looks up each id in order, wraps the two nested layouts in their own bindings as it goes, and
 * builds the instance from a root that must be a NestedScrollView. A missing view stops bind with
 * a NullPointerException naming its resource.
 */
package com.dormemex.home.databinding;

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
import com.dormemex.home.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

public final class FragmentAnimalsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addAnimalBtn;

  /**
   * Barrier is a View subclass, so it is found by id and required like the other children.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final LinearLayout buttonsLay;

  /**
   * Nested binding for a sub-layout; its children are reached through BaseEmptyLayoutBinding.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyAddress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final ToolbarAddressBinding toolbarAddress;

  private FragmentAnimalsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addAnimalBtn, @NonNull Barrier barrier3,
      @NonNull LinearLayout buttonsLay, @NonNull BaseEmptyLayoutBinding emptyAddress,
      @NonNull RecyclerView rvAddresses, @NonNull ToolbarAddressBinding toolbarAddress) {
    this.rootView = rootView;
    this.addAnimalBtn = addAnimalBtn;
    this.barrier3 = barrier3;
    this.buttonsLay = buttonsLay;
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
  public static FragmentAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind always sees the layout root; a true
    // flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.addAnimalBtn;
      MaterialButton addAnimalBtn = rootView.findViewById(id);
      if (addAnimalBtn == null) {
        break missingId;
      }

      id = R.id.barrier3;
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
      // Looked up as a plain View, because the nested binding class, not this method, resolves
      // that layout's children.
      View emptyAddress = rootView.findViewById(id);
      if (emptyAddress == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so an error inside the nested layout comes
      // from this call before rvAddresses or toolbarAddress are checked.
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
      // The toolbar binding is the last lookup; once it returns, every field of the new instance
      // is non-null.
      ToolbarAddressBinding binding_toolbarAddress = ToolbarAddressBinding.bind(toolbarAddress);

      // The NestedScrollView cast comes last, after every lookup and nested bind has succeeded.
      return new FragmentAnimalsBinding((NestedScrollView) rootView, addAnimalBtn, barrier3,
          buttonsLay, binding_emptyAddress, rvAddresses, binding_toolbarAddress);
    }
    // id names the lookup that failed; for example, it is R.id.rvAddresses when the list is absent
    // but the earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

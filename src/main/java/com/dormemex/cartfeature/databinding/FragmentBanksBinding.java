/*
 * Binds the bank selection layout, rooted at a LinearLayoutCompat: an included bank item, a label,
 * a bank list, a send button and an included normal toolbar. inflate() parses
 * R.layout.fragment_banks and then calls bind(). bind() resolves five ids in order, wrapping the
 * two includes in ItemBanksBinding and ToolbarNormalBinding as soon as each is found. The first
 * absent id ends the lookup with a NullPointerException that names it.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

@SuppressWarnings("CheckResult")
public final class FragmentBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Included layout typed by ItemBanksBinding from this package; its own views are reached through
   * this binding.
   */
  @NonNull
  public final ItemBanksBinding bankLay;

  @NonNull
  public final AppCompatTextView labelFromStore;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final ToolbarNormalBinding toolbarBanks;

  private FragmentBanksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemBanksBinding bankLay, @NonNull AppCompatTextView labelFromStore,
      @NonNull RecyclerView rvBanks, @NonNull MaterialButton sendBtn,
      @NonNull ToolbarNormalBinding toolbarBanks) {
    this.rootView = rootView;
    this.bankLay = bankLay;
    this.labelFromStore = labelFromStore;
    this.rvBanks = rvBanks;
    this.sendBtn = sendBtn;
    this.toolbarBanks = toolbarBanks;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the LinearLayoutCompat root as the view given to bind(), whether or
    // not it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBanksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // These ids use snake_case (bank_lay, label_from_store, rv_banks, toolbar_banks) while
      // sendBtn does not, and each must match the layout's id exactly.
      id = R.id.bank_lay;
      View bankLay = rootView.findViewById(id);
      if (bankLay == null) {
        break missingId;
      }
      // ItemBanksBinding.bind() runs before label_from_store is looked up, so a failure inside the
      // included item surfaces ahead of any later missing id.
      ItemBanksBinding binding_bankLay = ItemBanksBinding.bind(bankLay);

      id = R.id.label_from_store;
      AppCompatTextView labelFromStore = rootView.findViewById(id);
      if (labelFromStore == null) {
        break missingId;
      }

      id = R.id.rv_banks;
      RecyclerView rvBanks = rootView.findViewById(id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_banks;
      View toolbarBanks = rootView.findViewById(id);
      if (toolbarBanks == null) {
        break missingId;
      }
      // The toolbar binding type comes from the shared resources module, so the toolbar layout it
      // expects is defined outside this feature.
      ToolbarNormalBinding binding_toolbarBanks = ToolbarNormalBinding.bind(toolbarBanks);

      // The argument order mirrors the constructor: root cast to LinearLayoutCompat, then the
      // nested item binding, label, list, button and toolbar binding.
      return new FragmentBanksBinding((LinearLayoutCompat) rootView, binding_bankLay, labelFromStore,
          rvBanks, sendBtn, binding_toolbarBanks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

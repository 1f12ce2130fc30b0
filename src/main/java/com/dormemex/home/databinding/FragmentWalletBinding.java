/*
 * Gives typed access to the views of fragment_wallet. Two of them are includes held as their own
 * bindings: the balance card as OrderWalletItemBinding and the toolbar as ToolbarNormalBinding.
 * bind checks orderLayBalance, rvWallet and toolbar in that order and throws with the first
 * missing id; otherwise it returns the binding.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

/**
 * Binding for fragment_wallet: the balance card above the wallet records.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field stores the include's binding, not its root view, so code reaches the balance card
   * through that binding type.
   */
  @NonNull
  public final OrderWalletItemBinding orderLayBalance;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private FragmentWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull OrderWalletItemBinding orderLayBalance,
      @NonNull RecyclerView rvWallet,
      @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.orderLayBalance = orderLayBalance;
    this.rvWallet = rvWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.orderLayBalance;
      // The include is looked up as a plain View because it is bound only after the null check.
      View orderLayBalance = rootView.findViewById(id);
      if (orderLayBalance == null) {
        break missingId;
      }
      OrderWalletItemBinding binding_orderLayBalance = OrderWalletItemBinding.bind(orderLayBalance);

      id = R.id.rvWallet;
      RecyclerView rvWallet = rootView.findViewById(id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // All three ids have been resolved at this point; the root must be a NestedScrollView for
      // this cast.
      return new FragmentWalletBinding((NestedScrollView) rootView, binding_orderLayBalance, rvWallet, binding_toolbar);
    }
    // id still holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

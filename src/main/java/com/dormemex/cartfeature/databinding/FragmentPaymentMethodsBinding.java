/*
 * Binds the fragment_payment_methods layout, rooted at a NestedScrollView, to a complete button, a
 * RecyclerView and the included toolbar binding. inflate builds the tree and passes its root to
 * bind. bind looks up the three views in that order and throws, naming the first one missing.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private FragmentPaymentMethodsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton completeBtn, @NonNull RecyclerView rvPaymentMethods,
      @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.rvPaymentMethods = rvPaymentMethods;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result handed to bind; attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set; only a full set of views returns from
    // inside the block.
    missingId: {
      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = rootView.findViewById(id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding, and its bind can throw for children missing
      // inside the toolbar before this method returns.
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      return new FragmentPaymentMethodsBinding((NestedScrollView) rootView, completeBtn,
          rvPaymentMethods, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bill screen layout, rooted at a NestedScrollView: an included bill item, a complete
 * button, an included normal toolbar and a bill count text. inflate() parses
 * R.layout.fragment_bill and hands the root to bind(). bind() looks up four ids in order, wrapping
 * the two includes in ItemCartBillBinding and ToolbarNormalBinding right after each is found. A
 * missing id aborts with a NullPointerException carrying its resource name.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

@SuppressWarnings("CheckResult")
public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemCartBillBinding billLay;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvBillsCount;

  private FragmentBillBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemCartBillBinding billLay, @NonNull MaterialButton completeBtn,
      @NonNull ToolbarNormalBinding toolbar, @NonNull TextView tvBillsCount) {
    this.rootView = rootView;
    this.billLay = billLay;
    this.completeBtn = completeBtn;
    this.toolbar = toolbar;
    this.tvBillsCount = tvBillsCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind() gets the scroll view itself; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.billLay;
      View billLay = rootView.findViewById(id);
      if (billLay == null) {
        break missingId;
      }
      // The bill item include is wrapped immediately, so its own bind() runs before completeBtn is
      // checked.
      ItemCartBillBinding binding_billLay = ItemCartBillBinding.bind(billLay);

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is an included layout whose concrete type
      // ToolbarNormalBinding handles.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tvBillsCount;
      TextView tvBillsCount = rootView.findViewById(id);
      if (tvBillsCount == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; any other root type throws ClassCastException after
      // all four lookups have succeeded.
      return new FragmentBillBinding((NestedScrollView) rootView, binding_billLay, completeBtn,
          binding_toolbar, tvBillsCount);
    }
    // If both completeBtn and tvBillsCount are absent, only completeBtn is named, because the walk
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_orders layout, rooted at a NestedScrollView, to its typed children. These are
 * two buttons, a card view, two RecyclerViews, two progress bars, a title, the included
 * empty-state layout, and ConstraintLayout helpers (two guidelines and a barrier). inflate creates
 * the tree and passes its root to bind. bind resolves every ID in a fixed order, stops at the
 * first one not found and reports it by resource name. The empty-state include is exposed as its
 * own binding, so its children are reached through that object.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnOrderFunds;

  @NonNull
  public final MaterialButton btnOrders;

  @NonNull
  public final MaterialCardView cardTabs;

  /**
   * Binding for the included empty-state layout, created by passing the found view to its bind;
   * missing children inside it throw from there.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyLayout;

  /**
   * The guidelines and barrier draw nothing, yet they are still required: a layout without them
   * fails bind like any other missing view.
   */
  @NonNull
  public final Guideline endGuidLine;

  @NonNull
  public final ProgressBar prgBottom;

  @NonNull
  public final ProgressBar prgNormal;

  @NonNull
  public final Barrier rvBarrier;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final RecyclerView rvReservations;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvTitle;

  private FragmentOrdersBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnOrderFunds, @NonNull MaterialButton btnOrders,
      @NonNull MaterialCardView cardTabs, @NonNull BaseEmptyLayoutBinding emptyLayout,
      @NonNull Guideline endGuidLine, @NonNull ProgressBar prgBottom,
      @NonNull ProgressBar prgNormal, @NonNull Barrier rvBarrier, @NonNull RecyclerView rvOrders,
      @NonNull RecyclerView rvReservations, @NonNull Guideline startGuideline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOrderFunds = btnOrderFunds;
    this.btnOrders = btnOrders;
    this.cardTabs = cardTabs;
    this.emptyLayout = emptyLayout;
    this.endGuidLine = endGuidLine;
    this.prgBottom = prgBottom;
    this.prgNormal = prgNormal;
    this.rvBarrier = rvBarrier;
    this.rvOrders = rvOrders;
    this.rvReservations = rvReservations;
    this.startGuideline = startGuideline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the
    // NestedScrollView; attaching to the parent follows and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding that view's ID; success returns inside
    // the block, so the throw runs only on failure.
    missingId: {
      id = R.id.btnOrderFunds;
      MaterialButton btnOrderFunds = rootView.findViewById(id);
      if (btnOrderFunds == null) {
        break missingId;
      }

      id = R.id.btnOrders;
      MaterialButton btnOrders = rootView.findViewById(id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.cardTabs;
      MaterialCardView cardTabs = rootView.findViewById(id);
      if (cardTabs == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Looked up as a plain View because the include's root type belongs to the other layout; its
      // binding's bind wraps it.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      BaseEmptyLayoutBinding binding_emptyLayout = BaseEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.endGuidLine;
      Guideline endGuidLine = rootView.findViewById(id);
      if (endGuidLine == null) {
        break missingId;
      }

      id = R.id.prgBottom;
      ProgressBar prgBottom = rootView.findViewById(id);
      if (prgBottom == null) {
        break missingId;
      }

      id = R.id.prgNormal;
      ProgressBar prgNormal = rootView.findViewById(id);
      if (prgNormal == null) {
        break missingId;
      }

      id = R.id.rvBarrier;
      Barrier rvBarrier = rootView.findViewById(id);
      if (rvBarrier == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.rvReservations;
      RecyclerView rvReservations = rootView.findViewById(id);
      if (rvReservations == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view itself is a NestedScrollView.
      return new FragmentOrdersBinding((NestedScrollView) rootView, btnOrderFunds, btnOrders,
          cardTabs, binding_emptyLayout, endGuidLine, prgBottom, prgNormal, rvBarrier, rvOrders,
          rvReservations, startGuideline, tvTitle);
    }
    // Resolves the int ID to its full package:type/entry resource name, so a missing prgBottom is
    // named in the message rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

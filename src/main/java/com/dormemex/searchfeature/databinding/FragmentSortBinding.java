/*
 * Connects the fragment_sort layout to typed fields: a complete button, a RadioGroup, five radio
 * buttons, and the included toolbar wrapped in its own binding. inflate builds the tree, and bind
 * checks each id in turn. It either returns a fully filled binding or throws naming the first
 * absent view.
 */
package com.dormemex.searchfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.searchfeature.R;

public final class FragmentSortBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton completeBtn;

  public final RadioButton rbAlphaAz;

  public final RadioButton rbAlphaZa;

  /**
   * The radio buttons are separate fields, and bind finds each one by id anywhere under the root,
   * not through this group.
   */
  public final RadioGroup rbGroup;

  public final RadioButton rbHighPrice;

  public final RadioButton rbLessPrice;

  public final RadioButton rbRate;

  public final ToolbarNormalSearchBinding toolbar;

  private FragmentSortBinding(NestedScrollView rootView,
      MaterialButton completeBtn, RadioButton rbAlphaAz,
      RadioButton rbAlphaZa, RadioGroup rbGroup,
      RadioButton rbHighPrice, RadioButton rbLessPrice,
      RadioButton rbRate, ToolbarNormalSearchBinding toolbar) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.rbAlphaAz = rbAlphaAz;
    this.rbAlphaZa = rbAlphaZa;
    this.rbGroup = rbGroup;
    this.rbHighPrice = rbHighPrice;
    this.rbLessPrice = rbLessPrice;
    this.rbRate = rbRate;
    this.toolbar = toolbar;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentSortBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, and the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root. When attachToParent is true, the parent must be non-null
    // because it receives the view just below.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSortBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.rbAlphaAz;
      // Lookups follow field order, and id keeps the last id tried. Example: if rbAlphaAz is found
      // but rbAlphaZa is null, the break leaves id equal to R.id.rbAlphaZa.
      RadioButton rbAlphaAz = rootView.findViewById(id);
      if (rbAlphaAz == null) {
        break missingId;
      }

      id = R.id.rbAlphaZa;
      RadioButton rbAlphaZa = rootView.findViewById(id);
      if (rbAlphaZa == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = rootView.findViewById(id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbHighPrice;
      RadioButton rbHighPrice = rootView.findViewById(id);
      if (rbHighPrice == null) {
        break missingId;
      }

      id = R.id.rbLessPrice;
      RadioButton rbLessPrice = rootView.findViewById(id);
      if (rbLessPrice == null) {
        break missingId;
      }

      id = R.id.rbRate;
      RadioButton rbRate = rootView.findViewById(id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check, so the nested bind gets an existing
      // view.
      ToolbarNormalSearchBinding binding_toolbar = ToolbarNormalSearchBinding.bind(toolbar);

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentSortBinding((NestedScrollView) rootView, completeBtn, rbAlphaAz, rbAlphaZa,
          rbGroup, rbHighPrice, rbLessPrice, rbRate, binding_toolbar);
    }
    // Reached only after a break, and the missing id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

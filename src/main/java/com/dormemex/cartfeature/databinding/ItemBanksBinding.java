/*
 * Binds the item_banks layout, a ConstraintLayout form with six TextInputEditText inputs and six
 * TextViews named as error labels. inflate builds the tree and hands its root to bind. bind finds
 * all twelve children by id, inputs first and then the error views, and passes them to the private
 * constructor. An absent child stops bind with a NullPointerException naming its id, so a returned
 * binding always has every field set.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.cartfeature.R;

public final class ItemBanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBank;

  @NonNull
  public final TextInputEditText etCardNumb;

  @NonNull
  public final TextInputEditText etImg;

  @NonNull
  public final TextInputEditText etOwner;

  @NonNull
  public final TextInputEditText etTransferDate;

  /**
   * The error TextViews are stored as separate references from the inputs; this binding does
   * nothing to link a message to its field, so showing or hiding a message is left to the caller.
   */
  @NonNull
  public final TextView tvErrorAmount;

  @NonNull
  public final TextView tvErrorBankName;

  @NonNull
  public final TextView tvErrorCardNum;

  @NonNull
  public final TextView tvErrorDate;

  @NonNull
  public final TextView tvErrorFName;

  @NonNull
  public final TextView tvErrorImg;

  /**
   * Parameters come in the same order bind finds the views. Adding a view to the layout means
   * adding a field, a parameter here and a lookup in bind, with the arguments kept in matching
   * positions.
   */
  private ItemBanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etBank,
      @NonNull TextInputEditText etCardNumb, @NonNull TextInputEditText etImg,
      @NonNull TextInputEditText etOwner, @NonNull TextInputEditText etTransferDate,
      @NonNull TextView tvErrorAmount, @NonNull TextView tvErrorBankName,
      @NonNull TextView tvErrorCardNum, @NonNull TextView tvErrorDate,
      @NonNull TextView tvErrorFName, @NonNull TextView tvErrorImg) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etCardNumb = etCardNumb;
    this.etImg = etImg;
    this.etOwner = etOwner;
    this.etTransferDate = etTransferDate;
    this.tvErrorAmount = tvErrorAmount;
    this.tvErrorBankName = tvErrorBankName;
    this.tvErrorCardNum = tvErrorCardNum;
    this.tvErrorDate = tvErrorDate;
    this.tvErrorFName = tvErrorFName;
    this.tvErrorImg = tvErrorImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent by hand only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanksBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup. For example, with etImg absent, etAmount, etBank
    // and etCardNumb are found, id holds R.id.etImg at the break, and the message names that id.
    missingId: {
      id = R.id.etAmount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBank;
      TextInputEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etCardNumb;
      TextInputEditText etCardNumb = rootView.findViewById(id);
      if (etCardNumb == null) {
        break missingId;
      }

      id = R.id.etImg;
      TextInputEditText etImg = rootView.findViewById(id);
      if (etImg == null) {
        break missingId;
      }

      // This id is spelled et_owner while the field is etOwner; the lookup uses R.id.et_owner
      // exactly, so a rename in the layout must be matched here.
      id = R.id.et_owner;
      TextInputEditText etOwner = rootView.findViewById(id);
      if (etOwner == null) {
        break missingId;
      }

      id = R.id.etTransferDate;
      TextInputEditText etTransferDate = rootView.findViewById(id);
      if (etTransferDate == null) {
        break missingId;
      }

      id = R.id.tvErrorAmount;
      TextView tvErrorAmount = rootView.findViewById(id);
      if (tvErrorAmount == null) {
        break missingId;
      }

      id = R.id.tvErrorBankName;
      TextView tvErrorBankName = rootView.findViewById(id);
      if (tvErrorBankName == null) {
        break missingId;
      }

      id = R.id.tvErrorCardNum;
      TextView tvErrorCardNum = rootView.findViewById(id);
      if (tvErrorCardNum == null) {
        break missingId;
      }

      id = R.id.tvErrorDate;
      TextView tvErrorDate = rootView.findViewById(id);
      if (tvErrorDate == null) {
        break missingId;
      }

      id = R.id.tvErrorFName;
      TextView tvErrorFName = rootView.findViewById(id);
      if (tvErrorFName == null) {
        break missingId;
      }

      id = R.id.tvErrorImg;
      TextView tvErrorImg = rootView.findViewById(id);
      if (tvErrorImg == null) {
        break missingId;
      }

      // All twelve children are found before the root is cast; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemBanksBinding((ConstraintLayout) rootView, etAmount, etBank, etCardNumb, etImg,
          etOwner, etTransferDate, tvErrorAmount, tvErrorBankName, tvErrorCardNum, tvErrorDate,
          tvErrorFName, tvErrorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

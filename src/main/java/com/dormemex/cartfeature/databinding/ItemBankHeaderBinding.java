/*
 * Binds the item_bank_header layout, a LinearLayout holding two CardViews, an AppCompatTextView
 * and four TextViews. inflate builds the tree from the layout and gives its root to bind. bind
 * finds the seven children by id in field order and passes them to the private constructor.
 * Callers get either a binding with every field set or a NullPointerException that names the first
 * absent id.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;

public final class ItemBankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView creditIbanLay;

  @NonNull
  public final CardView creditLay;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass;
   * otherwise the assignment from the generic findViewById throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIbanCopy;

  @NonNull
  public final TextView tvNumberBankAccount;

  @NonNull
  public final TextView tvNumberIbanBankAccount;

  private ItemBankHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView creditIbanLay,
      @NonNull CardView creditLay, @NonNull AppCompatTextView tvBankName, @NonNull TextView tvCopy,
      @NonNull TextView tvIbanCopy, @NonNull TextView tvNumberBankAccount,
      @NonNull TextView tvNumberIbanBankAccount) {
    this.rootView = rootView;
    this.creditIbanLay = creditIbanLay;
    this.creditLay = creditLay;
    this.tvBankName = tvBankName;
    this.tvCopy = tvCopy;
    this.tvIbanCopy = tvIbanCopy;
    this.tvNumberBankAccount = tvNumberBankAccount;
    this.tvNumberIbanBankAccount = tvNumberIbanBankAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Views found before a failed lookup are dropped with the block. For example, if
    // credit_iban_lay is present but credit_lay is absent, the second break fires with id at
    // R.id.credit_lay and no binding is built.
    missingId: {
      id = R.id.credit_iban_lay;
      CardView creditIbanLay = rootView.findViewById(id);
      if (creditIbanLay == null) {
        break missingId;
      }

      id = R.id.credit_lay;
      CardView creditLay = rootView.findViewById(id);
      if (creditLay == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      AppCompatTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_iban_copy;
      TextView tvIbanCopy = rootView.findViewById(id);
      if (tvIbanCopy == null) {
        break missingId;
      }

      id = R.id.tv_number_bank_account;
      TextView tvNumberBankAccount = rootView.findViewById(id);
      if (tvNumberBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_number_iban_bank_account;
      TextView tvNumberIbanBankAccount = rootView.findViewById(id);
      if (tvNumberIbanBankAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after all
      // lookups have passed.
      return new ItemBankHeaderBinding((LinearLayout) rootView, creditIbanLay, creditLay, tvBankName,
          tvCopy, tvIbanCopy, tvNumberBankAccount, tvNumberIbanBankAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

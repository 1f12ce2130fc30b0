/*
 * Gives typed access to the fragment_add_addresses form: five input fields, five matching error
 * TextViews, the cbDefault checkbox, completeBtn, mapBtn and an included toolbar. inflate builds
 * the tree and hands the root to bind, which looks up every required view by id and stores it in a
 * public final field. Any absent id, or a root that is not a NestedScrollView, stops construction
 * with an exception. toolbarAddress holds a ToolbarAddressBinding built from the found view, so
 * the toolbar's own children are reached through that nested object.
 */
package com.dormemex.addressfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.addressfeature.R;

public final class FragmentAddAddressesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatCheckBox cbDefault;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final TextInputEditText etAddress;

  /**
   * Unlike the other et fields this is an AppCompatAutoCompleteTextView, not a TextInputEditText,
   * so code that treats all inputs alike must allow for the different type.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etCity;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final MaterialButton mapBtn;

  @NonNull
  public final ToolbarAddressBinding toolbarAddress;

  @NonNull
  public final TextView tvErrorAddress;

  @NonNull
  public final TextView tvErrorCity;

  @NonNull
  public final TextView tvErrorDistrict;

  @NonNull
  public final TextView tvErrorFName;

  @NonNull
  public final TextView tvErrorPhone;

  private FragmentAddAddressesBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatCheckBox cbDefault, @NonNull MaterialButton completeBtn,
      @NonNull TextInputEditText etAddress, @NonNull AppCompatAutoCompleteTextView etCity,
      @NonNull TextInputEditText etDistrict, @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etPhone, @NonNull MaterialButton mapBtn,
      @NonNull ToolbarAddressBinding toolbarAddress, @NonNull TextView tvErrorAddress,
      @NonNull TextView tvErrorCity, @NonNull TextView tvErrorDistrict,
      @NonNull TextView tvErrorFName, @NonNull TextView tvErrorPhone) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.completeBtn = completeBtn;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etDistrict = etDistrict;
    this.etFName = etFName;
    this.etPhone = etPhone;
    this.mapBtn = mapBtn;
    this.toolbarAddress = toolbarAddress;
    this.tvErrorAddress = tvErrorAddress;
    this.tvErrorCity = tvErrorCity;
    this.tvErrorDistrict = tvErrorDistrict;
    this.tvErrorFName = tvErrorFName;
    this.tvErrorPhone = tvErrorPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which is what bind needs; the parent, if any, only supplies layout parameters until it is
    // attached below.
    View root = inflater.inflate(R.layout.fragment_add_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump past the return straight to the error path.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both etCity and
      // tvErrorPhone were absent the exception would name etCity only.
      id = R.id.cbDefault;
      AppCompatCheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      AppCompatAutoCompleteTextView etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      TextInputEditText etDistrict = rootView.findViewById(id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = rootView.findViewById(id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mapBtn;
      MaterialButton mapBtn = rootView.findViewById(id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.toolbarAddress;
      // Found as a plain View and wrapped by ToolbarAddressBinding.bind on the next line.
      View toolbarAddress = rootView.findViewById(id);
      if (toolbarAddress == null) {
        break missingId;
      }
      ToolbarAddressBinding binding_toolbarAddress = ToolbarAddressBinding.bind(toolbarAddress);

      id = R.id.tvErrorAddress;
      TextView tvErrorAddress = rootView.findViewById(id);
      if (tvErrorAddress == null) {
        break missingId;
      }

      id = R.id.tvErrorCity;
      TextView tvErrorCity = rootView.findViewById(id);
      if (tvErrorCity == null) {
        break missingId;
      }

      id = R.id.tvErrorDistrict;
      TextView tvErrorDistrict = rootView.findViewById(id);
      if (tvErrorDistrict == null) {
        break missingId;
      }

      id = R.id.tvErrorFName;
      TextView tvErrorFName = rootView.findViewById(id);
      if (tvErrorFName == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = rootView.findViewById(id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAddAddressesBinding((NestedScrollView) rootView, cbDefault, completeBtn,
          etAddress, etCity, etDistrict, etFName, etPhone, mapBtn, binding_toolbarAddress,
          tvErrorAddress, tvErrorCity, tvErrorDistrict, tvErrorFName, tvErrorPhone);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-animal fragment layout: three auto-complete inputs with their error labels, an add
 * button, a complete button, a list with an empty-state label, and an included toolbar. inflate
 * creates the tree and passes it to bind. bind resolves each required view in a fixed order, wraps
 * the toolbar include in its own binding, and builds an instance only when every lookup succeeds.
 * The first null lookup stops the search and raises an exception naming that id, so later ids are
 * not checked.
 */
package com.dormemex.reservationfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dormemex.reservationfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentAddAnimalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addAnimalBtn;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final AppCompatAutoCompleteTextView etAnimalName;

  @NonNull
  public final AppCompatAutoCompleteTextView etAnimalType;

  @NonNull
  public final AppCompatAutoCompleteTextView etPassportNum;

  @NonNull
  public final LinearLayout inputsLay;

  @NonNull
  public final RecyclerView rvRecover;

  /**
   * Holds a binding for the included toolbar layout rather than a raw view, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarNormalBinding toolbarDetails;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorAnimal;

  @NonNull
  public final TextView tvErrorPassport;

  @NonNull
  public final TextView tvErrorType;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * found non-null.
   */
  private FragmentAddAnimalBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addAnimalBtn, @NonNull MaterialButton completeBtn,
      @NonNull AppCompatAutoCompleteTextView etAnimalName,
      @NonNull AppCompatAutoCompleteTextView etAnimalType,
      @NonNull AppCompatAutoCompleteTextView etPassportNum, @NonNull LinearLayout inputsLay,
      @NonNull RecyclerView rvRecover, @NonNull ToolbarNormalBinding toolbarDetails,
      @NonNull TextView tvEmpty, @NonNull TextView tvErrorAnimal, @NonNull TextView tvErrorPassport,
      @NonNull TextView tvErrorType) {
    this.rootView = rootView;
    this.addAnimalBtn = addAnimalBtn;
    this.completeBtn = completeBtn;
    this.etAnimalName = etAnimalName;
    this.etAnimalType = etAnimalType;
    this.etPassportNum = etPassportNum;
    this.inputsLay = inputsLay;
    this.rvRecover = rvRecover;
    this.toolbarDetails = toolbarDetails;
    this.tvEmpty = tvEmpty;
    this.tvErrorAnimal = tvErrorAnimal;
    this.tvErrorPassport = tvErrorPassport;
    this.tvErrorType = tvErrorType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attach is forced to false. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. For example, if
    // addAnimalBtn is found but completeBtn is not, id equals R.id.completeBtn and the message
    // names completeBtn.
    missingId: {
      id = R.id.addAnimalBtn;
      // findViewById searches the whole subtree under rootView, including rootView itself. The
      // assignment casts the result, so a view of another class at this id throws
      // ClassCastException instead of breaking.
      MaterialButton addAnimalBtn = rootView.findViewById(id);
      if (addAnimalBtn == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.etAnimalName;
      AppCompatAutoCompleteTextView etAnimalName = rootView.findViewById(id);
      if (etAnimalName == null) {
        break missingId;
      }

      id = R.id.etAnimalType;
      AppCompatAutoCompleteTextView etAnimalType = rootView.findViewById(id);
      if (etAnimalType == null) {
        break missingId;
      }

      id = R.id.etPassportNum;
      AppCompatAutoCompleteTextView etPassportNum = rootView.findViewById(id);
      if (etPassportNum == null) {
        break missingId;
      }

      id = R.id.inputsLay;
      LinearLayout inputsLay = rootView.findViewById(id);
      if (inputsLay == null) {
        break missingId;
      }

      id = R.id.rvRecover;
      RecyclerView rvRecover = rootView.findViewById(id);
      if (rvRecover == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      // This is fetched as a plain View because ToolbarNormalBinding.bind wraps it. That bind runs
      // before the lookups that follow, so its behaviour on a malformed include comes first.
      View toolbarDetails = rootView.findViewById(id);
      if (toolbarDetails == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbarDetails = ToolbarNormalBinding.bind(toolbarDetails);

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvErrorAnimal;
      TextView tvErrorAnimal = rootView.findViewById(id);
      if (tvErrorAnimal == null) {
        break missingId;
      }

      id = R.id.tvErrorPassport;
      TextView tvErrorPassport = rootView.findViewById(id);
      if (tvErrorPassport == null) {
        break missingId;
      }

      id = R.id.tvErrorType;
      TextView tvErrorType = rootView.findViewById(id);
      if (tvErrorType == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView. A different root type fails
      // here, only after all twelve lookups have passed.
      return new FragmentAddAnimalBinding((NestedScrollView) rootView, addAnimalBtn, completeBtn,
          etAnimalName, etAnimalType, etPassportNum, inputsLay, rvRecover, binding_toolbarDetails,
          tvEmpty, tvErrorAnimal, tvErrorPassport, tvErrorType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

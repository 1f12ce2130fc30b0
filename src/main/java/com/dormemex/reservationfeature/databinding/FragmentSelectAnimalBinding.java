/*
 * Holds typed references to the views of the select-animal fragment layout, so callers reach each
 * input, button and error label without repeated lookups. Callers get an instance either from
 * inflate, which builds the layout and hands its root to bind, or from bind directly on an already
 * inflated view. bind resolves every required child by id in a fixed order and fails fast with the
 * missing id's name, so a constructed instance never holds a null field. The root is kept private
 * and exposed only through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dormemex.reservationfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentSelectAnimalBinding implements ViewBinding {
  /**
   * The root must be a NestedScrollView, because bind casts the given view to that type; a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addAnimalBtn;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final AppCompatAutoCompleteTextView etAnimalType;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final AppCompatAutoCompleteTextView etDetectService;

  @NonNull
  public final LinearLayout inputsLay;

  /**
   * Nested binding for the included toolbar layout, not a view; the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarNormalBinding toolbarDetails;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorAnimal;

  @NonNull
  public final TextView tvErrorBody;

  @NonNull
  public final TextView tvErrorLocation;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentSelectAnimalBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addAnimalBtn, @NonNull MaterialButton completeBtn,
      @NonNull AppCompatAutoCompleteTextView etAnimalType, @NonNull TextInputEditText etDesc,
      @NonNull AppCompatAutoCompleteTextView etDetectService, @NonNull LinearLayout inputsLay,
      @NonNull ToolbarNormalBinding toolbarDetails, @NonNull TextView tvEmpty,
      @NonNull TextView tvErrorAnimal, @NonNull TextView tvErrorBody,
      @NonNull TextView tvErrorLocation) {
    this.rootView = rootView;
    this.addAnimalBtn = addAnimalBtn;
    this.completeBtn = completeBtn;
    this.etAnimalType = etAnimalType;
    this.etDesc = etDesc;
    this.etDetectService = etDetectService;
    this.inputsLay = inputsLay;
    this.toolbarDetails = toolbarDetails;
    this.tvEmpty = tvEmpty;
    this.tvErrorAnimal = tvErrorAnimal;
    this.tvErrorBody = tvErrorBody;
    this.tvErrorLocation = tvErrorLocation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout root are not resolved
   * against any container; use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static FragmentSelectAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, with attach set false so the
    // inflater returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_select_animal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAnimalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup below stores its id before searching, so when a check breaks out, id names
    // exactly the view that failed; for example, if etDesc is absent, the first three views
    // resolve and id is left as R.id.etDesc, and later views are never searched.
    missingId: {
      id = R.id.addAnimalBtn;
      MaterialButton addAnimalBtn = rootView.findViewById(id);
      if (addAnimalBtn == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.etAnimalType;
      AppCompatAutoCompleteTextView etAnimalType = rootView.findViewById(id);
      if (etAnimalType == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etDetectService;
      AppCompatAutoCompleteTextView etDetectService = rootView.findViewById(id);
      if (etDetectService == null) {
        break missingId;
      }

      id = R.id.inputsLay;
      LinearLayout inputsLay = rootView.findViewById(id);
      if (inputsLay == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      View toolbarDetails = rootView.findViewById(id);
      if (toolbarDetails == null) {
        break missingId;
      }
      // The toolbar is located as a plain View and wrapped by ToolbarNormalBinding.bind, so the
      // field hands out the nested binding rather than the include's root view.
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

      id = R.id.tvErrorBody;
      TextView tvErrorBody = rootView.findViewById(id);
      if (tvErrorBody == null) {
        break missingId;
      }

      id = R.id.tvErrorLocation;
      TextView tvErrorLocation = rootView.findViewById(id);
      if (tvErrorLocation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast also requires rootView itself to
      // be a NestedScrollView.
      return new FragmentSelectAnimalBinding((NestedScrollView) rootView, addAnimalBtn,
          completeBtn, etAnimalType, etDesc, etDetectService, inputsLay, binding_toolbarDetails,
          tvEmpty, tvErrorAnimal, tvErrorBody, tvErrorLocation);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

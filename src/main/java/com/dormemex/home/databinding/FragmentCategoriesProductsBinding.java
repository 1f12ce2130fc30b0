/*
 * Binds the fragment_categories_products layout: two included layouts, two progress bars, product
 * and subcategory lists and a toolbar include. inflate builds the tree and calls bind, which
 * resolves seven ids in field order and wraps each include in its own binding class as soon as it
 * is found. The first id that cannot be found ends the lookup and is reported by resource name, so
 * later views are never checked.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;
import com.dormemex.resources_utils.databinding.BaseEmptyLayoutBinding;
import com.dormemex.resources_utils.databinding.FilterBtnsBinding;

public final class FragmentCategoriesProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the binding of an included layout rather than a view, and its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final BaseEmptyLayoutBinding emptyLay;

  /**
   * This included layout is bound through the shared FilterBtnsBinding class from the
   * resources_utils package.
   */
  @NonNull
  public final FilterBtnsBinding filtersLay;

  @NonNull
  public final ProgressBar prgBottom;

  @NonNull
  public final ProgressBar prgNormal;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  private FragmentCategoriesProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseEmptyLayoutBinding emptyLay, @NonNull FilterBtnsBinding filtersLay,
      @NonNull ProgressBar prgBottom, @NonNull ProgressBar prgNormal,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvSubCategories,
      @NonNull ToolbarNormalBinding toolbar) {
    this.rootView = rootView;
    this.emptyLay = emptyLay;
    this.filtersLay = filtersLay;
    this.prgBottom = prgBottom;
    this.prgNormal = prgNormal;
    this.rvProducts = rvProducts;
    this.rvSubCategories = rvSubCategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false. Passing
    // attachToParent as true therefore relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.fragment_categories_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyLay;
      View emptyLay = rootView.findViewById(id);
      if (emptyLay == null) {
        break missingId;
      }
      // Binding the include right away means a failure inside it surfaces before filtersLay and
      // the later ids are checked.
      BaseEmptyLayoutBinding binding_emptyLay = BaseEmptyLayoutBinding.bind(emptyLay);

      id = R.id.filtersLay;
      View filtersLay = rootView.findViewById(id);
      if (filtersLay == null) {
        break missingId;
      }
      FilterBtnsBinding binding_filtersLay = FilterBtnsBinding.bind(filtersLay);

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

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvSubCategories;
      RecyclerView rvSubCategories = rootView.findViewById(id);
      if (rvSubCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      // This line is reached only when all seven lookups succeed. The cast throws a
      // ClassCastException if the root is not a NestedScrollView.
      return new FragmentCategoriesProductsBinding((NestedScrollView) rootView, binding_emptyLay,
          binding_filtersLay, prgBottom, prgNormal, rvProducts, rvSubCategories, binding_toolbar);
    }
    // For example, if both includes and both progress bars exist but rvProducts does not, id holds
    // R.id.rvProducts and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

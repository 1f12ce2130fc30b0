/*
 * Binds the fragment_terms layout: a nested toolbar binding and a WebView under a NestedScrollView
 * root. inflate builds the tree and calls bind. bind looks up the toolbar and then the WebView,
 * wraps the toolbar in its own ToolbarNormalBinding, and either constructs the instance or throws,
 * naming the first missing ID.
 */
package com.dormemex.authfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormemex.authfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding, not a View; the toolbar's inner views are reached through its fields, and
   * its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final WebView webTerms;

  private FragmentTermsBinding(@NonNull NestedScrollView rootView,
      @NonNull ToolbarNormalBinding toolbar, @NonNull WebView webTerms) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webTerms = webTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is found as a plain View and only then wrapped, so this check only confirms
      // that the ID exists. Any exception from ToolbarNormalBinding.bind propagates from that call
      // instead of breaking out of the block.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.webTerms;
      WebView webTerms = rootView.findViewById(id);
      if (webTerms == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other type throws ClassCastException after
      // both lookups have passed.
      return new FragmentTermsBinding((NestedScrollView) rootView, binding_toolbar, webTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

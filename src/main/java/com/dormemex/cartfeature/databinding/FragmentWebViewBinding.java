/*
 * Binds the fragment_web_view layout. inflate builds the tree, and bind collects two
 * LinearLayouts, a TextView, a WebView and an included toolbar, wrapping the toolbar in its own
 * ToolbarNormalBinding. The root ScrollView serves both as getRoot() and as the webViewLay field,
 * so the two refer to the same object. A missing view or a root of the wrong type makes bind throw
 * instead of returning a partly filled binding.
 */
package com.dormemex.cartfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormemex.cartfeature.R;
import com.dormemex.resources_utils.databinding.ToolbarNormalBinding;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout paymentLay;

  @NonNull
  public final ToolbarNormalBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout walletIc;

  @NonNull
  public final WebView webView;

  /**
   * Holds the root itself, not a child found by id, so anything done through this field acts on
   * getRoot().
   */
  @NonNull
  public final ScrollView webViewLay;

  private FragmentWebViewBinding(@NonNull ScrollView rootView, @NonNull LinearLayout paymentLay,
      @NonNull ToolbarNormalBinding toolbar, @NonNull TextView tvTitle,
      @NonNull LinearLayout walletIc, @NonNull WebView webView, @NonNull ScrollView webViewLay) {
    this.rootView = rootView;
    this.paymentLay = paymentLay;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.walletIc = walletIc;
    this.webView = webView;
    this.webViewLay = webViewLay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that container;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.payment_lay;
      LinearLayout paymentLay = rootView.findViewById(id);
      if (paymentLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id names an included layout, so it is fetched as a plain View and null-checked
      // before being handed to ToolbarNormalBinding.bind. That nested bind does its own lookups
      // inside the toolbar and can fail on its own missing views.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNormalBinding binding_toolbar = ToolbarNormalBinding.bind(toolbar);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wallet_ic;
      LinearLayout walletIc = rootView.findViewById(id);
      if (walletIc == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // No lookup is needed because webViewLay is the root. id keeps R.id.webView, but no step
      // after this one can break to the error path.
      ScrollView webViewLay = (ScrollView) rootView;

      // Both the rootView and webViewLay arguments are the same cast root; a root that is not a
      // ScrollView has already thrown ClassCastException one line earlier.
      return new FragmentWebViewBinding((ScrollView) rootView, paymentLay, binding_toolbar, tvTitle,
          walletIc, webView, webViewLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

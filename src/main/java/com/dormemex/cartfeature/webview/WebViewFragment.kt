/*
 * Shows an order's checkout page in a WebView and moves the user on according to the URLs the page
 * opens. The order arrives as a JSON string argument, is parsed with Gson into OrderModel, and its
 * checkoutUrl is loaded with JavaScript enabled. MyWebViewClient checks each URL: a success path
 * opens the done screen with the order serialized back to JSON, a failed path shows an error and
 * navigates up, and any other URL loads in the same view. Back key presses step through the
 * WebView history before leaving, and a success from the view model's orders flow also opens the
 * done screen.
 */
package com.dormemex.cartfeature.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.FragmentWebViewBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.handleCustomBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WebViewFragment : Hilt_WebViewFragment(R.layout.fragment_web_view) {

    //Binding
    private var binding : FragmentWebViewBinding? = null

    //Initialize the View Model
    private val viewModel by viewModels<OrdersViewModel>()

    //Arguments
    private var argOrder : OrderModel? = null


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding wraps the webViewLay view and lives only until onDestroyView nulls it, so
        // every binding!! here relies on the view being alive.
        binding = FragmentWebViewBinding.bind(requireView().findViewById(R.id.webViewLay))
        val webSettings = binding!!.webView.settings

        //Arguments Init
        arguments?.getString(Bundle_Keys.ORDER,"{}")?.let {
            // A missing key falls back to "{}", which parses to an OrderModel with default values;
            // the elvis covers a null parse result, and the run branch below runs only when there
            // are no arguments at all.
            argOrder = Gson().fromJson(it,OrderModel::class.java) ?: OrderModel()
        } ?: kotlin.run {
            argOrder = OrderModel()
        }

        //Settings
        webSettings.javaScriptEnabled = true

        //Url Loading
        binding!!.webView.loadUrl(argOrder?.checkoutUrl ?: "")
        binding!!.webView.webViewClient = MyWebViewClient(this,this.argOrder!!, activity = requireActivity())

        binding!!.webView.goBack()

        //Handle Obs
        handleObs()

        //Handle Toolbar Back
        requireActivity().handleCustomBack(this) {
            // The toolbar back button always navigates up, leaving the screen whatever the WebView
            // history holds.
            setToolbarBackButton()
        }

        //Set Listener On Web View KeyListeners
        binding!!.webView.setOnKeyListener { _, keyCode, event ->
            var behaveonBackPress = false
            // Only the key-down event acts, so one press does not also trigger a second goBack on
            // key-up.
            if (event.action == MotionEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        behaveonBackPress = true
                        if (binding!!.webView.canGoBack()) {
                            binding!!.webView.goBack()
                        } else {
                            setToolbarBackButton()
                        }
                    }
                }
            }
            // Returning true consumes the back key-down so the fragment alone handles it, while
            // other keys return false and reach the WebView.
            behaveonBackPress
        }
    }

    private fun handleObs() {
        //Navigates to the done screen with the placed order
        handleSharedFlow(this, viewModel.ordersFlow, onSuccess = {
            navigateToCongrats(it as OrderModel)
        })
    }

    private fun navigateToCongrats(argOrder: OrderModel) {
        // The order is written under the same Bundle_Keys.ORDER key as JSON, matching how this
        // screen reads its own argument.
        findNavController().navigate(R.id.action_global_doneFragment, bundleOf(Bundle_Keys.ORDER to Gson().toJson(argOrder,OrderModel::class.java)))
    }

    fun setToolbarBackButton() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // Clearing the reference keeps the destroyed view from being held after this point.
        binding = null
        super.onDestroyView()
    }

    inner class MyWebViewClient(val fragment: WebViewFragment, val argOrder: OrderModel, val activity: Activity): WebViewClient() {

        /**
         * URLs are matched by substring, success first. For example, a URL containing
         * "confirm-transaction/failed" shows the error and navigates up. Both matched cases return
         * false, so the WebView also loads that URL itself. Any other URL is loaded here and
         * returns true, so the WebView does not load it a second time.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if(url?.contains("confirm-transaction/success") == true){
                navigateToCongrats(fragment,argOrder)
                 false
            }else if(url?.contains("confirm-transaction/failed") == true){
                showErrorMessage(getString(R.string.failed_payment))
                setToolbarBackButton()
                false
            }else {
                view!!.loadUrl(url!!)
                true
            }
        }

        /**
         * The order sent is the client's argOrder, the one parsed in onViewCreated and passed in
         * when the client was created.
         */
        private fun navigateToCongrats(fragment: WebViewFragment, argOrder: OrderModel) {
            findNavController().navigate(R.id.action_global_doneFragment, bundleOf(Bundle_Keys.ORDER to Gson().toJson(argOrder,OrderModel::class.java)))
        }
    }
}

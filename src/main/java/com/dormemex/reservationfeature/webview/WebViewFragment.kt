/*
 * Shows a checkout page in a WebView and turns the page's result URLs into navigation.
 * onViewCreated parses a ReservationModel from the ORDER argument, loads its checkoutUrl with
 * JavaScript on, and installs MyWebViewClient. Separately, a success from the view model's
 * ordersFlow opens the done screen. System back and the web view's back key both end in
 * setToolbarBackButton.
 */
package com.dormemex.reservationfeature.webview

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.cartfeature.databinding.FragmentWebViewBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.reservationfeature.R
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.handleCustomBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WebViewFragment : Hilt_WebViewFragment(R.layout.fragment_web_view) {

    private var binding : FragmentWebViewBinding? = null
    private var argOrder: ReservationModel? = null
    private val viewModel: OrdersViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebViewBinding.bind(requireView().findViewById(R.id.webViewLay))
        val myWebView = binding!!.webView
        val webSettings = myWebView.settings

        // With no arguments bundle the fallback is a new ReservationModel, while a bundle without
        // the key parses the "{}" default instead.
        argOrder = arguments?.getString(Bundle_Keys.ORDER, "{}")?.let {
            Gson().fromJson<ReservationModel>(
                it,
                ReservationModel::class.java
            )
        } ?: ReservationModel()

        webSettings.javaScriptEnabled = true
        binding!!.webView.loadUrl(argOrder?.checkoutUrl?:"")
        binding!!.webView.webViewClient = MyWebViewClient(this,argOrder!!,requireActivity())
        binding!!.webView.goBack()

        handleObs()

        requireActivity().handleCustomBack(this) { setToolbarBackButton() }

        // Only ACTION_DOWN is acted on, so one back press is handled once. Back first steps
        // through the page history and leaves the fragment only when none is left, and the key is
        // consumed either way.
        binding!!.webView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event!!.action != KeyEvent.ACTION_DOWN) {
                return@OnKeyListener false
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding!!.webView.canGoBack()) {
                    binding!!.webView.goBack()
                } else {
                    setToolbarBackButton()
                }
                return@OnKeyListener true
            }
            false
        })
    }

    /**
     * A success value from ordersFlow is cast to OrderModel and sent to the done screen.
     */
    private fun handleObs() {
        handleSharedFlow(
            this,
            flow = viewModel.ordersFlow,
            onSuccess = { navigateToCongrats(
                it as OrderModel
            ) }
        )
    }

    private fun navigateToCongrats(argOrder: OrderModel) {
        // The ORDER key holds an OrderModel's JSON here, but a ReservationModel's JSON when
        // MyWebViewClient navigates, so its type depends on which path fired.
        findNavController().navigate(R.id.action_global_doneClinicFragment, bundleOf(
            Bundle_Keys.ORDER to Gson().toJson(argOrder, OrderModel::class.java)
        ))
    }

    inner class MyWebViewClient(val fragment: WebViewFragment, val argOrder: ReservationModel, val activity: Activity) : WebViewClient() {
        // Payment result URLs end the checkout; any other URL is loaded inside this web view.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Matching is by substring, so any URL containing the path matches. Returning false
            // afterwards lets the web view keep loading that URL.
            if(url?.contains("confirm-transaction/success") == true) {
                navigateToCongrats(argOrder)
            } else if(url?.contains("confirm-transaction/failed") == true) {
                showErrorMessage(getString(R.string.failed_payment))
                setToolbarBackButton()
            } else{
                // Any other URL is loaded explicitly, and true tells the web view not to load it
                // again itself.
                view!!.loadUrl(url!!)
                return true
            }
            return false
        }

        private fun navigateToCongrats(argOrder: ReservationModel) {
            findNavController().navigate(R.id.action_global_doneClinicFragment, bundleOf(
                Bundle_Keys.ORDER to Gson().toJson(
                    argOrder,
                    ReservationModel::class.java
                )
            ))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is set again only by the next onViewCreated.
        binding = null
    }

    fun setToolbarBackButton() {
        findNavController().navigateUp()
    }

}

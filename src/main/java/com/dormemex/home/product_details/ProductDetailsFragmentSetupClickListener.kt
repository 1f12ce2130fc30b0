/*
 * Handles a click by checking login state through the fragment's view model. Logged-in users
 * navigate by deep-link request to the favourites destination, while others see the visitor dialog
 * of the host activity, which must be a BaseActivity.
 */
package com.dormemex.home.product_details

import android.view.View

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

import com.dormemex.app.base.BaseActivity

internal class ProductDetailsFragmentSetupClickListener(private val fragment: ProductDetailsFragment) :
	View.OnClickListener {
	override fun onClick(view: View) {
		if (fragment.viewModel.isLogin()) {
			fragment.findNavController()
				.navigate(
					NavDeepLinkRequest.Builder.fromUri("android-app://example.google.app/favourites_fragment".toUri())
						.build()
				)
		} else (fragment.requireActivity() as BaseActivity).showVisitorDialog(fragment.binding.root){
			// Runs only from the dialog callback and sends the visitor to the login destination by
			// deep link.
			fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri("android-app://example.google.app/login_fragment".toUri()).build())
		}
	}
}

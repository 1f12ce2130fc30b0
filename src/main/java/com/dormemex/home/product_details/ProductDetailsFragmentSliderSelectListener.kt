/*
 * Serves as a one-argument callback for a selected Banner, returning Unit.
 */
package com.dormemex.home.product_details

import com.dormemex.app.data.model.home.Banner

internal object ProductDetailsFragmentSliderSelectListener : Function1<Banner, Unit> {
	override fun invoke(selectedSlider: Banner) {
	}
}

/*
 * Toggles the product description between its collapsed and expanded heights, using line counts
 * the fragment keeps.
 */
package com.dormemex.home.product_details

import android.view.View

import com.dormemex.home.R

internal class ProductDetailsFragmentReadMoreClickListener(private val fragment: ProductDetailsFragment) :
	View.OnClickListener {
	override fun onClick(view: View?) {
		// Equal counts mean the full text is showing, so it collapses to minimumLineCount;
		// otherwise it expands. The maxLines changes are posted to the view's queue.
		if (fragment.actualLineCount == fragment.binding.tvDesc.lineCount) {
			fragment.binding.tvMore.text = fragment.getString(R.string.show_more)
			fragment.binding.tvDesc.post {
				fragment.binding.tvDesc.maxLines = fragment.minimumLineCount
			}
		} else {
			fragment.binding.tvMore.text = fragment.getString(R.string.show_less)
			fragment.binding.tvDesc.post {
				fragment.binding.tvDesc.maxLines = fragment.actualLineCount
			}
		}
	}
}

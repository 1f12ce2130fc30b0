/*
 * Runs once a permission request returns. When the permission is granted, it downloads the given
 * Logo's PDF using its url and fileName, on the IO dispatcher inside the fragment's lifecycle
 * scope; when it is denied, nothing happens.
 */
package com.dormemex.home.product_details

import com.dormemex.app.data.model.home.Logo
import com.dormemex.utils.downloadPdfFile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

internal class ProductDetailsFragmentHandlePermissionsCallback(
	private val fragment: ProductDetailsFragment,
	private val pdf: Logo
) : Function1<Boolean, Unit> {
	override fun invoke(isGranted: Boolean) {
		if (isGranted) {
			fragment.lifecycleScope.launch(Dispatchers.IO) {
				downloadPdfFile(fragment.requireActivity(), pdf.url!!, pdf.fileName)
			}
		}
	}
}

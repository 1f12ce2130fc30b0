/*
 * Shows a bottom sheet that asks for a star rating and an optional comment, titled for a clinic or
 * a product according to type. setupDialog inflates and binds the layout, sets the title and then
 * wires the buttons, so bindSheet is usable only after it runs. The rate button hands the rating
 * and comment to onActionClick and then closes the sheet, while skip closes it without calling
 * back.
 */
package com.dormemex.cartfeature.rate

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.BottomRateDialogBinding

class BottomSheetRate(
    val type: String,
    private val onActionClick: (rate: Float,details:String?) -> Unit
) : BottomSheetDialogFragment() {
    /**
     * Assigned in setupDialog; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bindSheet: BottomRateDialogBinding

    // The system recreates a shown sheet through this constructor; what it was given is gone then,
    // so the restored sheet closes.
    constructor() : this("product", { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.bottom_rate_dialog, null)
        dialog.setContentView(contentView)
        bindSheet = BottomRateDialogBinding.bind(contentView)
        // Only the exact value "clinic" gets the clinic title; anything else, including the
        // default "product", gets the product title.
        if (type == "clinic"){
            bindSheet.tvTitle.text = getString(R.string.rate_clinic)
        }else {
            bindSheet.tvTitle.text = getString(R.string.rate_product)
        }
        setupActions()
    }

    private fun setupActions() {
        bindSheet.tvSkip.setOnClickListener {
            dismiss()
        }
        bindSheet.rateBtn.setOnClickListener {
            val rate = bindSheet.ratingBar.rating
            // An empty or whitespace-only comment is passed as null; otherwise the text goes
            // through as typed, untrimmed.
            onActionClick(rate,bindSheet.etComment.text.takeIf { !it.isNullOrBlank() }?.toString())
            dismiss()
        }
    }

}

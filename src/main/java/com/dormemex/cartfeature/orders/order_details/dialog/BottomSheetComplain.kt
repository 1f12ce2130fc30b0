/*
 * Shows a bottom sheet where the user types a complaint and sends it to the caller's callback. The
 * text field is validated live as the user types and checked again on send, so blank text never
 * reaches the callback. A sheet the system restores closes at once in onCreate.
 */
package com.dormemex.cartfeature.orders.order_details.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding4.widget.textChanges
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.BottomComplainDialogBinding
import com.dormemex.utils.extention.content
import com.dormemex.utils.extention.validateText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class BottomSheetComplain(private val onActionClick: (String) -> Unit) :
    BottomSheetDialogFragment() {
    private lateinit var bindSheet: BottomComplainDialogBinding

    // The system recreates a shown sheet through this constructor; what it was given is gone then,
    // so the restored sheet closes.
    constructor() : this({})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView =
            View.inflate(context, R.layout.bottom_complain_dialog, null)
        dialog.setContentView(contentView)
        bindSheet = BottomComplainDialogBinding.bind(contentView)
        setupActions()
        // skipInitialValue keeps the empty field from being flagged invalid as soon as the sheet
        // opens. After that, every edit marks the field invalid if the text is blank and valid
        // otherwise.
        bindSheet.etComment.textChanges().skipInitialValue()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNullOrBlank())
                    bindSheet.etComment.validateText(false)
                else
                    bindSheet.etComment.validateText(true)
            }
    }

    private fun setupActions() {
        bindSheet.tvSkip.setOnClickListener {
            this@BottomSheetComplain.dismiss()
        }
        bindSheet.sendBtn.setOnClickListener {
            // The blank check uses content, but the text sent is the field's raw text, so any
            // surrounding spaces this code keeps are passed on.
            if (bindSheet.etComment.content.isBlank()) {
                bindSheet.etComment.validateText(false)
                return@setOnClickListener
            } else {
                onActionClick(bindSheet.etComment.text.toString())
                // Closes only after a non-blank send. Blank text leaves the sheet open with the
                // field flagged.
                dismiss()
            }
        }
    }

}

/*
 * Shows a bottom sheet where the user picks a cancellation reason from a dropdown and sends the
 * chosen reason's id to the caller's callback. setupDialog inflates and binds the layout, wires
 * the two buttons, then fills the dropdown. Picking an item updates selectedReason, and the send
 * button reads it. A sheet the system restores closes at once in onCreate.
 */
package com.dormemex.cartfeature.orders.order_details.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dormemex.app.data.model.reasons_model.ReasonsItem
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.BottomCancelDialogBinding
import com.dormemex.utils.extention.setMyAdapter

class BottomSheetCancel(
    private val reasons: List<ReasonsItem>,
    private val onActionClick: (Int?) -> Unit
) :
    BottomSheetDialogFragment() {
    /**
     * Assigned in setupDialog before any click listener is attached, so the handlers can rely on
     * it being bound.
     */
    private lateinit var bindSheet: BottomCancelDialogBinding
    /**
     * Written when the dropdown is filled and on each pick. Read only by the send button, which
     * does nothing while it is null.
     */
    private var selectedReason: ReasonsItem? = null

    // The system recreates a shown sheet through this constructor; what it was given is gone then,
    // so the restored sheet closes.
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView =
            View.inflate(context, R.layout.bottom_cancel_dialog, null)
        dialog.setContentView(contentView)
        bindSheet = BottomCancelDialogBinding.bind(contentView)
        setupActions()
        handleCities(reasons)
    }

    private fun handleCities(data: List<ReasonsItem>) {
        // Preselects the first reason so sending works without touching the dropdown, matching
        // index 0 shown below. With no reasons the dropdown stays empty and send does nothing.
        selectedReason = data.firstOrNull() ?: return
        this.setSpinnerReasons(data, bindSheet.etComment, 0) {
            // Matches by id, so if two reasons share an id the first one in the list is kept. If
            // no reason matches, this becomes null and send is ignored.
            selectedReason = data.firstOrNull { city -> city.id == it.id }
        }
    }

    private fun setSpinnerReasons(
        data: List<ReasonsItem>,
        etLay: AppCompatAutoCompleteTextView,
        indexPos: Int? = 0,
        callSomeThing: (selected: ReasonsItem) -> Unit
    ) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            data
        )
        // A reason with a null text is shown as an empty label rather than being dropped, so
        // labels stay aligned with the items by position.
        etLay.setMyAdapter(
            data,
            data.map { it.reason?:"" },
            adapter, false, indexPos
        ) { item -> callSomeThing.invoke(item) }
    }

    private fun setupActions() {
        bindSheet.tvSkip.setOnClickListener {
            this@BottomSheetCancel.dismiss()
        }
        bindSheet.sendBtn.setOnClickListener {
            val reason = selectedReason ?: return@setOnClickListener
            // The id is passed on as is, even when it is null.
            onActionClick(reason.id)
            dismiss()
        }
    }

}

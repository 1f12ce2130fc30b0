/*
 * Lets the user choose one currency in a bottom sheet and reports the choice through onAction when
 * the select button is pressed. Row taps move the check mark in LangAdapter and update
 * currentCurrency; the button reports currentCurrency and then closes the sheet. setupDialog
 * builds the binding first, and setupRec and the button listener both depend on it.
 */
package com.dormemex.home.menu.currency

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.home.R
import com.dormemex.home.databinding.BottomSheetCurrencyBinding

class BottomSheetCurrency(
    private val currencies: List<Currency>,
    private val selectedCurrency: Currency,
    private val onAction: (selectedCurrency: Currency) -> Unit
) : BottomSheetDialogFragment() {
    private val adapter by lazy {
        // indexOfFirst gives -1 when no currency id matches, so no row starts marked; lazy means
        // the adapter is made on first use in setupRec.
        LangAdapter(currencies.indexOfFirst { it.id == selectedCurrency.id })
    }
    private var bindSheet: BottomSheetCurrencyBinding? = null
    private var currentCurrency:Currency?=null
    // The system recreates a shown sheet through this constructor; what it was given is gone then,
    // so the restored sheet closes.
    constructor() : this(emptyList(), Currency(0), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.bottom_sheet_currency, null)
        dialog.setContentView(contentView)
        bindSheet = BottomSheetCurrencyBinding.bind(contentView)

        setupRec()
        // Starting from the passed-in currency means pressing select without tapping any row
        // returns it unchanged.
        currentCurrency=selectedCurrency
        bindSheet!!.selectBtn.setOnClickListener {
            onAction.invoke(currentCurrency!!)
            dismiss()
        }
    }

    private fun setupRec() {
        bindSheet!!.rvCurrencies.layoutManager = LinearLayoutManager(requireContext())
        bindSheet!!.rvCurrencies.adapter = adapter
        adapter.swapData(currencies)
        // The position comes from the row's bindingAdapterPosition at the moment of the tap.
        adapter.onClickItem={ data, position ->
            onClick(data, position)
        }
    }

    private fun onClick(currency: Currency, i: Int) {
        adapter.updateSelectedItem(i)
        currentCurrency=currency
    }


}

/*
 * Shows a horizontal list of bank accounts for a bank-transfer payment, collects the transfer
 * details plus a receipt image, and then creates a reservation. onViewCreated reads the payment
 * method and a JSON-encoded ReservationModel from the arguments, requests the bank list and wires
 * every observer before any user action. Picking a bank enables the send button. A picked image is
 * converted to a multipart part and uploaded, and the returned hash is kept in bankImage for the
 * next send. Pressing send calls createReservation with the field contents and then starts live
 * validation; a success on orderFlow navigates to the done screen.
 */
package com.dormemex.reservationfeature.banks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.model.bank_accounts_model.RecordsItem
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.authfeature.register.RegisterViewModel
import com.dormemex.cartfeature.adapters.BankAdapter
import com.dormemex.cartfeature.databinding.FragmentBanksBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.content
import com.dormemex.utils.extention.convertFile
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.validateText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onClick

@AndroidEntryPoint(BaseFragment::class)
class BanksFragment  : Hilt_BanksFragment(R.layout.fragment_banks) {

    /**
     * Read from the arguments and passed with !! on send, so sending without this argument throws
     * a NullPointerException.
     */
    private var paymentMethod: String? = null
    /**
     * Only record.id is used, through toString(), so a missing model or record sends the text
     * "null" as the reservation id.
     */
    private var reservationModel: ReservationModel? = null
    private val binding by FragmentViewBindingDelegate(FragmentBanksBinding::class.java, this)
    internal val ordersViewModel: OrdersViewModel by viewModels()
    /**
     * Owns createReservation and orderFlow, while ordersViewModel owns the bank list, the image
     * upload and the field validation.
     */
    private val reservationViewModel: ClinicViewModel by viewModels()
    /**
     * Makes sure the text watchers are attached only once per view; it is reset in onViewCreated
     * because a recreated view has new EditText instances that have no watchers yet.
     */
    private var watchersAdded = false
    /**
     * Created once per fragment instance, so the selection state it holds can outlive a destroyed
     * view; handleRecBanks attaches it to each new RecyclerView.
     */
    private val adapter: BankAdapter by lazy { BankAdapter() }


    /**
     * The send button is disabled first so it stays off until onClickItem enables it after a bank
     * is chosen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchersAdded = false
        handleToolbar()
        paymentMethod = arguments?.getString(Bundle_Keys.PAYMENT)
        // Stays null when the argument is absent; malformed JSON makes Gson throw here.
        reservationModel = arguments?.getString(Bundle_Keys.ORDER)?.let {
            Gson().fromJson(it, ReservationModel::class.java)
        }
        disableButton()
        sendRequest()
        handleRecBanks()
        setupObservablesValidations()
        handleBanksObservable()
        setupActions()
        handlePaymentFlow()
        handleOrderFlow()


    }

    /**
     * Each observer pairs one validation flow with its field and error label; the flows get values
     * only after setupValidationInputsChange runs on the first send press.
     */
    private fun setupObservablesValidations() {

        observeOwnerValidation()
        observeAccountValidation()
        observeBankValidation()
        observeDateValidation()
        observeAmountValidation()
        observeImgValidation()
    }

    private fun observeOwnerValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to viewLifecycleOwner and STARTED, so collection stops while the view is
            // stopped and resumes later, and binding is only touched while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidAccountNameFlow().collect {
                    // Only IsValid states update the field; every other Validation state is
                    // ignored.
                    when (it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.bankLay.etOwner.validateText(
                                it.isValid,
                                builder = binding.bankLay.tvErrorFName
                            )
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun observeAccountValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidAccountNumFlow().collect {
                    when (it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.bankLay.etCardNumb.validateText(
                                it.isValid,
                                builder = binding.bankLay.tvErrorCardNum
                            )
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun observeBankValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidBankFlow().collect {
                    when (it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.bankLay.etBank.validateText(
                                it.isValid,
                                builder = binding.bankLay.tvErrorBankName
                            )
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun observeDateValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidDateFlow().collect {
                    when (it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.bankLay.etTransferDate.validateText(
                                it.isValid,
                                builder = binding.bankLay.tvErrorDate
                            )
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun observeAmountValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidAmountFlow().collect {
                    when (it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.bankLay.etAmount.validateText(
                                it.isValid,
                                builder = binding.bankLay.tvErrorAmount
                            )
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun observeImgValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidImgFlow().collect {
                    when (it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.bankLay.etImg.validateText(
                                it.isValid,
                                builder = binding.bankLay.tvErrorImg
                            )
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    /**
     * The success value is cast to ReservationModel, so any other type throws ClassCastException;
     * it is re-encoded as JSON under the ORDER key for the done screen.
     */
    private fun handleOrderFlow() {
        handleSharedFlow(
            reservationViewModel.orderFlow,
            onSuccess = {
                findNavController().navigate(
                    R.id.action_global_doneClinicFragment,
                    bundleOf(Bundle_Keys.ORDER to Gson().toJson(it as ReservationModel, ReservationModel::class.java))
                )
            })
    }


    private fun disableButton() {
        binding.sendBtn.disable()
    }

    /**
     * The upload result is cast to a list of Image and only the first hash is kept; an empty list
     * makes first() throw NoSuchElementException.
     */
    private fun handlePaymentFlow() {
        handleSharedFlow(
            ordersViewModel.uploadFlow,
            onSuccess = {
                bankImage = (it as List<Image>).first().hash
            }
        )
    }

    /**
     * Null until an upload succeeds; send then passes an empty string instead.
     */
    private var bankImage: String? = null
    private fun setupActions() {
        // createReservation runs before validation starts, so the first press sends whatever the
        // fields hold.
        binding.sendBtn.onClick {
            with(binding.bankLay) {
                reservationViewModel.createReservation(
                    reservationModel?.record?.id.toString(),
                    paymentMethod!!,
                    etOwner.content,
                    etCardNumb.content,
                    etAmount.content,
                    etTransferDate.content,
                    etBank.content,
                    bankImage ?: "",
                    selectedBank?.id.toString()
                )
            }
            // From the first press on, each field is revalidated now and on every later edit.
            setupValidationInputsChange()
        }

        binding.bankLay.etImg.setOnClickListener {
            // Results are capped at 512x512, and ImageProvider.BOTH offers both camera and
            // gallery; the intent is started with request code 400, which onActivityResult
            // matches.
            ImagePicker.with(requireActivity())
                .maxResultSize(512, 512, true)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog {
                    startActivityForResult(it, 400)
                }

        }

        adapter.setOnClickItem { t, i -> onClickItem(t, i) }
    }

    private fun setupValidationInputsChange() {
        // Each field gets the same pattern: its current content is pushed once so errors show at
        // once, then a watcher pushes every later change. The owner field feeds
        // isValidAccountFlow.
        ordersViewModel.isValidAccountFlow(binding.bankLay.etOwner.content)
        if (!watchersAdded) binding.bankLay.etOwner.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ordersViewModel.isValidAccountFlow(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        ordersViewModel.isValidAccountNumberFlow(binding.bankLay.etCardNumb.content)
        if (!watchersAdded) binding.bankLay.etCardNumb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ordersViewModel.isValidAccountNumberFlow(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        ordersViewModel.isValidBankFlow(binding.bankLay.etBank.content)
        if (!watchersAdded) binding.bankLay.etBank.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ordersViewModel.isValidBankFlow(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        ordersViewModel.isValidDateFlow(binding.bankLay.etTransferDate.content)
        if (!watchersAdded) binding.bankLay.etTransferDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ordersViewModel.isValidDateFlow(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        ordersViewModel.isValidAmountFlow(binding.bankLay.etAmount.content)
        if (!watchersAdded) binding.bankLay.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ordersViewModel.isValidAmountFlow(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        ordersViewModel.isValidImgFlow(binding.bankLay.etImg.content)
        if (!watchersAdded) binding.bankLay.etImg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ordersViewModel.isValidImgFlow(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Set only after all six watchers are added. Pressing send twice therefore attaches each
        // watcher once, and the second press just re-pushes the current values.
        watchersAdded = true
    }

    private var selectedBank: RecordsItem? = null
    /**
     * t is the tapped record and i its position; the record's id becomes the bank id sent with the
     * reservation. Picking another bank leaves the button enabled.
     */
    private fun onClickItem(t: RecordsItem, i: Int) {
        selectedBank = t
        adapter.updateSelectedItem(i)
        binding.sendBtn.enable()

    }

    private fun handleBanksObservable() {

        // The list is replaced only when records is non-empty; a null or empty response keeps
        // whatever the adapter already shows.
        handleSharedFlow(
            ordersViewModel.banksFlow,
            onSuccess = {
                val data = (it as BankAccountsModel).records
                if (!data.isNullOrEmpty()) {
                    adapter.swapData(data)
                }
            }
        )
    }

    private fun handleRecBanks() {

        // The bank list scrolls horizontally and keeps normal (not reversed) order.
        binding.rvBanks.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvBanks.adapter = adapter
    }

    private fun sendRequest() {
        // The result arrives through banksFlow, which handleBanksObservable collects.
        ordersViewModel.banks()

    }

    /**
     * The part comes from convertFile in onActivityResult, and the result arrives through
     * uploadFlow.
     */
    private fun sendRequestUploadCard(file: MultipartBody.Part) {
        ordersViewModel.uploadTransImg(file)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through with no effect, as do request codes other than
        // 400.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    400 -> {
                        // A RESULT_OK with no data Intent or no data URI throws a
                        // NullPointerException here.
                        val uri = data?.data!!
                        // Setting the path text also fires the image watcher once it is attached,
                        // so the image error label updates before the upload finishes.
                        binding.bankLay.etImg.setText(uri.path ?: "")
                        // The file is sent under the form field name "uploads[]"; the upload
                        // starts from the convertFile callback.
                        uri.convertFile(requireActivity(), "uploads[]") {
                            sendRequestUploadCard(it)
                        }
                    }

                }
            }
        }



    }

    private fun handleToolbar() {
        // The back arrow pops the navigation back stack instead of finishing the activity.
        binding.toolbarBanks.tvTitle.text = getString(R.string.bank_transfer)
        binding.toolbarBanks.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

}

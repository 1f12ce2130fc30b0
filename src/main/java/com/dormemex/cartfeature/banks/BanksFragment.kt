/*
 * Runs a bank-transfer payment screen. It loads the bank accounts from OrdersViewModel into a
 * horizontal list and lets the user pick one, fill in transfer details and attach a receipt image.
 * The image is uploaded first, and its returned hash is kept for the transfer request. Tapping
 * send submits the transfer, then starts per-field validation whose results come back through
 * flows collected while the view is started. An emitted transfer result opens the done screen with
 * the order serialized as JSON.
 */
package com.dormemex.cartfeature.banks

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import com.github.drjacky.imagepicker.ImagePicker
import com.google.gson.Gson
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.model.bank_accounts_model.RecordsItem
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.authfeature.register.RegisterViewModel
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.BankAdapter
import com.dormemex.cartfeature.databinding.FragmentBanksBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.convertFile
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.validateText
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.jetbrains.anko.sdk27.coroutines.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BanksFragment : Hilt_BanksFragment(R.layout.fragment_banks) {
    private val binding by FragmentViewBindingDelegate(FragmentBanksBinding::class.java, this)
    private val ordersViewModel by viewModels<OrdersViewModel>()
    /**
     * Stops setupValidationInputsChange from stacking a second set of TextWatchers on every send
     * tap. It is reset in onViewCreated because a recreated view has fresh EditTexts with no
     * watchers.
     */
    private var watchersAdded = false
    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new
     * RecyclerView in handleRecBanks.
     */
    private val adapter by lazy {
        BankAdapter()
    }

    /**
     * Set only by onClickItem. The send button stays disabled until this has a value.
     */
    private var selectedBank: RecordsItem? = null
    /**
     * Hash of the uploaded receipt image, filled by handlePaymentFlow. It stays null until an
     * upload result arrives.
     */
    private var bankImage: String? = null
    /**
     * Read from the navigation arguments. setupActions unwraps it with !!, so opening this screen
     * without Bundle_Keys.PAYMENT crashes on the first send tap.
     */
    private var paymentMethod: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchersAdded = false
        handleToolbar()
        paymentMethod = arguments?.getString(Bundle_Keys.PAYMENT)
        // Disabled before the list loads so nothing can be sent until a bank is tapped.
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
     * Each observer only renders results. The values being checked are pushed in by
     * setupValidationInputsChange after the first send tap.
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
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only IsValid events change the UI here; any other Validation type is ignored.
                // validateText receives the verdict and the error TextView to update.
                ordersViewModel.isValidAccountNameFlow().collect { event ->
                    if (event is RegisterViewModel.Validation.IsValid) {
                        binding.bankLay.etOwner.validateText(errorValid = event.isValid, builder = binding.bankLay.tvErrorFName)

                    }
                }
            }
        }
    }

    private fun observeAccountValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidAccountNumFlow().collect { event ->
                    if (event is RegisterViewModel.Validation.IsValid) {
                        binding.bankLay.etCardNumb.validateText(errorValid = event.isValid, builder = binding.bankLay.tvErrorCardNum)

                    }
                }
            }
        }
    }

    private fun observeBankValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidBankFlow().collect { event ->
                    if (event is RegisterViewModel.Validation.IsValid) {
                        binding.bankLay.etBank.validateText(errorValid = event.isValid, builder = binding.bankLay.tvErrorBankName)

                    }
                }
            }
        }
    }

    private fun observeDateValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidDateFlow().collect { event ->
                    if (event is RegisterViewModel.Validation.IsValid) {
                        binding.bankLay.etTransferDate.validateText(errorValid = event.isValid, builder = binding.bankLay.tvErrorDate)

                    }
                }
            }
        }
    }

    private fun observeAmountValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidAmountFlow().collect { event ->
                    if (event is RegisterViewModel.Validation.IsValid) {
                        binding.bankLay.etAmount.validateText(errorValid = event.isValid, builder = binding.bankLay.tvErrorAmount)

                    }
                }
            }
        }
    }

    private fun observeImgValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ordersViewModel.isValidImgFlow().collect { event ->
                    if (event is RegisterViewModel.Validation.IsValid) {
                        binding.bankLay.etImg.validateText(errorValid = event.isValid, builder = binding.bankLay.tvErrorImg)

                    }
                }
            }
        }
    }

    private fun handleOrderFlow() {
        // handleSharedFlow comes from the base class and hands each emission over untyped, so
        // every handler casts it.
        handleSharedFlow(ordersViewModel.transferFlow) {
            // The cast throws if transferFlow emits anything other than an OrderModel. Done shows
            // its number.
            it as OrderModel
            findNavController().navigate(
                R.id.action_global_doneFragment,
                bundleOf(Bundle_Keys.ORDER to Gson().toJson(it, OrderModel::class.java))
            )
        }
    }

    private fun disableButton() {
        binding.sendBtn.disable()
    }

    private fun handlePaymentFlow() {
        handleSharedFlow(ordersViewModel.uploadFlow) {
            // Unchecked cast; first() throws NoSuchElementException if the upload returns an empty
            // list. Only the first image's hash is kept, so a later upload overwrites an earlier
            // one.
            it as List<Image>
            bankImage = it.first().hash
        }
    }

    private fun setupActions() {
        // The transfer is requested before validation is triggered, so the first tap sends
        // whatever the fields hold. After that, error messages appear and update as the user
        // types.
        binding.sendBtn.onClick {
            ordersViewModel.transferBank(
                paymentMethod = paymentMethod!!,
                accountName = binding.bankLay.etOwner.getContent(),
                accountNumber = binding.bankLay.etCardNumb.getContent(),
                amount = binding.bankLay.etAmount.getContent(),
                bankAccount = selectedBank?.id.toString(),
                transferDate = binding.bankLay.etTransferDate.getContent(),
                bankName = binding.bankLay.etBank.getContent(),
                bankImage = bankImage?:""
            )

            this@BanksFragment.setupValidationInputsChange()
        }
        binding.bankLay.etImg.setOnClickListener {
            // The picker's intent is launched with request code 400, which onActivityResult
            // matches to handle the chosen image.
            ImagePicker.with(requireActivity())
                .maxResultSize(512, 512, true)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog { startActivityForResult(it, 400) }
        }
        // Passes a function reference so that taps in the adapter reach onClickItem with the item
        // and its position.
        adapter.setOnClickItem(::onClickItem)
    }

    /**
     * Each field is validated once with its current text. On the first call only, a watcher is
     * also attached that revalidates on every keystroke. For example, the first tap adds six
     * watchers; a second tap only revalidates the current contents.
     */
    private fun setupValidationInputsChange() {
        with(binding.bankLay) {
            ordersViewModel.isValidAccountFlow(etOwner.getContent())
            if (!watchersAdded) etOwner.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    ordersViewModel.isValidAccountFlow(text.toString())
                }
            })
            ordersViewModel.isValidAccountNumberFlow(etCardNumb.getContent())
            if (!watchersAdded) etCardNumb.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    ordersViewModel.isValidAccountNumberFlow(text.toString())
                }
            })
            ordersViewModel.isValidBankFlow(etBank.getContent())
            if (!watchersAdded) etBank.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    ordersViewModel.isValidBankFlow(text.toString())
                }
            })
            ordersViewModel.isValidDateFlow(etTransferDate.getContent())
            if (!watchersAdded) etTransferDate.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    ordersViewModel.isValidDateFlow(text.toString())
                }
            })
            ordersViewModel.isValidAmountFlow(etAmount.getContent())
            if (!watchersAdded) etAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    ordersViewModel.isValidAmountFlow(text.toString())
                }
            })
            ordersViewModel.isValidImgFlow(etImg.getContent())
            // etImg's text is set programmatically to the picked file's path in onActivityResult,
            // so this watcher fires on a new pick rather than on typing.
            if (!watchersAdded) etImg.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    ordersViewModel.isValidImgFlow(text.toString())
                }
            })
            // Set after all six watchers exist, so the guards skip adding them on later calls.
            watchersAdded = true
        }
    }

    /**
     * Marks the tapped row as selected in the adapter, which handles its highlight state, and
     * enables sending.
     */
    private fun onClickItem(recordsItem: RecordsItem, pos: Int) {
        selectedBank = recordsItem
        adapter.updateSelectedItem(pos)
        binding.sendBtn.enable()
    }

    private fun handleBanksObservable() {
        handleSharedFlow(ordersViewModel.banksFlow) {
            it as BankAccountsModel
            // An empty or null records list leaves the adapter's current data unchanged instead of
            // clearing it.
            if (it.records.isNullOrEmpty().not()) {
                adapter.swapData(it.records!!)
            }
        }
    }

    private fun handleRecBanks() {
        binding.rvBanks.apply {
            // Horizontal and not reversed, so banks scroll sideways in their server order.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Qualified with this@BanksFragment because inside apply the bare name adapter
            // resolves to the RecyclerView's own property.
            adapter = this@BanksFragment.adapter
        }
    }

    private fun sendRequest() {
        ordersViewModel.banks()
    }

    private fun sendRequestUploadCard(parts: MultipartBody.Part) {
        ordersViewModel.uploadTransImg(parts)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, and so are request codes other than 400.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                400 -> {
                    // The !! throws if the result intent carries no URI.
                    val fileUri: Uri = data?.data!!
                    // Shows the path in the image field, which also triggers image validation once
                    // the watchers exist.
                    binding.bankLay.etImg.setText(fileUri.path ?: "")
                    // Converts the URI to a multipart part named "uploads[]" and uploads it. The
                    // resulting hash arrives later through uploadFlow.
                    fileUri.convertFile(requireActivity(), "uploads[]") {
                        sendRequestUploadCard(it)
                    }
                }

            }
        }
    }

    private fun handleToolbar() {
        binding.toolbarBanks.tvTitle.text = getString(R.string.bank_transfer)
        // The back arrow pops this destination from the navigation stack.
        binding.toolbarBanks.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

}

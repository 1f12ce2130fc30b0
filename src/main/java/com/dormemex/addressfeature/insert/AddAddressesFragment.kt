/*
 * A form for adding a new address or editing one passed in as JSON, with its input held in an
 * activity-scoped view model. On view creation it decodes the optional address, which turns on
 * edit mode. It then prefills the fields, registers the map-result listener and the result and
 * validation collectors, and requests the city list. The complete button sends an add or an update
 * request and then starts field validation. Results come back on shared flows: a verified address
 * clears the saved input and leaves, and any other address goes to the verification screen. The
 * map button stores the current input in the view model so that it can be restored when the form
 * is rebuilt.
 */
package com.dormemex.addressfeature.insert

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.dormemex.addressfeature.R
import com.dormemex.addressfeature.addresses.viewmodel.AddressViewModel
import com.dormemex.addressfeature.databinding.FragmentAddAddressesBinding
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.cities_model.CityItem
import com.dormemex.authfeature.register.RegisterViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.setMyAdapter
import com.dormemex.utils.extention.toInt
import com.dormemex.utils.extention.validateText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_AddAddressesFragment as a subclass of BaseFragment, so this class gets
 * injection and the base fragment's members through it; the layout id is passed up to that
 * generated class.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddAddressesFragment : Hilt_AddAddressesFragment(R.layout.fragment_add_addresses) {

    private val binding by FragmentViewBindingDelegate(FragmentAddAddressesBinding::class.java, this)
    /**
     * Scoped to the activity, so the saved form fields outlive this fragment's view. That is what
     * lets input survive a trip to the map, and it is why clearData must wipe them.
     */
    internal val viewModel by activityViewModels<AddressViewModel>()
    /**
     * Scoped to this fragment; only its first-name and phone validation flows are used here.
     */
    internal val registerViewModel: RegisterViewModel by viewModels()
    /**
     * Ensures each field gets only one TextWatcher however often complete is pressed. It is reset
     * in onViewCreated because a recreated view has new EditTexts with no listeners.
     */
    private var watchersAdded = false
    /**
     * The address being edited; null means the form is adding a new one.
     */
    private var address: AddressItem? = null
    private val args by navArgs<AddAddressesFragmentArgs>()
    /**
     * The chosen city, whose id is sent with the request. It is set only by a dropdown pick or by
     * prefilling, never by typing in etCity.
     */
    private var selectedCity: CityItem? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchersAdded = false
        // The address arrives as a JSON string; when the key is missing, address stays null and
        // the screen is in add mode.
        address = arguments?.getString(Bundle_Keys.ADDRESS)?.let {
            Gson().fromJson(it, AddressItem::class.java)
        }
        // The complete button reads this flag later to choose between add and update.
        viewModel.isEdit = address != null
        setMapResult()
        // No TextWatcher is attached yet (they are added only on submit), so prefilling the fields
        // triggers no validation.
        setPreAddress()
        setupActions()
        setupObservablesValidations()
        setupObservables()
        sendRequestCities()

        setupToolbar()
        // The callback is bound to the view lifecycle, so it is removed with the view. System back
        // and the toolbar arrow both go through handleBack, so both clear the saved input.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }
    private fun handleBack(){
        clearData()
        // From the cart only this screen is left; otherwise the stack is popped back to
        // addressFragment, which itself stays (inclusive = false). An edit opened from another
        // graph's address step has no addressFragment below it, so it goes up as well.
        if (args.fromCart || !findNavController().popBackStack(R.id.addressFragment,false)) {
            findNavController().navigateUp()
        }
    }
    private fun setupToolbar() {
        with(binding.toolbarAddress){
            tvTitle.text = getString(R.string.add_your_address)
            ivBack.setOnClickListener {
                handleBack()
            }
        }
    }
    private fun sendRequestCities() {
        viewModel.cities()
    }

    private fun setupObservables() {
        // Each success value is cast to the type this screen expects from that flow; a value of
        // another type would throw ClassCastException.
        handleSharedFlow(viewModel.addressesFlow,
            onSuccess = {
                handleAddAddress(it as AddressItem)
            })
        handleSharedFlow(viewModel.editAddressesFlow,
            onSuccess = {
                handleEditAddress(it as AddressItem)
            })
        handleSharedFlow(viewModel.citiesFlow,
            onSuccess = {
                handleCities(it as List<CityItem>)
            })
    }

    /**
     * The dropdown shows only names, so a pick is matched back to the first CityItem with that
     * name. For example, with cities {id 3, "A"} and {id 7, "A"}, picking "A" selects id 3. The
     * match is stored both here and in the view model, and city validation then runs on its name.
     */
    private fun handleCities(data: List<CityItem>) {
        val list = data.map { it.name }
        setSpinner(list, binding.etCity) {
            selectedCity = data.firstOrNull { zone -> zone.name == it }
            viewModel.selectedCity = selectedCity
            viewModel.isValidCityFlow(selectedCity!!.name)
        }

    }
    /**
     * Builds a simple list adapter over the names and hands it to setMyAdapter with a hint; each
     * selected string is forwarded to callSomeThing.
     */
    private   fun setSpinner(
        data: List<String>,
        etLay: AppCompatAutoCompleteTextView,
        indexPos: Int? = 0,
        callSomeThing: (String) -> Unit
    ) {
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, data)
        etLay.setMyAdapter(
            data,
            adapter,
            hasHint = true,
            onItemSelected = { selected ->
                callSomeThing.invoke(selected)
            }
        )
    }
    private fun handleAddAddress(address: AddressItem) {
        // isOtpVerified is nullable, so both null and false count as unverified and lead to the
        // verification screen instead of finishing.
        if (address.isOtpVerified == true) {
            showSuccessMsg(getString(R.string.address_add_successfully))
            clearData()
            findNavController().navigateUp()
        } else {
            navigateToVerify(address)
        }
    }

    private fun handleEditAddress(address: AddressItem) {
        // Same branching as for adding, with the edit success message.
        if (address.isOtpVerified == true) {
            showSuccessMsg(getString(R.string.address_edit_successfully))
            clearData()
            findNavController().navigateUp()
        } else {
            navigateToVerify(address)
        }
    }

    /**
     * The view model outlives this screen, so saved input is wiped after success or on back; otherwise the
     * next add form would be prefilled with it.
     */
    private fun clearData() {
        viewModel.address = null
        viewModel.firstName = null
        viewModel.lastName = null
        viewModel.phone = null
        viewModel.district = null
        viewModel.selectedCity = null
        viewModel.isDefault = false
        viewModel.isEdit = false
        address = null
    }

    private fun navigateToVerify(address: AddressItem) {
        // Passes the address phone, the address id converted to a string, and the fromCart
        // argument on to the verification destination.
        findNavController().navigate(
            R.id.action_global_verifyFragment, bundleOf(
                Bundle_Keys.PHONE_MAIL to address.phone, Bundle_Keys.ADDRESS to address.id.toString(),Bundle_Keys.FROM_CART to args.fromCart
            )
        )
    }

    /**
     * Each collector runs in the view lifecycle scope under repeatOnLifecycle(STARTED), so it
     * stops when the view stops and restarts on return. Only IsValid results change a field's
     * error display; any other result is ignored.
     */
    private fun setupObservablesValidations() {
        observeFNameValidation()
        observePhoneValidation()
        observeDistrictValidation()
        observeAddressValidation()
        observeCityValidation()
    }

    private fun observeFNameValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // First-name validation comes from registerViewModel, not from the shared address
                // view model.
                registerViewModel.isValidFNameFlow.collect { result ->
                    when (result) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etFName.validateText(
                                result.isValid, null, builder = binding.tvErrorFName

                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    private fun observeLNameValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                registerViewModel.isValidLNameFlow.collect { result ->

                    when (result) {
                        is RegisterViewModel.Validation.IsValid -> {
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    private fun observeAddressValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Address, district and city validation come from the shared address view model.
                viewModel.isValidAddressFlow.collect { result ->
                    when (result) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etAddress.validateText(
                                result.isValid, null, builder = binding.tvErrorAddress

                            )
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
        private fun observeDistrictValidation() {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isValidDistrictFlow.collect { result ->
                        when (result) {
                            is RegisterViewModel.Validation.IsValid -> {
                                binding.etDistrict.validateText(
                                    result.isValid, null, builder = binding.tvErrorDistrict

                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    private fun observeCityValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This flow is fed from three places: a dropdown pick in handleCities, the initial
                // check in setUpValidations, and the city TextWatcher.
                viewModel.isValidCityFlow.collect { result ->

                    when (result) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etCity.validateText(
                                result.isValid, null, builder = binding.tvErrorCity

                            )
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
    private fun observePhoneValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Phone validation, like first name, comes from registerViewModel.
                registerViewModel.isValidPhoneFlow.collect { result ->
                    when (result) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etPhone.validateText(
                                result.isValid, null, builder = binding.tvErrorPhone

                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupActions() {
        // Saves the current input so setPreAddress can restore it when this view is recreated on
        // return from the map.
        binding.mapBtn.setOnClickListener {
            findNavController().navigate(R.id.action_global_mapFragment)
            saveTempData()
        }
        binding.completeBtn.setOnClickListener {
            // isEdit was set in onViewCreated from whether an address argument was present.
            if (!viewModel.isEdit) {
                sendRequestAddAddress()
                Log.e("address", "add")
            } else {
                sendRequestEditAddress()
                Log.e("address", "edit")
            }
        }
    }

    /** Keeps the form input in the shared view model while the map screen is open. */
    private fun saveTempData() {
        viewModel.address = binding.etAddress.text.toString()
        viewModel.phone = binding.etPhone.text.toString()
        viewModel.firstName = binding.etFName.text.toString()
        viewModel.isDefault = binding.cbDefault.isChecked
        viewModel.district = binding.etDistrict.text.toString()
        viewModel.selectedCity = selectedCity
    }

    private fun sendRequestAddAddress() {
        Log.e("address_city", selectedCity.toString())
        viewModel.addAddress(
            city =selectedCity?.id?:0,
            phone = binding.etPhone.getContent(),
            address = binding.etAddress.getContent(),
            firstName = binding.etFName.getContent(),
            district = binding.etDistrict.getContent(),
            isDefault = binding.cbDefault.isChecked.toInt()
        )
        // Runs after the request is sent, so every field shows its validation state for the
        // submitted content.
        setUpValidations()
    }

    private fun sendRequestEditAddress() {
        viewModel.updateAddress(
            addressId = address?.id ?: 0,
            lastName = null,
            phone = binding.etPhone.getContent(),
            address = binding.etAddress.getContent(),
            firstName = binding.etFName.getContent(),
            city = selectedCity?.id?:0,
            district = binding.etDistrict.getContent(),
            isDefault = binding.cbDefault.isChecked.toInt()
        )
        setUpValidations()
    }

    /**
     * Validates all five fields once with their current text. On the first call only, it also
     * attaches TextWatchers that revalidate on every change, so errors update live only after the
     * first submit. For example, pressing complete twice attaches five watchers on the first press
     * and only revalidates on the second.
     */
    private fun setUpValidations() {
        /** firstName */
        registerViewModel.isValidFNameFlow(binding.etFName.getContent())
        if (!watchersAdded) binding.etFName.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            // onTextChanged receives the full new text on every edit, which is passed straight to
            // validation.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerViewModel.isValidFNameFlow(text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        /** phone  */
        registerViewModel.isValidPhoneFlow(binding.etPhone.getContent())
        if (!watchersAdded) binding.etPhone.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerViewModel.isValidPhoneFlow(text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        /** city */
        viewModel.isValidCityFlow(binding.etCity.text.toString())
        if (!watchersAdded) binding.etCity.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.isValidCityFlow(text.toString())

            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })
        /** address */
        viewModel.isValidAddressFlow(binding.etAddress.getContent())
        if (!watchersAdded) binding.etAddress.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.isValidAddressFlow(text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        /** district */
        viewModel.isValidDistrictFlow(binding.etDistrict.getContent())
        if (!watchersAdded) binding.etDistrict.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.isValidDistrictFlow(text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // Set only after all five watchers exist; it is reset only when a new view is created.
        watchersAdded = true
    }

    /**
     * The map screen reports under the key "address": "location" fills the address field and
     * "district" fills the district field. Results are delivered once the fragment is at least
     * STARTED, which is after onViewCreated has run setPreAddress, so map values replace the
     * prefilled ones.
     */
    private fun setMapResult() {
        setFragmentResultListener("address") { _, bundle ->
            binding.etAddress.setText(bundle.getString("location"))
            binding.etDistrict.setText(bundle.getString("district"))
        }
    }

    /** Fills the form from the edited address, or from the saved input and user data. */
    private fun setPreAddress() {
        // Copied into a local val so the nullable var can be smart-cast below.
        val address = this.address
        if (address != null) {
            // Saved input wins; the edited address and then the user profile fill only its
            // null fields.
            binding.etAddress.setText(viewModel.address ?: address.address)
            binding.etFName.setText(
                viewModel.firstName ?: address.name ?: viewModel.user?.name ?: viewModel.user?.firstName
            )
            binding.etPhone.setText(
                viewModel.phone ?: address.phone ?: viewModel.user?.phoneNumber
            )
            // The city text and selectedCity both prefer the saved selection.
            binding.etCity.setText((viewModel.selectedCity ?: address.city)?.name)
            binding.etDistrict.setText(viewModel.district ?: address.district)
            selectedCity = (viewModel.selectedCity ?: address.city)
            // saveTempData always stores a non-null firstName, so a saved first name marks saved
            // input and its isDefault is used. Otherwise the edited address's isPrimary is used,
            // with null treated as false.
            binding.cbDefault.isChecked = if (viewModel.firstName != null) viewModel.isDefault else address.isPrimary ?: false
        } else {
            // In add mode with nothing saved, only the name and phone can come from the user
            // profile. The other fields get null, which TextView shows as empty text.
            binding.etAddress.setText(viewModel.address)
            binding.etFName.setText(viewModel.firstName ?: viewModel.user?.name?: viewModel.user?.firstName)
            binding.etPhone.setText(
                viewModel.phone ?: viewModel.user?.phoneNumber
            )
            binding.etCity.setText(viewModel.selectedCity?.name)
            binding.etDistrict.setText(viewModel.district)
            selectedCity = (viewModel.selectedCity)
            // Defaults to false after clearData, so a fresh add form starts unchecked.
            binding.cbDefault.isChecked = viewModel.isDefault
        }
    }
}

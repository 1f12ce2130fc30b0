/*
 * Lets the user pick one of their animals, describe the case and choose whether the visit happens
 * in the clinic or elsewhere, then passes the reservation on. The reservation arrives as JSON in
 * the arguments and is decoded in onViewCreated. It is later copied with the user's choices and
 * re-encoded as JSON for the next destination. Animals are requested from ClinicViewModel and
 * arrive through animalFlow, which fills both dropdowns. Validation results come back through two
 * view-model flows that are collected only while the view is at least STARTED.
 */
package com.dormemex.reservationfeature.select_animal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.animals.Animals
import com.dormemex.app.data.model.animals.AnimalsModel
import com.dormemex.app.data.model.reservation.ReservationParms
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.reservationfeature.databinding.FragmentSelectAnimalBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.setMyAdapter
import com.dormemex.utils.extention.validateText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Fragment holding the picked animal, picked location and last description validity as plain
 * fields, so the complete button reads them directly instead of asking the view model.
 */
@AndroidEntryPoint(BaseFragment::class)
class SelectAnimalFragment : Hilt_SelectAnimalFragment(R.layout.fragment_select_animal) {

    private val viewModel: ClinicViewModel by viewModels()
    internal val binding by FragmentViewBindingDelegate(FragmentSelectAnimalBinding::class.java, this)
    private var clinicParms: ReservationParms? = null
    /**
     * Starts false and changes only when observeDesc collects a result. The complete button
     * therefore reads whatever value was collected last.
     */
    var isValidDesc: Boolean = false
    /**
     * Stays null until the first non-empty animal list arrives. It is never reset, so a later
     * emission keeps the user's earlier choice.
     */
    var selectedAnimal: Animals? = null
    private var selectedLocation: String? = null
    var locations: List<String> = listOf()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        // The argument is required: `!!` throws if CLINIC_PARMS is absent. The decoded object is
        // the base that the complete button copies.
        clinicParms = Gson().fromJson(arguments?.getString(Bundle_Keys.CLINIC_PARMS)!!, ReservationParms::class.java)
        setupActions()
        sendRequestAnimals()
        handleAnimalsFlow()
        observeDesc()
        observeAnimal()
        handleDescValidation()
        handleAnimalValidation()

    }

    private fun handleToolbar() {
        binding.toolbarDetails.tvTitle.text = getString(R.string.status_data)
        binding.toolbarDetails.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun handleDescValidation() {
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidDescFlow(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun handleAnimalValidation() {
        binding.etAnimalType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Validity is judged from selectedAnimal, not from the typed text. Editing the field
            // only re-sends whatever animal was last picked from the list.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidAnimalFlow(selectedAnimal)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun observeDesc() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidDescFlow
                    .collect {
                        when (it) {
                            is ClinicViewModel.Validation.IsValid -> {
                                // Cached so the complete button can gate navigation on the latest
                                // description result.
                                isValidDesc = it.isValid
                                binding.etDesc.validateText(it.isValid,
                                    null,
                                    binding.tvErrorBody)
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    private fun observeAnimal() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidAnimalFlow
                    .collect {
                        when (it) {
                            is ClinicViewModel.Validation.IsValid -> {
                                binding.etAnimalType.validateText(it.isValid,
                                    null,
                                    binding.tvErrorAnimal)
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    private fun handleAnimalsFlow() {
        handleSharedFlow(viewModel.animalFlow) {
            val model = it as AnimalsModel
            // Rebuilt on every emission. The in-clinic label is always first, and the complete
            // button relies on that position to derive inClinic.
            locations = listOf(getString(R.string.in_clinic), getString(R.string.another_location))
            if (!model.records.isNullOrEmpty()) {
                // The first record is the default only when nothing was chosen yet. For example,
                // with records [A, B] and B already picked, a re-emission keeps B and preselects
                // index 1.
                if (selectedAnimal == null) {
                    selectedAnimal = model.records?.first()
                }
                // indexOf returns -1 when selectedAnimal is not equal to any record in the new
                // list.
                setSpinnerAnimals(model.records ?: listOf(),
                    binding.etAnimalType,
                    model.records?.indexOf(selectedAnimal)) { animal ->
                    selectedAnimal = animal
                }



            }
            // Runs even when the animal list is empty, so the location dropdown is still filled.
            handleLocationsSpinner()
        }
    }

    private fun handleLocationsSpinner() {
        // Defaults to the in-clinic entry, since it is the first element.
        if (selectedLocation == null) {
            selectedLocation = locations.first()
        }
        setSpinnerLocation(locations,
            binding.etDetectService,
            locations.indexOf(selectedLocation)) { location ->
            selectedLocation = location
        }
    }

    private fun setSpinnerLocation(
        data: List<String>,
        etLocation: AppCompatAutoCompleteTextView,
        i: Int,
        callSomeThing: (String) -> Unit,
    ) {
        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_list_item_1,
            data)
        // The display list is the same strings as the data, because locations are shown as they
        // are.
        val list = data.map {
            it
        }
        etLocation.setMyAdapter(data, list, adapter, false, i) {
            callSomeThing.invoke(it)
        }
    }

    private fun sendRequestAnimals() {
        viewModel.animals()
    }

    private fun setupActions() {
        binding.addAnimalBtn.setOnClickListener {
            findNavController().navigate(R.id.action_global_addAnimalFragment)
        }
        binding.completeBtn.setOnClickListener {
            viewModel.isValidDescFlow(binding.etDesc.text.toString())
            viewModel.isValidAnimalFlow(selectedAnimal)
            // Both view-model calls only trigger validation. The check below uses the cached
            // isValidDesc and selectedAnimal, not the results of those calls.
            if (isValidDesc && selectedAnimal != null) {
                // The in-clinic choice goes straight to the review screen, while the other
                // location goes to the address screen first. Because in_clinic is
                // locations.first(), inClinic works out to 1 in this branch and 0 in the other.
                if (getString(R.string.in_clinic) == selectedLocation) {
                    findNavController().navigate(
                        R.id.action_global_reviewFragment,
                        bundleOf(Bundle_Keys.CLINIC_PARMS to Gson().toJson(clinicParms?.copy(
                            animal = selectedAnimal,
                            description = binding.etDesc.getContent(),
                            inClinic = if (selectedLocation == locations.first()) 1 else 0
                        ), ReservationParms::class.java))
                    )
                } else {
                    findNavController().navigate(
                        R.id.addressClinicFragment,
                        bundleOf(Bundle_Keys.CLINIC_PARMS to Gson().toJson(clinicParms?.copy(
                            animal = selectedAnimal,
                            description = binding.etDesc.getContent(),
                            inClinic = if (selectedLocation == locations.first()) 1 else 0
                        ), ReservationParms::class.java))
                    )

                }
            }

        }
    }


    internal fun setSpinnerAnimals(
        data: List<Animals>,
        etLay: AppCompatAutoCompleteTextView,
        indexPos: Int? = 0,
        callSomeThing: (Animals) -> Unit,
    ) {
        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_list_item_1,
            data)
        // `!!` throws if any animal has no name. The names are shown in the dropdown, while the
        // adapter and callback work with the Animals objects.
        val list = data.map {
            it.name!!
        }
        etLay.setMyAdapter(data, list, adapter, false, indexPos) {
            callSomeThing.invoke(it)
        }
    }


}

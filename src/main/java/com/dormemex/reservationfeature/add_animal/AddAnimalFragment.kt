/*
 * Collects an animal's name, type and passport number plus a growing list of free-text notes, and
 * sends them to ClinicViewModel.addAnimal. onViewCreated wires the toolbar, the two buttons, three
 * validation collectors, the add-result flow and the notes list. Validation results arrive through
 * the view model's flows, and each one is drawn onto its field together with that field's error
 * view. Watchers that recheck a field on every keystroke are attached only on the first submit,
 * and watchersAdded keeps each field to one watcher per view.
 */
package com.dormemex.reservationfeature.add_animal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.adapter.AnimalAdapter
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.reservationfeature.databinding.FragmentAddAnimalBinding
import com.dormemex.utils.extention.validateText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class AddAnimalFragment : Hilt_AddAnimalFragment(R.layout.fragment_add_animal) {

    private val binding by FragmentViewBindingDelegate(FragmentAddAnimalBinding::class.java, this)
    private val viewModel by viewModels<ClinicViewModel>()
    /**
     * Reset to false in onViewCreated because a recreated view has new EditTexts with no watchers.
     * Set true at the end of the first submit, so later submits do not stack duplicate watchers on
     * the same fields.
     */
    private var watchersAdded = false
    private val adapter by lazy { AnimalAdapter() }
    /**
     * Notes list handed to the adapter. It is a fragment field, so it outlives the view and keeps
     * its entries across view recreation.
     */
    private val data = mutableListOf<String>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchersAdded = false
        setupToolbar()
        setupActions()
        // These collectors start before any submit is possible, so the first results emitted by
        // sendRequestAnimal already reach the fields.
        handleValidationObservers()
        handleFlowAnimal()
        handleRec()
    }

    private fun handleRec() {
        binding.rvRecover.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecover.adapter = adapter
        // Appends one blank entry before handing the list over, so the user sees an empty note row
        // to fill in.
        adapter.swapData(data.apply { add("") })
    }

    private fun handleFlowAnimal() {
            // Only the success case is handled here: it shows a confirmation and leaves the
            // screen. Other outcomes go through handleSharedFlow's own handling.
            handleSharedFlow(
                flow = viewModel.animalFlow,
                onSuccess = {
                    showSuccessMsg(getString(R.string.animal_added_successfully))
                    findNavController().navigateUp()
                }
            )
    }

    private fun handleValidationObservers() {
        observeNameValidation()
        observeTypeValidation()
        observePassportValidation()
    }

    private fun setupToolbar() {
        binding.toolbarDetails?.tvTitle?.text = getString(R.string.add_animal)
        // The back arrow pops this destination, the same as leaving after a successful add.
        binding.toolbarDetails?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupActions() {
        binding.addAnimalBtn.setOnClickListener {
            // Adds a blank note row. insertItem receives the last index of data, so the new row
            // appears at the end of the list.
            adapter.data.add("")
            adapter.insertItem(data.size - 1, "")
        }

        binding.completeBtn.setOnClickListener {
            sendRequestAnimal()
        }
    }

    private fun sendRequestAnimal() {
        // Only non-blank entries are sent; null when none remain
        val listRecoverHistory = if (adapter.data.isNotEmpty()) {
            adapter.data.filter {
                it.isNotBlank()
            }.run {
                // For entries ["", "fever", " "] the notes sent are ["fever"]. For ["", " "] every
                // entry is blank, so notes becomes null.
                if (isNotEmpty()) {
                    adapter.data.filter {
                        it.isNotBlank()
                    }
                } else null
            }
        } else null
        // The request goes out before the local validation calls below. Those calls only feed the
        // flows that draw error states on the fields.
        viewModel.addAnimal(
            name = binding.etAnimalName.text.toString(),
            type = binding.etAnimalType.text.toString(),
            passportNo = binding.etPassportNum.text.toString(),
            notes = listRecoverHistory
        )


        // Checks the current name at once. On the first submit it also attaches a watcher, so the
        // name is rechecked on each later keystroke.
        viewModel.isValidName(binding.etAnimalName.text.toString())
        if (!watchersAdded) binding.etAnimalName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.isValidName(s.toString())
            }


        })

        // Same pattern for the type field: an immediate check, then a keystroke watcher attached
        // once.
        viewModel.isValidTypeFlow(binding.etAnimalType.text.toString())
        if (!watchersAdded) binding.etAnimalType.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.isValidTypeFlow(s.toString())
            }

        })

        // Same pattern for the passport number field.
        viewModel.isValidPassportFlow(binding.etPassportNum.text.toString())
        if (!watchersAdded) binding.etPassportNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.isValidPassportFlow(s.toString())
            }

        })
        // Set only after all three watchers are attached, so each of them is added in the same
        // first call.
        watchersAdded = true
    }

    private fun observeNameValidation() {
        // Tied to the view's lifecycle, so collection pauses below STARTED, resumes on return and
        // ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidNameFlow.collect { validation ->
                    if (validation is ClinicViewModel.Validation.IsValid) {
                        // Only the IsValid variant is drawn; any other Validation value is
                        // ignored. tvErrorAnimal is the error view paired with the name field.
                        binding.etAnimalName.validateText(
                            validation.isValid,
                            null,
                            binding.tvErrorAnimal
                        )
                    }
                }
            }
        }
    }

    private fun observeTypeValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidTypeFlow.collect { validation ->
                    if (validation is ClinicViewModel.Validation.IsValid) {
                        // Same handling as the name field, paired with tvErrorType.
                        binding.etAnimalType.validateText(
                            validation.isValid,
                            null,
                            binding.tvErrorType
                        )
                    }
                }
            }
        }
    }

    private fun observePassportValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPassportFlow.collect { validation ->
                    if (validation is ClinicViewModel.Validation.IsValid) {
                        // Same handling for the passport number, paired with tvErrorPassport.
                        binding.etPassportNum.validateText(
                            validation.isValid,
                            null,
                            binding.tvErrorPassport
                        )
                    }
                }
            }
        }
    }

}

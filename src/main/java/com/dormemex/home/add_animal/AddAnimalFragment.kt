/*
 * Shows a form for an animal's name, type and passport number plus a growable list of note rows,
 * and submits them through ClinicViewModel. onViewCreated wires the toolbar and buttons, starts
 * three validation collectors, listens for the add result and seeds the list. Pressing complete
 * sends the request, validates each field once, and from then on attaches text watchers that
 * revalidate on every keystroke. The collectors render each result into that field's error view
 * while the view is at least STARTED. A successful add shows a message and navigates back.
 */
package com.dormemex.home.add_animal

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
class AddAnimalFragment : Hilt_AddAnimalFragment(R.layout.fragment_add_animal){

    private val viewModel: ClinicViewModel by viewModels()
    /**
     * Ensures each EditText gets its watcher only once, however many times complete is pressed.
     */
    private var watchersAdded = false
    private val binding by FragmentViewBindingDelegate(FragmentAddAnimalBinding::class.java, this)
    private val adapter by lazy { AnimalAdapter() }
    /**
     * Backing list handed to the adapter in handleRec; each entry is the text of one note row.
     */
    private val data: MutableList<String> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset per view because a recreated view has new EditTexts with no watchers attached yet.
        watchersAdded = false
        setupToolbar()
        setupActions()
        handleValidationObservers()
        handleFlowAnimal()
        handleRec()
    }

    private fun handleRec() {
        binding.rvRecover.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecover.adapter = adapter
        // Seeds one empty entry so the list starts with a single blank row to type into.
        data.add("")
        adapter.swapData(data)
    }

    private fun handleFlowAnimal() {
        // Only the success case is handled here; after the message the fragment leaves the screen,
        // so the form is not reused.
        handleSharedFlow(viewModel.animalFlow, onSuccess = {
            showSuccessMsg(getString(R.string.animal_added_successfully))
            findNavController().navigateUp()
        })
    }

    private fun handleValidationObservers() {
        observeNameValidation()
        observeTypeValidation()
        observePassportValidation()
    }

    private fun setupToolbar() {
        binding.toolbarDetails?.tvTitle!!.text = getString(R.string.add_animal)
        // Back arrow pops this screen without sending anything.
        binding.toolbarDetails?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupActions() {
        binding.addAnimalBtn.setOnClickListener {
            data.apply {
                // Appends a blank entry to the adapter's list, then tells the adapter to insert a
                // row at the last index of data.
                adapter.data.add("")
                adapter.insertItem(data.size-1, "")
            }
        }
        binding.completeBtn.setOnClickListener {
            sendRequestAnimal()
        }
    }

    private fun sendRequestAnimal() {
        // Blank note rows are dropped; no notes at all are sent as null
        viewModel.addAnimal(
            binding.etAnimalName.text.toString(),
            binding.etAnimalType.text.toString(),
            binding.etPassportNum.text.toString(),
            if (adapter.data.isEmpty()) null else {
                // Keeps only non-blank rows, so ["", "flea", " "] sends ["flea"], while ["", " "]
                // filters to empty and sends null.
                if (adapter.data.filter { it.isNotBlank() }.isNotEmpty())
                    adapter.data.filter { it.isNotBlank() }
                else
                    null
            }
        )
        // Validates the current text right away so errors appear even for fields the user never
        // touched.
        viewModel.isValidName(binding.etAnimalName.text.toString())
        // Watchers are attached only on the first submit, so typing before that shows no
        // validation errors.
        if (!watchersAdded) binding.etAnimalName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidName(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        viewModel.isValidTypeFlow(binding.etAnimalType.text.toString())
        if (!watchersAdded) binding.etAnimalType.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidTypeFlow(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        viewModel.isValidPassportFlow(binding.etPassportNum.text.toString())
        if (!watchersAdded) binding.etPassportNum.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidPassportFlow(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Set after all three watchers are attached so later submits only revalidate and send.
        watchersAdded = true
    }

    private fun observeNameValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; the view
            // lifecycle scope ends it with the view, so binding is not touched after destruction.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only IsValid results update the field; any other Validation state is ignored,
                // leaving the last shown error as it was.
                viewModel.isValidNameFlow.collect { validation ->
                    when (validation) {
                        is ClinicViewModel.Validation.IsValid -> {
                            // Passes the validity flag and this field's error view; the second
                            // argument is always null here.
                            binding.etAnimalName.validateText(
                                validation.isValid, null, binding.tvErrorAnimal,
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Same collection pattern as the name field, driven by isValidTypeFlow calls from
     * sendRequestAnimal and its watcher.
     */
    private fun observeTypeValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidTypeFlow.collect { validation ->
                    when (validation) {
                        is ClinicViewModel.Validation.IsValid -> {
                            binding.etAnimalType.validateText(
                                validation.isValid, null, binding.tvErrorType,
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Same pattern for the passport field, fed by isValidPassportFlow calls from sendRequestAnimal
     * and its watcher.
     */
    private fun observePassportValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPassportFlow.collect { validation ->
                    when (validation) {
                        is ClinicViewModel.Validation.IsValid -> {
                            binding.etPassportNum.validateText(
                                validation.isValid, null, binding.tvErrorPassport,
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}

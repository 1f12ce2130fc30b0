/*
 * Shows the user's animals in a list. It asks ClinicViewModel to load them, listens on that view
 * model's animal flow, and feeds each successful result into MyAnimalsAdapter. The toolbar back
 * arrow pops the back stack, and the add button opens the add-animal screen through the global
 * action id.
 */
package com.dormemex.home.animals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.animals.Animals
import com.dormemex.app.data.model.animals.AnimalsModel
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentAnimalsBinding
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AnimalsFragment : Hilt_AnimalsFragment(R.layout.fragment_animals) {
    private val clinicViewModel by viewModels<ClinicViewModel>()
    private val binding by FragmentViewBindingDelegate(FragmentAnimalsBinding::class.java, this)
    /**
     * Lazy, so a single adapter is created per fragment instance and reused each time the view is
     * set up.
     */
    private val adapter by lazy {
        MyAnimalsAdapter()
    }

    /**
     * The RecyclerView gets its adapter before the request is sent and the flow is collected, so a
     * result that arrives early already has a list to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRec()
        sendRequest()
        handleObservable()
        setupAction()
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbarAddress.apply {
            tvTitle.text = getString(R.string.animals)
            ivBack.setOnClickListener { findNavController().navigateUp() }
        }
    }

    private fun setupAction() {
        binding.addAnimalBtn.setOnClickListener {
            findNavController().navigate(R.id.action_global_addAnimalFragment2)
        }
    }

    private fun handleObservable() {
        // The success value is cast to AnimalsModel; any other type makes the cast throw.
        handleSharedFlow(clinicViewModel.animalFlow, onSuccess = {
            handleAnimals((it as AnimalsModel).records)
        })
    }

    /**
     * Null records leave the list as it was, while an empty list clears it.
     */
    private fun handleAnimals(records: List<Animals>?) {
        records?.let {
            adapter.swapData(it)
        }
    }

    private fun sendRequest() {
        clinicViewModel.animals()
    }

    private fun setupRec() {
        binding.rvAddresses.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AnimalsFragment.adapter
        }
    }
}

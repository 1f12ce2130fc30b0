/*
 * Shows the intro screen's three choices: skip straight to the home activity, or go to the
 * register or login destination. The view binding exists only between onViewCreated and
 * onDestroyView. A back press finishes the whole activity rather than popping the back stack.
 */
package com.dormemex.authfeature.intro

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.dormemex.app.base.BaseFragment
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentIntroBinding
import com.dormemex.utils.extention.startActivityWithAnimationOutPackage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class IntroFragment : Hilt_IntroFragment(R.layout.fragment_intro) {
    /**
     * Nullable so onDestroyView can clear it and drop the old views. The click setup reaches it
     * through safe calls.
     */
    private var binding: FragmentIntroBinding? = null
    private val viewModel by viewModels<IntroViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroBinding.bind(view)
        setupActions()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view and not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }

    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun handleBack() {
        requireActivity().finish()
    }

    private fun observeBranch() {

        handleSharedFlow(viewModel.branchFlow, onSuccess = {
            requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
            requireActivity().finish()
        })
    }

    private fun setupActions() {
        binding?.skipLay?.setOnClickListener {
            // Starts the home activity by its class name and finishes this one, so back does not
            // return to the intro.
            requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
            requireActivity().finish()
        }
        binding?.registerLay?.setOnClickListener {
            findNavController().navigate(R.id.action_global_registerFragment)
        }
        binding?.loginLay?.setOnClickListener {
            findNavController().navigate(R.id.action_global_loginFragment)
        }
    }
}

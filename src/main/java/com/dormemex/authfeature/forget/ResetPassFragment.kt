/*
 * Collects a new password and its confirmation, submits them with a reset code taken from the
 * fragment arguments, and opens the home activity when the reset succeeds. Shared activity-scoped
 * ForgetViewModel state links the pieces: the button handler pushes input into the view model,
 * while three lifecycle-bound collectors read back request state and per-field validation results.
 * Validation first runs on the first submit tap, after which text watchers re-run it on every
 * keystroke.
 */
package com.dormemex.authfeature.forget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentResetPassBinding
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.startActivityWithAnimationOutPackageFinishBackStack
import com.dormemex.utils.extention.validateText
import com.dormemex.utils.extention.validateTextPass
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_ResetPassFragment superclass, which itself extends BaseFragment, so
 * members such as showProgress and getBaseRepository come from there.
 */
@AndroidEntryPoint(BaseFragment::class)
class ResetPassFragment : Hilt_ResetPassFragment(R.layout.fragment_reset_pass) {
    private val binding by FragmentViewBindingDelegate(FragmentResetPassBinding::class.java, this)
    /**
     * activityViewModels shares one ForgetViewModel with the other fragments of the hosting
     * activity, so state set on earlier screens of the flow is visible here.
     */
    private val viewModel:ForgetViewModel by activityViewModels()
    /**
     * Tracks whether text watchers are already attached to the current view's fields, so repeated
     * taps on the button do not stack duplicate watchers.
     */
    private var watchersAdded = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has fresh EditText instances with no watchers, so the flag is cleared
        // to let the next tap attach them again.
        watchersAdded = false
        observeNavigation()
        observeValidationPass()
        observeConfirmValidationPass()
        setupActions()
        setupHint()
    }

    private fun setupHint() {
        binding.etPass.validateTextPass("", getBaseRepository(requireContext()).lang)
        binding.etConfPass.validateTextPass("", getBaseRepository(requireContext()).lang)
    }


    private fun observeNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of a previous state when a newer one arrives, and
                // repeatOnLifecycle stops collecting below STARTED and resumes on the next start.
                viewModel.resetFlow.collectLatest { state ->
                  when(state){
                      is NetWorkState.Loading -> showProgress()
                      is NetWorkState.StopLoading -> hideProgress()
                      is NetWorkState.Success<*> -> {
                          handleNavigation(state.data as RegisterModel)
                      }
                      is NetWorkState.Error -> {
                          // Only errors that handleErrorGeneral maps to a key/value entry reach
                          // the branches below; a null result shows nothing further here.
                          handleErrorGeneral(state.th)?.let { er ->
                              // password errors are shown under the password field
                              if (er.key == "password"){
                                  binding.tvErrorPass.text = er.value
                                  binding.etPass.validateText(false, null, binding.tvErrorPass)
                              }else {
                                  showErrorMessage(er.value)
                              }
                          }
                      }
                      else -> {}
                  }

                }
            }
        }
    }

    private fun handleNavigation(resp: RegisterModel) {
       showSuccessMsg(getString(R.string.reset_password_succssfully))
            navigateHome()
    }

    private fun navigateHome() {
        // The target activity is named by its fully qualified class name string, so no
        // compile-time dependency on the home module is needed.
        requireActivity().startActivityWithAnimationOutPackageFinishBackStack("com.dormemex.home.HomeActivity")
        // Finishing this activity keeps Back from returning to the reset screen after success.
        requireActivity().finish()
    }

    private fun observeValidationPass() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPassFlow().collect { validation ->
                    if (validation is ForgetViewModel.Validation.IsValid){
                        binding.etPass.validateText(validation.isValid, null, binding.tvErrorPass)
                    }
                }
            }
        }
    }

    private fun observeConfirmValidationPass() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidConfirmPassFlow().collect { validation ->
                    if (validation is ForgetViewModel.Validation.IsValid){
                       binding.etConfPass.validateText(validation.isValid, null, binding.tvErrorConfPass)
                    }
                }
            }
        }
    }

    private fun setupActions() {
        binding.completeBtn.setOnClickListener {
            // The fragment must be opened with a non-null "code" string argument; otherwise this
            // line throws before the request is sent.
            viewModel.sendRequestResetCode(binding.etPass.getContent(),binding.etConfPass.getContent(),arguments?.getString("code")!!)
            // Validating right away shows errors on the first tap, before the user has typed
            // anything further.
            viewModel.isValidPass(binding.etPass.getContent())
            if (!watchersAdded) binding.etPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    viewModel.isValidPass(text.toString())
                }
                override fun afterTextChanged(p0: Editable?) {

                }
            })
            viewModel.isValidConfirmPass(binding.etPass.getContent(),binding.etConfPass.getContent())
            if (!watchersAdded) binding.etConfPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The confirmation check pairs the new confirmation text with the password
                    // field's current content, so a mismatch updates as either side is typed into.
                    viewModel.isValidConfirmPass(binding.etPass.getContent(),text.toString())
                }
                override fun afterTextChanged(p0: Editable?) {
                }
            })
            watchersAdded = true
        }
        binding.ivBack.setOnClickListener {
            // Pops this destination off the navigation back stack.
            findNavController().navigateUp()
        }

    }
}

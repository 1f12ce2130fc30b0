/*
 * Lets the user request a password reset code by phone number or email, using a ForgetViewModel
 * shared across the activity. Tapping the button sends the input and validates it as a phone
 * number, then keeps re-validating on every keystroke. On success from userFlow, the entered value
 * is stored in the view model and passed to the verify-code screen under the "phoneOrMail" key.
 * Errors keyed to the input field are shown beneath it, and any other error appears as a general
 * message.
 */
package com.dormemex.authfeature.forget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentForgetPassEmailBinding
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel.Validation
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.validateText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ForgetPassFragment : Hilt_ForgetPassFragment(R.layout.fragment_forget_pass_email) {
    private val binding by FragmentViewBindingDelegate(FragmentForgetPassEmailBinding::class.java, this)
    /**
     * Scoped to the activity, so phoneOrMail set here stays on the same ViewModel instance that
     * other fragments of this activity obtain.
     */
    private val viewModel by activityViewModels<ForgetViewModel>()
    /**
     * Guards against adding the phone TextWatcher more than once to the current EditText.
     */
    private var watchersAdded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has a fresh EditText with no watcher, so the flag must be cleared or
        // the first tap after returning would skip attaching it.
        watchersAdded = false
        observeNavigation()
        observeValidationPhone()
        setupActions()
    }

    private fun observeNavigation() = handleSharedFlow(viewModel.userFlow,
        onSuccess = { handleNavigation(it as String) },
        onError = {
            handleErrorGeneral(it)?.apply {
                // Field errors are shown under the input, anything else as a general message
                when (key) {
                    "mail", "email", "phone" -> {
                        // The message text is set first so that validateText, called with false,
                        // marks the field invalid and shows this error view.
                        binding.tvErrorPhone.text = value
                        binding.etMailOrPhone.validateText(false, null, binding.tvErrorPhone)
                    }
                    else -> showErrorMessage(value)
                }
            }
        }
    )

    private fun handleNavigation(code: String) {
        // The field is read again when the request succeeds, not when it was sent, so
        // navigateToCode bundles the current contents.
        viewModel.setPhoneOrMail(binding.etMailOrPhone.getContent())
        showSuccessMsg(getString(R.string.success_code) + " ")
        navigateToCode()
    }

    private fun navigateToCode() {
        findNavController().navigate(
            R.id.action_forgetFragment_to_verifyCodeFragment,
            bundleOf("phoneOrMail" to viewModel.phoneOrMail)
        )
    }

    private fun observeValidationMail() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when it stops
            // and restarts when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidEmailFlow().collect {
                    // Only IsValid results update the field, and any other Validation value is
                    // ignored.
                    if (it is Validation.IsValid)
                        binding.etMailOrPhone.validateText(it.isValid(), null, binding.tvErrorPhone)
                }
            }
        }
    }

    private fun observeValidationPhone() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPhoneFlow().collect {
                    if (it is Validation.IsValid)
                        binding.etMailOrPhone.validateText(it.isValid(), null, binding.tvErrorPhone)
                }
            }
        }
    }

    private fun setupActions() {
        binding.completeBtn.setOnClickListener { sendRequestPhone() }
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
    }

    private fun sendRequestPhone() {
        viewModel.sendRequestPhoneOrEmail(binding.etMailOrPhone.getContent())
        // Validating right away shows the state of the text already entered, before the watcher
        // reacts to any typing.
        viewModel.isValidPhone(binding.etMailOrPhone.getContent())
        // Without the flag, each tap would add another watcher, and every keystroke would then
        // trigger isValidPhone once per tap.
        if (!watchersAdded) binding.etMailOrPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidPhone(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Set after the first attachment and kept until the next onViewCreated.
        watchersAdded = true
    }

    private fun sendRequestEmail() {
        // The email counterpart of sendRequestPhone, which validates as email instead.
        viewModel.sendRequestPhoneOrEmail(binding.etMailOrPhone.getContent())
        viewModel.isValidMail(binding.etMailOrPhone.getContent())
        // No watchersAdded check here, so each call attaches another watcher.
        binding.etMailOrPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.isValidMail(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}

/*
 * Runs the registration screen: it prefills the form from an optional JSON user in the "social"
 * argument, sends the form to RegisterViewModel on each tap of the register button, and shows the
 * results. Validation results come back on per-field view-model flows. This fragment collects them
 * on the view lifecycle and paints each field and its error text view. The first tap also attaches
 * text watchers, so later edits re-run validation as the user types. The register result flow and
 * the userNavigation flow both route the user to the home activity or to the verification screen,
 * based on isOtpVerified; server errors go to the matching field by key.
 */
package com.dormemex.authfeature.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.UserModel
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentRegiterBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.startActivityWithAnimationOutPackageFinishBackStack
import com.dormemex.utils.extention.validateText
import com.dormemex.utils.extention.validateTextPass
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class RegisterFragment : Hilt_RegisterFragment(R.layout.fragment_regiter){
    private val binding by FragmentViewBindingDelegate(FragmentRegiterBinding::class.java, this)
    /**
     * The view model is obtained with viewModels(), so it is scoped to this fragment and survives
     * view recreation, while the binding and the watchers belong to one view instance.
     */
    private val viewModel:RegisterViewModel by viewModels()
    /**
     * Makes the register handler attach text watchers only once per view; it is reset in
     * onViewCreated because a recreated view has fresh EditTexts that carry no watchers.
     */
    private var watchersAdded = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchersAdded = false
        // When present, the "social" argument holds a UserModel as JSON; without it user is null,
        // and handleSocialData then sets null text on the fields, which leaves them empty.
        val userJson = arguments?.getString("social")
        val user = if (userJson != null) {
            Gson().fromJson(userJson, UserModel::class.java)
        } else {
            null
        }
        handleSocialData(user)
        // The collectors are launched on viewLifecycleOwner, so they are cancelled with the view
        // and started again each time a new view is created.
        setupObservables()
        observeRegister()
        setupController()
        observeNavigation()

        // Each check or uncheck feeds the term flow directly, so observeTermValidation can react
        // before any register tap.
        binding.cbTerms.setOnCheckedChangeListener { _, checked ->
            viewModel.isValidTermFlow(checked)
        }

        setupHint()

    }

    private fun handleSocialData(user: UserModel?) {
        binding.etEmail.setText(user?.email)
        binding.etPhone.setText(user?.phoneNumber)
        // Prefers firstName and falls back to name; for example firstName null and name "Sam" puts
        // "Sam" in the field.
        binding.etFName.setText(user?.firstName ?: user?.name)

    }

    private fun setupController() {

        //        register
        binding.registerBtn.setOnClickListener {
            // The request is sent first. Then each field's validation flow is fed its current
            // text, so every error view reflects the content submitted on this tap.
            viewModel.sendRequestRegister(
                binding.etFName.getContent(),
                binding.etPhone.getContent(),
                binding.etEmail.getContent(),
                binding.etPass.getContent(),
                binding.etConfirmPass.getContent(),
                binding.cbTerms.isChecked
            )

            viewModel.isValidFNameFlow(binding.etFName.getContent())
            // Watchers are added only on the first tap, so fields stay unmarked while the user
            // first fills the form and are re-checked on every keystroke after the first submit;
            // later taps just re-run the checks.
            if (!watchersAdded) binding.etFName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.isValidFNameFlow(text.toString())
                }
                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Re-sends the checkbox state, so an unchecked box shows the accept-terms message
            // again on every tap.
            viewModel.isValidTermFlow(binding.cbTerms.isChecked)

            viewModel.isValidPhoneFlow(binding.etPhone.getContent())
            if (!watchersAdded) binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.isValidPhoneFlow(text.toString())
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })

            viewModel.isValidMailFlow(binding.etEmail.getContent())
            if (!watchersAdded) binding.etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.isValidMailFlow(text.toString())
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })


            viewModel.isValidPassFlow(binding.etPass.getContent())
            if (!watchersAdded) binding.etPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.isValidPassFlow(text.toString())
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Confirmation is judged against the password's text at this moment.
            viewModel.isValidConfirmPassFlow(binding.etPass.getContent(),binding.etConfirmPass.getContent())
            if (!watchersAdded) binding.etConfirmPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // This watcher reads etPass on each keystroke in the confirm field, but edits
                    // made only to etPass do not re-run the confirm check.
                    viewModel.isValidConfirmPassFlow(binding.etPass.getContent(),text.toString())
                }
                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Set after all five watchers are in place; from then on a tap only sends the request
            // and re-validates.
            watchersAdded = true



        }

        binding.tvTerms.setOnClickListener {
            findNavController().navigate(R.id.action_global_termsFragment)
            // Puts the term flow back to idle when the terms screen opens; observeTermValidation
            // makes the same call after showing its error.
            viewModel.idleTermFlow()
        }

        binding.loginBtn.setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_loginFragment)

        }

    }




    private fun setupHint() {
        // Both password fields go through validateTextPass with an empty string and the language
        // read from getBaseRepository; this runs once per view creation.
        binding.etPass.validateTextPass("",getBaseRepository(requireContext()).lang)
        binding.etConfirmPass.validateTextPass("",getBaseRepository(requireContext()).lang)

    }


    private fun setupObservables() {
        observeFNameValidation()
        observePhoneValidation()
        observeEmailValidation()
        observePassValidation()
        observeConfirmPassValidation()
        observeTermValidation()

    }


    private fun observeFNameValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With STARTED, collection stops while the fragment is stopped and starts again on
            // return. Only IsValid emissions are painted; other Validation states leave the field
            // as it is.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidFNameFlow().collect { isValidFNameFlow ->
                    if (isValidFNameFlow is RegisterViewModel.Validation.IsValid) {
                        binding.etFName.validateText(
                                isValidFNameFlow.isValid,
                                errorMessage = null,
                                builder = binding.tvErrorFName
                        )
                    }
                }
            }
        }
    }

    private fun observePhoneValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPhoneFlow().collect { isValidPhoneFlow ->
                    if (isValidPhoneFlow is RegisterViewModel.Validation.IsValid) {
                        binding.etPhone.validateText(
                                isValidPhoneFlow.isValid,
                                errorMessage = null,
                                builder = binding.tvErrorPhone

                        )
                    }
                }
            }
        }
    }

    private fun observeEmailValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidEmailFlow().collect { isValidEmail ->
                    if (isValidEmail is RegisterViewModel.Validation.IsValid) {
                        binding.etEmail.validateText(
                                isValidEmail.isValid,
                                errorMessage = null,
                                builder = binding.tvErrorMail
                        )
                    }
                }
            }
        }
    }

    private fun observePassValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPassFlow().collect { isValidPass ->
                    if (isValidPass is RegisterViewModel.Validation.IsValid) {
                        // The error text is picked before validateText runs, so the builder view
                        // holds the right message: a non-empty password gets check_field_pass, an
                        // empty one gets error_password.
                        if(binding.etPass.text?.isNotEmpty()==true)
                        binding.tvErrorPass.text =getString(R.string.check_field_pass)
else
    binding.tvErrorPass.text =getString(R.string.error_password)
                        binding.etPass.validateText(
                                isValidPass.isValid,
                                errorMessage = null,
                                builder = binding.tvErrorPass
                        )
                    }
                }
            }
        }
    }

    private fun observeConfirmPassValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidConfirmPassFlow().collect { isValidConfirmPass ->
                    if (isValidConfirmPass is RegisterViewModel.Validation.IsValid) {
                        binding.etConfirmPass.validateText(
                                isValidConfirmPass.isValid,
                                errorMessage = null,
                                builder = binding.tvErrorConfirmPass
                        )
                    }
                }
            }
        }
    }


    private fun observeTermValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the field observers, this one collects from CREATED, so a term emission is
            // still handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isValidTermFlow().collect { isValidTermFlow ->
                    if (isValidTermFlow is RegisterViewModel.Validation.IsValid) {
                        if (!isValidTermFlow.isValid) {
                            // An IsValid(false) shows the accept-terms message and then idles the
                            // flow right away; IsValid(true) only writes a log line.
                            showErrorMessage(getString(R.string.accept_terms))
                            viewModel.idleTermFlow()

                        }else    Log.e("terms","not error")
                    }
                }
            }
        }
    }

    // Handles the register response: navigates on success, shows field errors on failure
    private fun observeRegister() {
        // Success values are cast to UserModel before navigation. On error, idleErrorRegister is
        // called whether or not handleErrorGeneral produced a key/value pair; when it returns
        // null, nothing is shown.
        handleSharedFlow(
                flow = viewModel.userFlow,
                state = Lifecycle.State.CREATED,
                onSuccess = { response ->
                    handleNavigation(response as UserModel)
                },
                onError = { error ->
                    handleErrorGeneral(error)?.let {
                        // The keys "fistName", "phone", "email" and "password" put the server text
                        // into that field's error view and mark the field invalid. Any other key,
                        // for example "terms", shows the text as a general message.
                        when (it.key) {
                            "fistName" -> {
                                binding.tvErrorFName.text = it.value
                                binding.etFName.validateText(
                                        errorValid = false,
                                        errorMessage = null,
                                        builder =  binding.tvErrorFName)
                            }
                            "phone" -> {
                                binding.tvErrorPhone.text = it.value
                                binding.etPhone.validateText(
                                        errorValid = false,
                                        errorMessage = null,
                                        builder = binding.tvErrorPhone)

                            }
                            "email" -> {
                                binding.tvErrorMail.text = it.value
                                binding.etEmail.validateText(
                                        errorValid = false,
                                        errorMessage = null,
                                        builder = binding.tvErrorMail)
                            }
                            "password" -> {
                                binding.tvErrorPass.text = it.value
                                binding.etPass.validateText(
                                        errorValid = false,
                                        errorMessage = null,
                                        builder = binding.tvErrorPass)
                            }

                            else -> showErrorMessage(it.value)
                        }
                    }
                    viewModel.idleErrorRegister()
                }
        )
    }

    /**
     * Only isOtpVerified == true leads to home. False or null both open the verification screen;
     * for example, a response with isOtpVerified null goes to verifyUserFragment.
     */
    private fun handleNavigation(userModel: UserModel) {
        Log.e("otp",userModel.isOtpVerified.toString())
        if (userModel.isOtpVerified == true) {
            navigateToActivation(userModel)
        } else {
            findNavController().navigate(
                    R.id.action_global_verifyUserFragment,
                    bundleOf(Bundle_Keys.PHONE_MAIL to binding.etPhone.getContent())

            )
        }
    }

    private fun observeNavigation() {
        // Applies the same home-or-verify rule as handleNavigation, but to userNavigation
        // emissions, which can arrive without a register tap on this view.
        handleFlow(
                flow = viewModel.userNavigation,
        ) { data ->
            if (data.isOtpVerified == true) {
                navigateToActivation(data)
            } else {
                findNavController().navigate(
                        R.id.action_global_verifyUserFragment,
                        bundleOf(Bundle_Keys.PHONE_MAIL to binding.etPhone.getContent())
                )
            }
        }


    }

    private fun navigateToActivation(userModel: UserModel) {
        requireActivity().apply {
            // The home activity is named by a string of its fully qualified class name, so a
            // rename of that class is not caught at compile time.
            startActivityWithAnimationOutPackageFinishBackStack("com.dormemex.home.HomeActivity")
        }
        // The current activity is then finished explicitly, so back does not return to the auth
        // screens.
        requireActivity().finish()
    }
}

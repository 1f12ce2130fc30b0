/*
 * Lets the user change a password from three fields (old, new, confirm) by passing them to
 * ForgetViewModel's update request when save is tapped. The result comes back through updateFlow.
 * Loading states toggle the progress indicator, success shows a message and closes the screen, and
 * errors go to the general error handler. Three more collectors read the per-field validation
 * flows and mark each field with its own error view. Every collector runs only while the fragment
 * is at least STARTED, and the save click also wires live revalidation of the fields.
 */
package com.dormemex.home.menu.change_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentChangePassBinding
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.validateText
import com.dormemex.utils.extention.validateTextPass
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ChangePassFragment : Hilt_ChangePassFragment(R.layout.fragment_change_pass) {
    private val binding by FragmentViewBindingDelegate(FragmentChangePassBinding::class.java, this)
    private val viewModel: ForgetViewModel by viewModels()
    /**
     * Guards against stacking TextWatchers. Without it each save click would add another set, and
     * every keystroke would then run the same validation once per past click.
     */
    private var watchersAdded = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here because a recreated view has new EditTexts with no watchers attached, while
        // this fragment instance and its fields can outlive the old view.
        watchersAdded = false
        setupToolbar()
        setupToolbar()
        observeValidationOldPass()
        observeValidationNewPass()
        observeConfirmValidationPass()
        observeNavigation()
        setupObserveHint()
        setupActions()
    }
    private fun setupObserveHint() {
        // The same hint setup is applied to all three fields, each with an empty string and the
        // language read from getBaseRepository.
        binding?.etOldPass?.validateTextPass("",getBaseRepository(requireContext()).lang)
        binding?.etNewPass?.validateTextPass("",getBaseRepository(requireContext()).lang)
        binding?.etConfirmPass?.validateTextPass("",getBaseRepository(requireContext()).lang)
    }

    private fun setupToolbar() {
        binding?.toolbar?.tvTitle?.text = getString(R.string.change_password)
        binding?.toolbar?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    private fun observeNavigation() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
            // starts it again on return, so progress, messages and navigation are never driven
            // while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // With collectLatest, if a new state arrives while the previous one is still being
                // handled, that handling is cancelled.
                viewModel.updateFlow.collectLatest {
                    when(it){
                        is NetWorkState.Loading -> showProgress()
                        is NetWorkState.StopLoading->hideProgress()
                        is NetWorkState.Success<*> ->{
                            showSuccessMsg(getString(R.string.pass_updated_successfully))
                            // On success the screen closes by moving up one destination, the same
                            // action as the toolbar back arrow.
                            findNavController().navigateUp()
                        }
                        is NetWorkState.Error -> handleErrorGeneral(it.th)
                        else -> {}
                    }
                }
            }
        }
    }
    private fun setupActions(){
        binding.saveBtn.setOnClickListener {
            // The request receives the current contents of all three fields before this handler
            // runs any validation, so rejecting bad input is up to sendRequestUpdate.
            viewModel.sendRequestUpdate(binding.etOldPass.getContent(), binding.etNewPass.getContent(), binding.etConfirmPass.getContent())

            // Live validation of the fields is wired up on the first save click
            viewModel.isValidPass(binding.etOldPass.getContent())
            // The if covers only the watcher registration. The immediate isValidPass call above it
            // still runs on every click.
            if (!watchersAdded) binding.etOldPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The whole current text is passed, so each keystroke revalidates the full
                    // field rather than the change.
                    viewModel.isValidPass(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            viewModel.isValidNewPass(binding.etNewPass.getContent())
            if (!watchersAdded) binding.etNewPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.isValidNewPass(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Confirmation is checked against the new-password field, not the old one.
            viewModel.isValidConfirmPass(binding.etNewPass.getContent(), binding.etConfirmPass.getContent())
            if (!watchersAdded) binding.etConfirmPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The new password is reread from its field on every keystroke, so the
                    // comparison always uses its latest value.
                    viewModel.isValidConfirmPass(binding.etNewPass.getContent(),text.toString())
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            // Set only after all three watchers are attached, so later clicks just revalidate.
            watchersAdded = true
        }

    }


    private fun observeValidationOldPass() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.isValidPassFlow().collect {
                    // Only IsValid results touch the UI. Any other Validation state is ignored, so
                    // the field keeps its last valid or error look.
                    if (it is ForgetViewModel.Validation.IsValid) {
                        binding.etOldPass.validateText(it.isValid, null, binding.tvErrorPass)
                    }
                }
            }
        }
    }
    private fun observeValidationNewPass() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.isValidNewPassFlow().collect {
                    if (it is ForgetViewModel.Validation.IsValid) {
                        // Same pattern as the old-password observer, but it writes to the
                        // new-password field and its own error view.
                        binding.etNewPass.validateText(it.isValid, null, binding.tvErrorNewPass)
                    }
                }
            }
        }
    }
    private fun observeConfirmValidationPass() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.isValidConfirmPassFlow().collect {
                    if (it is ForgetViewModel.Validation.IsValid) {
                        // The confirm field's error view reflects the match result computed in
                        // isValidConfirmPass.
                        binding.etConfirmPass.validateText(it.isValid, null, binding.tvErrorConfirmPass)
                    }
                }
            }
        }
    }

}

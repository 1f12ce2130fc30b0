/*
 * Shows the user's profile in an editable form and saves changes to name, phone, email and
 * picture. When the view is created it requests the profile and fills the fields, first from the
 * cached user and again when the response arrives. A picked image is shown at once and uploaded,
 * and the hash the upload returns is sent with the next save. Saving also runs validation on the
 * three fields and, on the first save of each view, adds text watchers so later typing revalidates
 * live. A successful edit shows a message and navigates back.
 */
package com.dormemex.home.menu.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.home.Image
import com.dormemex.authfeature.register.RegisterViewModel
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentProfileBinding
import com.dormemex.home.menu.MenuViewModel
import com.dormemex.utils.extention.convertFile
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.validateText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {
    /**
     * Stays null until an upload succeeds, so a save made before then sends a null image hash. It
     * is not reset in onViewCreated, so it outlives the view.
     */
    private var hashPart :String?= null
    /**
     * Prevents sendRequestEdit from stacking a new set of watchers on every save. It is reset to
     * false in onViewCreated because a new view has fresh fields with no watchers.
     */
    private var watchersAdded = false
    private val viewModel by viewModels<MenuViewModel>()
    /**
     * This view model is used here only for its field validation flows.
     */
    private val validationViewModel by viewModels<RegisterViewModel>()
    private val binding by FragmentViewBindingDelegate(FragmentProfileBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchersAdded = false
        setHeader()
        sendRequestProfile()
        // Fills the form from the cached user before the profile request returns; a visitor has
        // none.
        viewModel.user?.let { handleData(it) }
        setupActions()
        handleProfileObservable()
        handleValidations()
        handleEditObservable()
        handleUploadObservable()
    }

    private fun handleEditObservable() {
        // On success it shows the message first and then leaves the screen.
        handleSharedFlow(viewModel.editProfileFlow, onSuccess = {
            showSuccessMsg(getString(R.string.update_profile))
            findNavController().navigateUp()
        })
    }

    private fun handleUploadObservable() {
        handleSharedFlow(viewModel.uploadFlow, onSuccess = {
            hashPart = (it as List<Image>).first().hash
        })
    }

    private fun setHeader() {
        binding.toolbar.tvTitle.text = getString(R.string.personal_data)
    }


    private fun setupActions() {
        binding.saveBtn.setOnClickListener {
            sendRequestEdit()
        }
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.changeBtn.setOnClickListener {
            findNavController().navigate(R.id.action_global_changePassFragment)
        }
        binding.ivUpload.setOnClickListener {
            // The picker lets the user choose camera or gallery from a dialog and caps the result
            // at 512 by 512. Request code 330 must match the check in onActivityResult.
            ImagePicker.with(requireActivity())
                .maxResultSize(512, 512, true)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog {
                    startActivityForResult(it, 330)
                }
        }
    }

    private fun handleValidations() {
        observeFNameValidation()
        observePhoneValidation()
        observeEmailValidation()
    }

    private fun sendRequestEdit() {
        // The edit request goes out before validation runs, so it does not wait for or depend on
        // the validation results.
        viewModel.editProfile(
            fname = binding.etFName.getContent(),
            phone = binding.etPhone.getContent(),
            email = binding.etEmail.getContent(),
            imageHash = hashPart
        )
        // Feeding the current text shows each field's error state as soon as Save is pressed, even
        // if the user never typed in that field.
        validationViewModel.isValidFNameFlow(binding.etFName.getContent())
        if (!watchersAdded) binding.etFName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                validationViewModel.isValidFNameFlow(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        validationViewModel.isValidPhoneFlow(binding.etPhone.getContent())
        if (!watchersAdded) binding.etPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                validationViewModel.isValidPhoneFlow(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        validationViewModel.isValidMailFlow(binding.etEmail.getContent())
        if (!watchersAdded) binding.etEmail.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                validationViewModel.isValidMailFlow(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // This is set only after all three watchers are attached, so a second save adds none.
        watchersAdded = true
    }

    private fun sendRequestProfile() {
        viewModel.myProfile()
    }

    private fun handleProfileObservable() {
        // The response replaces the field contents, including anything typed before it arrived.
        handleStateFlow(viewModel.myProfileFlow, onSuccess = { data ->
            handleData(data as UserModel)
        })
    }

    private fun handleData(data: UserModel) {
        binding.apply {
            etFName.setText(data.name)
            etEmail.setText(data.email)
            etPhone.setText(data.phoneNumber)
            // The URL is null when the user has no image, and it is passed to loadImage unchanged.
            ivProfile.loadImage(data.image?.url)
        }
    }

    private fun observeFNameValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so hidden views get no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                validationViewModel.isValidFNameFlow().collect { value ->
                    when (value) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etFName.validateText(
                                value.isValid, null, builder = binding.tvErrorFName
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun observePhoneValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This follows the same pattern as the name field, with the error shown in
                // tvErrorPhone.
                validationViewModel.isValidPhoneFlow().collect { value ->
                    when (value) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etPhone.validateText(
                                value.isValid, null, builder = binding.tvErrorPhone
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun observeEmailValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This follows the same pattern, with the error shown in tvErrorMail.
                validationViewModel.isValidEmailFlow().collect { value ->
                    when (value) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etEmail.validateText(
                                value.isValid, null, builder = binding.tvErrorMail
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are required, so a cancelled picker or a result for another request code
        // does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 330) {
            val fileUri = data?.data!!
            // The picked image is shown locally right away, before the upload finishes.
            Glide
                .with(requireContext())
                .load(fileUri)
                .into(binding.ivProfile)
            // The file is wrapped as a multipart part under the key "uploads[]", and the upload is
            // sent from the callback once conversion completes.
            fileUri.convertFile(requireActivity(), fileKey = "uploads[]") {
                sendRequestUpload(it)
            }
        }
    }

    private fun sendRequestUpload(fileUri: MultipartBody.Part) {
        viewModel.uploadImg(fileUri)
    }

}

/*
 * Shows a contact screen that loads contact settings through MenuViewModel, fills the address,
 * mail, phone and social views, and lets the user send a message made of name, email, title and
 * body. init binds the layout first, then sets up the toolbar, fires the settings request,
 * attaches click listeners, prefills user data and starts the observers. Settings arrive on
 * contactsFlow and reach handleSocial, which stores them in fields that the click listeners read
 * only when tapped. Pressing send posts the four fields and starts validation; four coroutines
 * collect the view model's validation flows and mark each field, and a successful post shows a
 * message and closes the screen.
 */
package com.dormemex.home.menu.contact_us

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.model.settings.SettingsModel
import com.dormemex.app.data.model.settings.Social
import com.dormemex.authfeature.register.RegisterViewModel
import com.dormemex.home.R
import com.dormemex.home.databinding.ActivityContactUsBinding
import com.dormemex.home.menu.MenuViewModel
import com.dormemex.utils.IntentUtils
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImageWithCorner
import com.dormemex.utils.extention.validateText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity through the generated Hilt_ContactUsActivity base, which is handed
 * the layout id; BaseActivity calls init, where all setup happens.
 */
@AndroidEntryPoint(BaseActivity::class)
class ContactUsActivity :
    Hilt_ContactUsActivity(R.layout.activity_contact_us) {
    internal val viewModel by viewModels<MenuViewModel>()
    /**
     * Set true after the first send tap so the four TextWatchers are attached only once, however
     * many times send is pressed.
     */
    private var watchersAdded = false
    /**
     * settings and social stay null until the contacts request succeeds; until then every listener
     * that reads them falls back to an empty string.
     */
    private var settings: SettingsModel? = null
    private var social: Social? = null

    private lateinit var binding: ActivityContactUsBinding

    override fun init() {
        // Must run before every other step in init, since each of them reads binding.
        binding = ActivityContactUsBinding.bind(findViewById(R.id.rootView))
        handleToolbar()
        sendRequest()
        setupActions()
        setupUserData()
        setupObservables()
        observeNameValidation()
        observeTitleValidation()
        observeEmailValidation()
        observeBodyValidation()
    }

    private fun setupUserData() {
        // user may be null. In that case the field gets null text and is left empty.
        binding.etFName.setText(viewModel.user?.name)
        binding.etEmail.setText(viewModel.user?.email)
        binding.mapImageView.loadImageWithCorner(R.drawable.map,17,this)

    }

    private fun setupActions() {
        binding.ivFace.setOnClickListener {
            // social is read when the icon is tapped, not when the listener is set, so a tap after
            // handleSocial runs uses the loaded link.
            IntentUtils.openFacebookIntent(this, social?.facebook ?: "")
        }
        binding.mailLay.setOnClickListener {
            IntentUtils.openEmailIntent( settings?.email ?: "",this)
        }
        binding.tvPhone2.setOnClickListener {
            IntentUtils.callNumberIntent(this, settings?.phone ?: "")
        }
        binding.tvPhone2.setOnClickListener {
            IntentUtils.callNumberIntent(this, settings?.phone ?: "")
        }
        binding.whatsLay.setOnClickListener {
            IntentUtils.openWhatsappIntent(  settings?.whatsapp ?: "",this)
        }
        binding.mapImageView.setOnClickListener {
            val uri =
                "http://maps.google.com/maps?q=loc:" + settings?.lat + "," + settings?.lng + " (" + settings?.address + ")"
            // The URI holds lat,lng followed by the address in parentheses, e.g. lat 24.7, lng
            // 46.6 and address "Main St" give "...q=loc:24.7,46.6 (Main St)".
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Pins the intent to the Maps app's MapsActivity instead of letting the system pick a
            // handler for the link.
            intent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            startActivity(intent)
        }
        binding.ivTwitter.setOnClickListener {
            IntentUtils.openTwitterIntent(this, social?.twitter ?: "")
        }
        binding.ivInsta.setOnClickListener {
            IntentUtils.openInstagramIntent(this, social?.instagram ?: "")
        }
        binding.ivSnap.setOnClickListener {
            IntentUtils.openSnapAppIntent(this, social?.snapchat ?: "")
        }
        binding.ivYoutube.setOnClickListener {

            IntentUtils.openUrl(this, social?.youtube ?: "")

        }

        // After a send attempt, every field is validated now and again on each edit
        binding.sendBtn.setOnClickListener {
            viewModel.contactUsPost(
                binding.etFName.getContent(),
                binding.etEmail.getContent(),
                binding.etTitle.getContent(),
                binding.etBody.getContent()
            )

            // Each field is validated once right away with its current text, so errors show even
            // for fields the user never edited.
            viewModel.isValidNameFlow(binding.etFName.getContent())
            // The guard keeps a second tap from stacking another watcher on the same field, which
            // would run validation twice per keystroke.
            if (!watchersAdded) binding.etFName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Validates the full new text on every change, so an error clears as soon as
                    // the input becomes valid.
                    viewModel.isValidNameFlow(s.toString())
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            viewModel.isValidMailFlow(binding.etEmail.getContent())
            if (!watchersAdded) binding.etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    viewModel.isValidMailFlow(s.toString())
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            viewModel.isValidTitleFlow(binding.etTitle.getContent())
            if (!watchersAdded) binding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    viewModel.isValidTitleFlow(s.toString())
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })


            viewModel.isValidBodyFlow(binding.etBody.getContent())
            if (!watchersAdded) binding.etBody.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    viewModel.isValidBodyFlow(s.toString())
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
            // Set only after all four watchers exist; on a second tap the immediate validation
            // calls still run but no listeners are added.
            watchersAdded = true
        }

    }


    private fun observeNameValidation() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed, so the coroutine does not outlive the screen.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isValidNameFlow.collect {
                    // Only IsValid results update the field; every other Validation state is
                    // ignored.
                    when(it){
                        is RegisterViewModel.Validation.IsValid ->{
                            // The error TextView goes to validateText together with the result, so
                            // the extension can control both the input and its error label.
                            binding.etFName.validateText(it.isValid , null , binding.tvErrorFName)

                        }
                        else -> {}
                    }



                }
            }
        }
    }
    private fun observeTitleValidation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same pattern as the name observer, applied to the title field and its error
                // label.
                viewModel.isValidTitleFlow.collect {
                    when(it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etTitle.validateText(
                                it.isValid,
                                null,
                                binding.tvErrorTitle
                            )

                        }
                        else -> {}
                    }


                }
            }
        }
    }

    private fun observeEmailValidation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Results from the email check reach the email field and tvErrorMail here.
                viewModel.isValidEmailFlow.collect {
                    when(it){
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etEmail.validateText(it.isValid, null, binding.tvErrorMail)

                        }
                        else -> {}
                    }



                }
            }
        }
    }

    private fun observeBodyValidation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same pattern as the others, for the message body and tvErrorBody.
                viewModel.isValidBodyFlow.collect {
                    when(it) {
                        is RegisterViewModel.Validation.IsValid -> {
                            binding.etBody.validateText(
                                it.isValid,
                                null,
                                binding.tvErrorBody
                            )

                        }
                        else -> {}
                    }


                }
            }
        }
    }


    private fun setupObservables() {

        // The success payload is cast to ContactUsModel, and its record must be non-null here; the
        // !! throws if it is null.
        handleSharedFlow(viewModel.contactsFlow, onSuccess = {
            handleSocial((it as ContactUsModel).record!!)

        })

        // On a successful post the message is shown first, then onBackPressed leaves the screen.
        handleSharedFlow(viewModel.contactsPostFlow, onSuccess = {
            showSuccessMsg(getString(R.string.msg_sent_success))
            onBackPressed()

        })

    }

    /**
     * Called with the loaded settings; it updates the fields that the click listeners read and
     * fills or hides the contact views.
     */
    private fun handleSocial(settings: SettingsModel) {
        // Stored so the email, phone, WhatsApp and map listeners use these values on later taps.
        this.settings = settings
        this.social = settings.social
        binding.tvAddress.text = settings.contact?.address
        binding.tvMail.text = settings.contact?.email
        binding.tvPhone2.text = (settings.contact?.phoneNumber)
        // The WhatsApp number view is GONE when the number is null, empty or only spaces, and
        // VISIBLE otherwise.
        binding.tvPhoneWhats.visibility = if (settings.contact?.whatsappNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvPhoneWhats.text = (settings.contact?.whatsappNumber)
        // let runs only for a non-null address, so hide() is called for a present but blank value,
        // e.g. "" or "  ", while a null address leaves the layout as it is.
        settings.contact?.address?.let {
            if (it.isNullOrBlank()) {
                binding.addressLay.hide()
            }
        }
        settings.contact?.email?.let {
            if (it.isNullOrBlank()) {
                binding.mailLay.hide()
            }
        }
        // The social icons follow the same rule: twitter = "" hides ivTwitter, twitter = null
        // leaves it shown.
        settings.social?.twitter?.let {
            if (it.isNullOrBlank()) {
                binding.ivTwitter.hide()
            }
        }
        settings.social?.instagram?.let {
            if (it.isNullOrBlank()) {
                binding.ivInsta.hide()
            }
        }
        settings.social?.facebook?.let {
            if (it.isNullOrBlank()) {
                binding.ivFace.hide()
            }
        }
        settings.social?.snapchat?.let {
            if (it.isNullOrBlank()) {
                binding.ivSnap.hide()
            }
        }
        settings.social?.youtube?.let {
            if (it.isNullOrBlank()) {
                binding.ivYoutube.hide()
            }
        }
    }

    /**
     * Starts the contacts fetch; its result comes back through contactsFlow, which
     * setupObservables hands to handleSocial.
     */
    private fun sendRequest() {
        viewModel.contactUsContacts()
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.contact_us)
        // The toolbar back icon behaves the same as the system back action.
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
}

/*
 * Runs the address verification screen: the user types a 4-digit code, which is sent with the
 * address id through the activity-scoped AddressViewModel, and may ask for a new code once a
 * 60-second countdown ends. The phone or mail and the address id come from the fragment arguments.
 * ForgetViewModel holds the phone or mail, the validation state, the seconds left and the resent
 * code. When verifyFlow emits, the add form is reset and the user is sent on to an address screen.
 */
package com.dormemex.addressfeature.verfiy_address

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.dormemex.addressfeature.R
import com.dormemex.addressfeature.addresses.viewmodel.AddressViewModel
import com.dormemex.addressfeature.databinding.FragmentVerifyBinding
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class VerifyAddressFragment : Hilt_VerifyAddressFragment(R.layout.fragment_verify) {

    private val binding by FragmentViewBindingDelegate(FragmentVerifyBinding::class.java, this)
    /**
     * Replaced by the argument in onViewCreated and can become null. The click handlers then fall
     * back to "0", so the id must be a decimal integer string.
     */
    private var addressId: String? = "0"
    private val viewModel by activityViewModels<ForgetViewModel>()
    /** The add form's own instance, so the form reset below reaches it. */
    private val addressViewModel by activityViewModels<AddressViewModel>()
    /**
     * Assigned by startResendTimer during onViewCreated and replaced on every resend;
     * onDestroyView cancels only the latest instance.
     */
    private lateinit var timer: CountDownTimer
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setPhone, which formats it into the subtitle. A missing argument
        // gives an empty string.
        viewModel.phoneOrMail = arguments?.getString(Bundle_Keys.PHONE_MAIL) ?: ""
        addressId = arguments?.getString(Bundle_Keys.ADDRESS)
        setPhone()
        observeCode()
        observeValidation()
        observeResendCode()
        setupTimer()
        setupActions()
        setupToolbar()
        disable(binding.completeBtn)
        // The complete button is only enabled once the full 4-digit code is entered
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.otpView.text?.length == 4) {
                    enable(binding.completeBtn)
                } else {
                    disable(binding.completeBtn)

                }
            }

        })
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarAddress
        toolbar.tvTitle.text = getString(R.string.verify_address)
        toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setPhone() {
        binding.tvSubTitle.text = getString(R.string.phone_verify_hint).format(viewModel.phoneOrMail)
    }

    private fun observeValidation() {
        // Only an IsValid result that reports the code invalid shows an error; any other state is
        // ignored.
        handleFlow(viewModel.isValidCode(), Lifecycle.State.CREATED) {
            if (it is ForgetViewModel.Validation.IsValid) {
                if (!it.isValid()) {
                    showErrorMessage(getString(R.string.invalid_code))
                }
            }
        }
    }

    private fun setupTimer() {
        startResendTimer()
    }

    private fun startResendTimer() {
        // Runs for 60 s with 1 s ticks. While it runs, the timer text shows, the resend hint is
        // disabled and the resend label is hidden.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                show(binding.tvTimer)
                disable(binding.tvForgetHint)
                hide(binding.tvResend)
                viewModel.timeCount = millisUntilFinished / 1000
                // Integer division drops the fraction, so 45300 ms left shows as "(45" plus the
                // seconds label plus ")".
                binding.tvTimer.text =
                    "(" + millisUntilFinished.div(1000).toString() + getString(R.string.sec) + ")"
            }

            // Undoes the tick state so the hint becomes tappable for a resend.
            override fun onFinish() {
                hide(binding.tvTimer)
                enable(binding.tvForgetHint)
                show(binding.tvResend)
            }
        }.start()
    }

    private fun observeCode() {
        // Every emission leads to navigation, whatever its payload.
        handleSharedFlow(addressViewModel.verifyFlow) {
            havigateHome()
        }
    }
    private fun havigateHome() {
        // The view model outlives this fragment, so the form fields are cleared here; otherwise
        // the next add form would start pre-filled.
        addressViewModel.apply {
            address = null
            firstName = null
            lastName = null
            phone = null
            district = null
            selectedCity = null
            isDefault = false
            isEdit = false
        }
        // FROM_CART true goes to the cart's address screen by deep link. Missing arguments or
        // false go to the address list.
        if(arguments != null && arguments?.getBoolean(Bundle_Keys.FROM_CART)!!){
            val uri = Uri.parse("android-app://example.google.app/addressFragmentCart")
            val deepLinkRequest = NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()
            findNavController().navigate(deepLinkRequest)
        }
        else {
            findNavController().navigate(R.id.action_global_addressFragment)
            // After the navigation, the ViewModelStore of the entry now below the top is cleared,
            // dropping view models scoped to that entry.
            val navBackStackEntry =
                findNavController().previousBackStackEntry
            navBackStackEntry?.viewModelStore?.clear()
        }
    }

    private fun observeResendCode() {
        handleSharedFlow(addressViewModel.resendFlow) {
            // The resend payload is expected to be the new code as a String.
            val code = it as String
            showSuccessMsg(getString(R.string.success_code) + " ")
            // Starts a fresh 60 s countdown, so the resend hint is locked again.
            setupTimer()
            viewModel.code = code
        }
    }

    private fun setupActions() {
        binding.completeBtn.setOnClickListener {
            addressViewModel.verifyAddress(Integer.valueOf(addressId ?: "0") ?: 0,binding.otpView.text.toString())
        }
        binding.tvForgetHint.setOnClickListener {
            // Reachable only after the countdown ends, because each tick disables this hint.
            addressViewModel.resendAddress(Integer.valueOf(addressId ?: "0") ?: 0)

        }
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so they never touch the binding after the view is gone.
        timer.cancel()
    }

}

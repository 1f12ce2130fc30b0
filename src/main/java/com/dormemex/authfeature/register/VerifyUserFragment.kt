/*
 * Verification screen shown after register or login. The phone comes from the arguments,
 * RegisterViewModel checks the code, and a separate ForgetViewModel does the resend. A
 * CountDownTimer hides the resend link while it runs. The first view creation and each successful
 * resend both restart it.
 */
package com.dormemex.authfeature.register

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.usecase.Validations
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentVerifyCodeBinding
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.startActivityWithAnimationOutPackageFinishBackStack
import dagger.hilt.android.AndroidEntryPoint

/**
 * The account OTP after register or login: verifies the code sent to the phone, or resends it once
 * the 60 s timer has run out, then opens home as a logged-in user.
 */
@AndroidEntryPoint(BaseFragment::class)
class VerifyUserFragment : Hilt_VerifyUserFragment(R.layout.fragment_verify_code) {
    private val binding by FragmentViewBindingDelegate(FragmentVerifyCodeBinding::class.java, this)
    private val viewModel: RegisterViewModel by viewModels()
    // Its resend with type "register" asks register/resend-code for the phone.
    private val resendViewModel: ForgetViewModel by viewModels()
    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves an empty phone, which is still used for verify and resend.
        val phone = arguments?.getString(Bundle_Keys.PHONE_MAIL).orEmpty()
        // Stores the phone on the resend view model before any resend can be pressed.
        resendViewModel.phoneOrMail = phone
        binding.tvSubTitle.text = String.format(getString(R.string.phone_verify_hint), phone)
        // On verify success the home activity is started by class name and this activity finishes,
        // so back does not return to auth.
        handleSharedFlow(viewModel.verifyFlow) {
            requireActivity().startActivityWithAnimationOutPackageFinishBackStack("com.dormemex.home.HomeActivity")
            requireActivity().finish()
        }
        handleSharedFlow(resendViewModel.resendFlow) {
            showSuccessMsg(getString(R.string.success_code))
            startTimer()
        }
        binding.completeBtn.setOnClickListener {
            val code = binding.otpView.text.toString()
            // Local check first: "12a4" or empty input shows the error text and sends nothing.
            if (Validations.isValidCode(code)) viewModel.sendRequestVerify(phone, code)
            else showErrorMessage(getString(R.string.invalid_code))
        }
        binding.tvResend.setOnClickListener { resendViewModel.sendRequestResendCode("register") }
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        startTimer()
    }

    private fun startTimer() {
        // Cancelling the previous timer keeps two countdowns from fighting over the same views
        // after a resend.
        timer?.cancel()
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.show()
                binding.tvResend.hide()
                // Integer division: 59400 ms left shows 59.
                binding.tvTimer.text = "(" + millisUntilFinished / 1000 + getString(R.string.sec) + ")"
            }

            override fun onFinish() {
                binding.tvTimer.hide()
                binding.tvResend.show()
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from touching the binding after the view is gone.
        timer?.cancel()
    }
}

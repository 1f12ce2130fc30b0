/*
 * Runs the code-entry step of password reset. It reads the "phoneOrMail" argument into the
 * activity-scoped ForgetViewModel, fills the subtitle, and starts a 60-second countdown that gates
 * the resend link. The complete button submits the typed code. Success on codeFlow navigates to
 * the reset screen, and success on resendFlow restarts the countdown and stores the returned code.
 * The timer is cancelled in onDestroyView because its callbacks write to the view binding.
 */
package com.dormemex.authfeature.forget

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentVerifyUserBinding
import com.dormemex.authfeature.forget.viewmodel.ForgetViewModel
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class VerifyCodeFragment :
    Hilt_VerifyCodeFragment(R.layout.fragment_verify_user) {

    /**
     * Scoped to the activity, so phoneOrMail, code and timeCount are shared with other fragments
     * in the same activity.
     */
    private val viewModel: ForgetViewModel by activityViewModels()
    private val binding by FragmentViewBindingDelegate(FragmentVerifyUserBinding::class.java, this)
    private lateinit var timer: CountDownTimer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phone = arguments?.getString("phoneOrMail").orEmpty()
        // Must be set before setPhone, which formats the subtitle from this value.
        viewModel.phoneOrMail = phone
        setPhone()
        observeCode()
        observeValidation()
        observeResendCode()
        setupTimer()
        setupActions()

    }


    private fun setPhone() {
        Log.e("phone", "${viewModel.phoneOrMail}," + "${arguments?.getString("phone")}")
        binding.apply {
            tvTitle.text = getString(R.string.the_reset_password)
            // viewModel.isPhone picks the string template, and phoneOrMail is substituted into it.
            tvSubTitle.text = String.format(
                getString(if (viewModel.isPhone) R.string.phone_verify_hint else R.string.enter_code_mail),
                viewModel.phoneOrMail
            )

        }
    }

    private fun observeValidation() {
        // Only an IsValid state with isValid false shows a message; every other state is ignored.
        handleFlow(viewModel.isValidCode, Lifecycle.State.CREATED) {
            when (it) {
                is ForgetViewModel.Validation.IsValid -> {
                    if (!it.isValid) {
                        showErrorMessage(getString(R.string.invalid_code))
                    }
                }

                else -> {}
            }
        }
    }

    private fun setupTimer() {
        startResendTimer()
    }

    private fun startResendTimer() {
        // Cancels any earlier countdown so a resend does not leave two timers writing to tvTimer.
        if (this::timer.isInitialized) timer.cancel()
        // Total 60000 ms with 1000 ms ticks; for example, millisUntilFinished 45300 becomes 45
        // seconds by integer division.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Runs on every tick, so a restarted countdown hides the resend link again after
                // onFinish showed it.
                binding.tvTimer.show()
                binding.tvResend.hide()
                val seconds = millisUntilFinished / 1000
                viewModel.timeCount = seconds
                binding.tvTimer.text = "(" + seconds + getString(R.string.sec) + ")"
            }

            override fun onFinish() {
                binding.tvTimer.hide()
                binding.tvResend.show()
            }
        }
        timer.start()
    }

    private fun navigateToReset() {
        // Passes whatever is in otpView at the moment of navigation as "code".
        findNavController().navigate(
            R.id.action_verifyCodeFragment_to_resetPassFragment,
            bundleOf("code" to binding.otpView.text.toString())
        )
    }

    private fun observeCode() {
        handleSharedFlow(flow = viewModel.codeFlow,
            onSuccess = {
                navigateToReset()
            },
            onError = {
                handleErrorGeneral(it)?.run {
                    // Shows the error's value whatever the key is; if handleErrorGeneral returns
                    // null, nothing is shown.
                    when (key) {
                        "code" -> {
                            showErrorMessage(value)

                        }
                        else -> {
                            showErrorMessage(value)
                        }
                    }
                }
            })

    }

    private fun observeResendCode() {
        // The success value is cast to String, so any other type throws a ClassCastException here.
        handleSharedFlow(flow = viewModel.resendFlow,
            onSuccess = {
                val res = it as String
                showSuccessMsg(getString(R.string.success_code) + " ")
                setupTimer()
                viewModel.code = res
            })

    }

    private fun setupActions() {
        binding.apply {
            completeBtn.setOnClickListener {
                // Both requests pass the same "forgetPassword" literal.
                viewModel.sendRequestForgetCode(
                    binding.otpView.text.toString(),
                    "forgetPassword"
                )
            }
            tvResend.setOnClickListener {
                viewModel.sendRequestResendCode("forgetPassword")
            }
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks, whose callbacks touch the binding, once the view is gone.
        timer.cancel()
    }
}

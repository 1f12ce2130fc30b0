/*
 * Runs the login screen with three ways in: phone or email plus password, Google, and Facebook.
 * Each button hands its credentials or token to LoginViewModel. Password login reports back
 * through userFlow and social logins through socialFlow, both as NetWorkState values. The fragment
 * turns those into a progress indicator, an error, or navigation to home, verification or
 * registration. The Google and Facebook results arrive through onActivityResult, which routes them
 * by request code, so the sign-in clients set up in onViewCreated must exist before any button is
 * pressed.
 */
package com.dormemex.authfeature.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentLoginBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.resources_utils.CODES
import com.dormemex.utils.extention.getContent
import com.dormemex.utils.extention.startActivityWithAnimationOutPackageFinishBackStack
import com.dormemex.utils.extention.validateText
import com.dormemex.utils.extention.validateTextPass
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {
    private val viewModel: LoginViewModel by viewModels()
    private val binding: FragmentLoginBinding by FragmentViewBindingDelegate(
        FragmentLoginBinding::class.java,
        this
    )
    /**
     * Assigned only in setupGoogleSignIn, which onViewCreated calls before any click can happen.
     * signWithGoogle running before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Stays null until setupFbSign runs. onActivityResult uses a safe call, so a Facebook result
     * arriving before that is silently dropped.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * The collectors are launched first, but they only start collecting once the view lifecycle
     * reaches STARTED. The sign-in clients are built here, before the user can tap anything,
     * because the click handlers depend on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
        observeSocial()
        setupInputsValidations()
        setupActions()
        setupGoogleSignIn()
        setupFbSign()
        setupHint()
    }

    private fun observeSocial() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view stops and starts it again on
            // the next start. collectLatest also cancels a handler that is still running when a
            // newer state arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The Success payload is cast to UserModel, so any other payload type throws
                // ClassCastException. States not matched here fall to the empty else branch and
                // are ignored.
                viewModel.socialFlow.collectLatest { networkstate ->
                    when (networkstate) {
                        is NetWorkState.Loading -> showProgress()
                        is NetWorkState.StopLoading -> hideProgress()
                        is NetWorkState.Success<*> -> handleNavigationSocial(networkstate.data as UserModel)
                        is NetWorkState.Error -> handleErrorGeneral(networkstate.th)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Picks one of three routes, and `== true` treats null as false. Example: isLoginBefore=true
     * with isOtpVerified=true opens home. isLoginBefore=true with isOtpVerified=null opens
     * verification. isLoginBefore=false or null opens registration.
     */
    private fun handleNavigationSocial(userModel: UserModel) {
        if (userModel.isLoginBefore == true) {
            if (userModel.isOtpVerified == true) {
                // The home activity is named by a string, then the hosting activity is finished so
                // Back cannot return to the login screen.
                requireActivity().startActivityWithAnimationOutPackageFinishBackStack(
                    "com.dormemex.home.HomeActivity"
                )
                requireActivity().finish()

            } else {
                // The phone field is empty after a social sign-in; the code goes to the account's phone.
                findNavController().navigate(
                    R.id.action_global_verifyUserFragment,
                    bundleOf(
                        Bundle_Keys.PHONE_MAIL to (userModel.phoneNumber ?: binding.etPhone.getContent())
                    )
                )
            }
        } else {
            // The social profile travels as JSON under the key "social", so the register screen
            // must decode it with the same UserModel shape.
            findNavController().navigate(
                R.id.action_global_registerFragment,
                bundleOf("social" to Gson().toJson(userModel, UserModel::class.java))
            )

        }
    }


    /**
     * Setting the fragment on the Facebook button sends the SDK's activity result to this
     * fragment's onActivityResult. From there callbackManager passes it on to the callback
     * registered below.
     */
    private fun setupFbSign() {
        binding.faceBtn.fragment = this
        callbackManager = CallbackManager.Factory.create()
        binding.faceBtn.setPermissions(listOf("email", "public_profile"));

        // Runs before the callback is registered, so the flow that follows always starts from a
        // cleared Facebook session.
        checkLoginStatus()
        binding.faceBtn.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.e("result", result.accessToken.token)
                    // The access token goes to the view model, and the outcome comes back on
                    // socialFlow, handled by observeSocial.
                    sendRequestFaceBook(result.accessToken.token)
                }

                override fun onCancel() {
                }

                // Errors are only logged, and a cancel does nothing, so the user gets no on-screen
                // feedback in either case.
                override fun onError(error: FacebookException) {
                    Log.e("fb_error", error.message.toString())
                }
            })
    }

    private fun sendRequestFaceBook(token: String) {
        viewModel.signFacebook(token)
    }

    // Clear any existing Facebook session so the user signs in again
    private fun checkLoginStatus() {
        if (AccessToken.getCurrentAccessToken() != null) {
            AccessToken.setCurrentAccessToken(null)
        } else {
            Log.e("token", "null")
        }
    }

    private fun signWithFb() {

    }

    /**
     * Asks Google for an ID token issued for the backend client ID, which the server can then
     * check. signOut clears any cached account on every view creation, so the account chooser is
     * shown each time.
     */
    private fun setupGoogleSignIn() {
        var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .requestIdToken(Bundle_Keys.BACKEND_SERVER_CLIENT_ID)
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mGoogleSignInClient.signOut()
    }


    private fun setupInputsValidations() {
        observeEmailValidation()
        observePassValidation()

    }

    /**
     * Only IsValid emissions update the field; validateText uses the flag to show or hide the
     * phone error text.
     */
    private fun observeEmailValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidMailFlow().collect {
                    if (it is LoginViewModel.Validation.IsValid)
                        binding.etPhone.validateText(it.isValid, null, binding.tvErrorPhone)
                }
            }
        }

    }

    /**
     * Mirrors the email check for the password field and its own error view.
     */
    private fun observePassValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isValidPassFlow().collect {
                    if (it is LoginViewModel.Validation.IsValid)
                        binding.etPass.validateText(it.isValid, null, binding.tvErrorPass)
                }
            }
        }

    }


    /**
     * watchersAdded is local to each setupActions call, so each new view starts at false. That
     * view's fields get exactly one watcher each. Example: three taps on login give one watcher
     * per field, not three.
     */
    private fun setupActions() {

        var watchersAdded = false
        binding.loginBtn.setOnClickListener {
            // Every tap sends the login request and checks both fields once. After the first tap,
            // the watchers added below re-check on every keystroke.
            viewModel.sendRequestLogin(binding.etPhone.getContent(), binding.etPass.getContent())
            viewModel.isValidMail(binding.etPhone.getContent())
            if (!watchersAdded) binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                    viewModel.isValidMail(s.toString())
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })


            viewModel.isValidPass(binding.etPass.getContent())
            if (!watchersAdded) binding.etPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                    viewModel.isValidPass(s.toString())

                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
            watchersAdded = true
        }

        binding.tvForget.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgetFragment)
        }

        binding.registerBtn.setOnClickListener {
            findNavController().navigate(R.id.action_global_registerFragment)
        }

        // Google sign-in uses the client built in setupGoogleSignIn; its result returns under
        // CODES.RC_MAIL.
        binding.googleBtn.setOnClickListener {
            signWithGoogle()
        }
        binding.customFaceBtn.setOnClickListener {
            // The custom button just forwards to the SDK button, so the permissions and callback
            // set in setupFbSign apply.
            binding.faceBtn.performClick()
        }

    }


    private fun signWithGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, CODES.RC_MAIL)
    }


    private fun preventBack() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { requireActivity().finishAffinity() }
    }


    private fun observeNavigation() {

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userFlow.collectLatest { networkstate ->
                    when (networkstate) {
                        is NetWorkState.Loading -> showProgress()
                        is NetWorkState.StopLoading -> hideProgress()
                        is NetWorkState.Success<*> -> handleNavigation(networkstate.data as UserModel)
                        is NetWorkState.Error -> handleErrorGeneral(networkstate.th)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Password login skips the isLoginBefore check. An unverified user goes to verification with
     * the text typed into the phone field, not a value from the server.
     */
    private fun handleNavigation(userModel: UserModel) {
        if (userModel.isOtpVerified == true) {
            requireActivity().startActivityWithAnimationOutPackageFinishBackStack("com.dormemex.home.HomeActivity")
            requireActivity().finish()

        } else {
            findNavController().navigate(
                R.id.action_global_verifyUserFragment,
                bundleOf(
                    Bundle_Keys.PHONE_MAIL to binding.etPhone.getContent()
                )
            )
        }
    }

    private fun setupHint() {
        // The current language is passed along with an empty string to set up the password field's
        // hint.
        binding.etPass.validateTextPass(
            "",
            requireContext().getBaseRepository().lang
        )
    }

    /**
     * RC_MAIL marks a Google result. Every other request code goes to the Facebook
     * callbackManager, when one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODES.RC_MAIL) {
            Log.e("data", data.toString())
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // A failed Google task is only logged; the view model is never called.
            task.addOnFailureListener {
                it.printStackTrace()
                Log.e("fail", it.message.toString())
            }
            task.addOnSuccessListener {
                handleSignInResult(task)
            }


        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the success listener calls this, so the task is already complete. getResult returns the
     * account or throws ApiException. The ID token goes to the view model, and the reply comes
     * back through socialFlow.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            sendRequestGoogle(account?.idToken.toString())
        } catch (e: ApiException) {
            e.printStackTrace()
            Log.e("google_error", "signInResult:failed code=" + e.statusCode + ",")
        }
        Log.e(
            "google_error",
            "signInResult:failed code=${completedTask.exception?.message.toString()}"
        )
    }

    private fun sendRequestGoogle(idToken: String) {
        viewModel.signGoogle(idToken)
    }
}

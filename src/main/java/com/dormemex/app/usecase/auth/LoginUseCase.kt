/*
 * Signs a user in with email or phone and password, a Google ID token or a Facebook access token.
 * Each call returns a Flow that turns the repository's HTTP responses into RegisterModel values,
 * or into a Throwable carrying a fixed message per status code. It also saves login state, user
 * and access token through BaseRepository. Every request sends the shared fireBaseToken field.
 * validateLogin is separate, so callers must run it themselves before login.
 */
package com.dormemex.app.usecase.auth

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import com.dormemex.app.usecase.Validations
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LoginUseCase @Inject constructor(private val baseRepository: BaseRepository, private val repository: AuthRepository) {
    /**
     * Mutable and public. It is written once in init and can be overwritten later by the Firebase
     * listener.
     */
    var fireBaseToken:String

    init {
        // Starts from the stored device token, so a request made before the listener fires sends
        // this stored value. If the fetch fails, the value is never replaced.
        fireBaseToken = baseRepository.deviceTokenFireBase
        val fid = FirebaseMessaging.getInstance()
        fid.token.addOnSuccessListener {token->
            fireBaseToken = token

        }
    }

    /**
     * Stops at the first failed check, testing the identifier before the password.
     */
    fun validateLogin(email: String, pass: String): Boolean {
        if (!isValidEmail(email))
            return false
        if (!isValidPass(pass))
            return false
        return true

    }
    /**
     * The flow is cold: nothing is requested until it is collected. The first thrown Throwable
     * ends collection, so later responses from the repository are ignored.
     */
    suspend fun login(email: String, pass: String): Flow<RegisterModel> {
        return flow {

            repository.login(email, pass, fireBaseToken).collect {
                Log.e("code..","...."+it.code()+","+it.errorBody())
                // A successful response with a body still throws NullPointerException if its data
                // field is null.
                if (it.isSuccessful && it.body() != null) {
                    emit(it.body()?.data!!)
                } else if (it.code() == 400 && it.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (it.code() == 400&& it.errorBody()!=null) {
                    throw Throwable(it.errorBody()?.handleError())
                }
                else if (it.code() == 401 ) {
                    throw Throwable("unAuthroized")
                }
                else if (it.code() == 404 ) {
                    throw Throwable("not_found")
                }
                else if (it.code() == 500 ) {
                    throw Throwable("serverError")
                }
                else if (it.code() == 503 ) {
                    throw Throwable("maintenanceMode")
                }
                else{
                    Log.e("code",""+it.code()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
        }.map {

           // For each item, map runs before onEach, so the logged-in flag is saved before the
           // user.
           if( it.userModel.isOtpVerified == true) baseRepository.saveLogin(true)
            it

        }.onEach {

            // The user is saved even when OTP is unverified, with an empty string if there is no
            // token. The token itself is saved only after verification, and a missing
            // authorization then throws.
            baseRepository.saveUser(it.userModel.copy(accessToken = it.authorization?.accessToken?:""))
            if( it.userModel.isOtpVerified == true)
            baseRepository.saveToken(it.authorization?.accessToken!!)
        }
    }
    /**
     * Maps status codes the same way as login. Nothing is persisted unless the account has logged
     * in before and is OTP-verified, so a first-time social sign-in only emits the model.
     */
    suspend fun signGoogle(idToken: String): Flow<RegisterModel> {
        return flow {

            repository.signGoogle(idToken, fireBaseToken).collect {
                Log.e("code..","...."+it.code()+","+it.errorBody())
                if (it.isSuccessful && it.body() != null) {
                    emit(it.body()?.data!!)
                } else if (it.code() == 400 && it.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (it.code() == 400&& it.errorBody()!=null) {
                    throw Throwable(it.errorBody()?.handleError())
                }
                else if (it.code() == 401 ) {
                    throw Throwable("unAuthroized")
                }
                else if (it.code() == 404 ) {
                    throw Throwable("not_found")
                }
                else if (it.code() == 500 ) {
                    throw Throwable("serverError")
                }
                else if (it.code() == 503 ) {
                    throw Throwable("maintenanceMode")
                }
                else{
                    Log.e("code",""+it.code()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
        }.map {

                if(it.userModel.isLoginBefore == true && it.userModel.isOtpVerified == true)  baseRepository.saveLogin(true)

            it

        }.onEach {
            if(it.userModel.isLoginBefore == true && it.userModel.isOtpVerified == true) {
                // Unlike login, there is no empty-string fallback here, so a null access token is
                // copied as is.
                baseRepository.saveUser(it.userModel.copy(accessToken = it.authorization?.accessToken))
                baseRepository.saveToken(it.authorization?.accessToken!!)
            }
        }
    }
    /**
     * Same pipeline and persistence conditions as signGoogle, but it passes a Facebook access
     * token to the repository.
     */
    suspend fun signFaceBook(accessToken: String): Flow<RegisterModel> {
        return flow {

            repository.signFacebook(accessToken, fireBaseToken).collect {
                Log.e("code..","...."+it.code()+","+it.errorBody())
                if (it.isSuccessful && it.body() != null) {
                    emit(it.body()?.data!!)
                } else if (it.code() == 400 && it.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (it.code() == 400&& it.errorBody()!=null) {
                    throw Throwable(it.errorBody()?.handleError())
                }
                else if (it.code() == 401 ) {
                    throw Throwable("unAuthroized")
                }
                else if (it.code() == 404 ) {
                    throw Throwable("not_found")
                }
                else if (it.code() == 500 ) {
                    throw Throwable("serverError")
                }
                else if (it.code() == 503 ) {
                    throw Throwable("maintenanceMode")
                }
                else{
                    Log.e("code",""+it.code()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
        }.map {

            if(it.userModel.isLoginBefore == true && it?.userModel?.isOtpVerified == true)   baseRepository.saveLogin(true)
            it

        }.onEach {
            if(it.userModel.isLoginBefore == true && it?.userModel?.isOtpVerified == true) {
                baseRepository.saveUser(it.userModel.copy(accessToken = it.authorization?.accessToken))
                baseRepository.saveToken(it.authorization?.accessToken!!)
            }
        }
    }

    // The field takes a phone or an e-mail.
    fun isValidEmail(mail: String): Boolean {
        return Validations.isValidPhone(mail) || Validations.isValidMail(mail)
    }

    fun isValidPass(pass: String): Boolean {
        return Validations.isValidPass(pass)
    }


}

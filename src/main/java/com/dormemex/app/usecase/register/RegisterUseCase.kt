/*
 * Handles sign-up and OTP verification: the validation helpers delegate to Validations, and the
 * two request methods turn repository response flows into RegisterModel flows through the matching
 * response collector. As each result passes, onEach stores the user, token and login flag through
 * BaseRepository, but only while the returned flow is being collected. fireBaseToken begins as the
 * stored device token and is replaced asynchronously once Firebase returns one, so a register call
 * made earlier sends the stored value.
 */
package com.dormemex.app.usecase.register

import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.usecase.Validations

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import okhttp3.MultipartBody

class RegisterUseCase @Inject constructor(private val baseRepository: BaseRepository,
                                          private val repository: AuthRepository){

    /**
     * Property initialisers run in declaration order, so this stored value is in place before the
     * init block adds its listener.
     */
    var fireBaseToken: String = baseRepository.getDeviceTokenFireBase()

    init {
        // The listener fires later and only on success; if fetching the token fails, the stored
        // token stays in use.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            fireBaseToken=it
        }
    }
    //Register Steps
    val user: UserModel get() = baseRepository.loadUser()

    fun isValidFName(name:String)=Validations.isValidName(name)

    fun isValidLName(name:String)=Validations.isValidName(name)

    fun isValidPhone(phone:String)=Validations.isValidPhone(phone)

    fun isValidMail(mail:String)=Validations.isValidMail(mail)

    fun isValidId(id:String)=Validations.isValidId(id)

    fun isValidBirthDate(birthDate:String?=null)=Validations.isValidBirthDate(birthDate)

    fun isValidNationality(national:Int?=null)=Validations.isValidNational(national)

    fun isValidLocation(location:String?=null)=Validations.isValidLocation(location)

    fun isValidPass(pass:String)=Validations.isValidPass(pass)

    fun isPassMatched(pass:String,confirmPass:String)=Validations.isPassMatched(pass,confirmPass)


    /**
     * Short-circuits left to right, and hasTerms is checked last; only the first-name rule is
     * applied to name.
     */
    fun validateRegister(name:String,phone:String,mail:String,pass:String,confirmPass:String,hasTerms:Boolean)=
        isValidFName(name)&& isValidPhone(phone)&& isValidMail(mail)&& isValidPass(pass)&& isPassMatched(pass,confirmPass)
                && hasTerms

     /**
      * An image is required, either as a part or as a non-blank URL. After that, the nested ifs
      * amount to all checks joined with &&, returning false at the first that fails; for example,
      * a null part with imgUrl "" gives false before any name is checked.
      */
     fun validateUser(imgPart:MultipartBody.Part?=null,imgUrl:String?=null,fName:String,lName:String
                      ,phone:String,mail:String,id:String,birthDate:String?
                      ,national:Int?,location:String?):Boolean{
         // Each check is logged negated, so "true" in this line marks a failing field.
         Log.e("isValidUser",(imgPart==null && imgUrl.isNullOrBlank()).toString()+"," +
                 "${!isValidFName(fName)},${!isValidLName(lName)},${!isValidPhone(phone)},${!isValidMail(mail)},${!isValidId(id)}" +
                 ",${!isValidBirthDate(birthDate)},${!isValidNationality(national)},${!isValidLocation(location)}")
         return if ((imgPart==null && imgUrl.isNullOrBlank())) false
         else{
             if (isValidFName(fName)) {
                 if (isValidLName(lName)) {
                     if (isValidPhone(phone)) {
                         if (isValidMail(mail)) {
                             if (isValidId(id)) {
                                 if (isValidBirthDate(birthDate)) {
                                     if (isValidNationality(national)) {
                                         isValidLocation(location)
                                     } else
                                         false
                                 } else
                                     false
                             } else
                                 false
                         } else
                             false
                     } else
                         false
                 } else
                     false
             }else
                 false

         }
    }


    /**
     * The confirmation sent to the server is pass itself, so any mismatch with a separately typed
     * confirmation is never sent.
     */
    fun sendRequestRegister(
        name: String,
        phone: String,
        mail: String,
        pass: String,
    ): Flow<RegisterModel> = repository.register(
        name = name,
        email = mail,
        phoneNumber = phone,
        password = pass,
        password_confirmation = pass,
        fireBaseToken = fireBaseToken
    ).run {
        flow {
            // this@run is the repository's response flow, while this is the new flow's collector,
            // so responses pass through RegisterResponseCollector and any exception it throws ends
            // the returned flow.
            this@run.collect(RegisterResponseCollector(this))
        }
            .onEach {
                // save user result
                baseRepository.saveUser(it.userModel)
                // A null isOtpVerified counts as unverified, so the login flag is set only when
                // the server reports true.
                val isVerify = it.userModel.isOtpVerified ?: false
                if (isVerify)    baseRepository.saveLogin(true)

            }
    }

    fun sendRequestVerify(phone: String,code:String): Flow<RegisterModel> = repository.verifyUser( verificationCode = code,  emailOrPhone = phone)
        .run {
            flow {
                // Same wiring as registration, but verification responses go through
                // VerifyResponseCollector.
                this@run.collect(VerifyResponseCollector(this))
            }
                .onEach {

                    baseRepository.saveUser(it.userModel)
                    // saveUser has already run when this line is reached, so a missing
                    // authorization or accessToken throws here with the user stored but neither
                    // token nor login saved.
                    baseRepository.saveToken(it.authorization?.accessToken!!)
                    baseRepository.saveLogin(true)
                }
        }

    fun validateVerification(phone: String, code: String): Boolean {
        Log.e("isValid","$phone,${isValidPhone(phone)},${Validations.isValidCode(code)}")

        // Both the phone and the code must pass their rules; the log line above only reports them.
        return isValidPhone(phone) && Validations.isValidCode(code)
    }

}

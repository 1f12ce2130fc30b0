package com.dormemex.app.usecase.auth

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.usecase.Validations
import com.dormemex.app.usecase.transformResponseData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Forgotten password (request, verify and resend the code, reset) and the logged-in password change.
 */
class ForgetUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: AuthRepository
) {

    fun isValidPhone(phone: String) = Validations.isValidPhone(phone)

    fun isValidMail(mail: String) = Validations.isValidMail(mail)

    fun isValidPass(pass: String) = Validations.isValidPass(pass)

    fun isPassMatched(pass: String, confirmPass: String) = Validations.isPassMatched(pass, confirmPass)

    fun isValidCode(code: String) = Validations.isValidCode(code)

    // Emits the code the server sent ("" when it sent none).
    fun forget(phoneOrMail: String): Flow<String> =
        repository.forgetEmailOrPhone(phoneOrMail).transformResponseData().map { it.code ?: "" }

    fun verify(phoneOrMail: String, code: String, type: String): Flow<RegisterModel> =
        repository.verify(code, phoneOrMail, type).transformResponseData()

    // Emits the new code, which the verify screen keeps.
    fun resend(phoneOrMail: String, type: String): Flow<String> =
        repository.resend(phoneOrMail, type).transformResponseData().map { it.code ?: "" }

    /**
     * The reset logs the user in (the screen then opens home), so the user, token and login flag
     * are saved as after verification. A response without authorization throws.
     */
    fun resetPassword(phoneOrMail: String, password: String, code: String): Flow<RegisterModel> =
        repository.resetPassword(password, phoneOrMail, code, baseRepository.deviceTokenFireBase)
            .transformResponseData()
            .onEach {
                baseRepository.saveUser(it.userModel)
                baseRepository.saveToken(it.authorization?.accessToken!!)
                baseRepository.saveLogin(true)
            }

    fun updatePassword(oldPassword: String, newPassword: String): Flow<UserModel> =
        repository.updatePassword(oldPassword, newPassword).transformResponseData().map { it.userModel }
}

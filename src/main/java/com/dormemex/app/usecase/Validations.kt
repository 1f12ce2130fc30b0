package com.dormemex.app.usecase

import android.util.Patterns

/**
 * Field rules shared by the use cases; each returns true when the value is acceptable.
 */
object Validations {
    // Digits with an optional leading "+", e.g. 0501234567 or +966501234567.
    private val phoneRegex = Regex("^\\+?[0-9]{8,15}$")

    fun isValidName(name: String) = name.isNotBlank()

    fun isValidPhone(phone: String) = phoneRegex.matches(phone.trim())

    fun isValidMail(mail: String) = Patterns.EMAIL_ADDRESS.matcher(mail.trim()).matches()

    fun isValidPass(pass: String) = pass.length >= 6

    fun isPassMatched(pass: String, confirmPass: String) = pass == confirmPass

    fun isValidCode(code: String) = code.isNotEmpty() && code.all { it.isDigit() }

    fun isValidId(id: String) = id.isNotBlank()

    fun isValidBirthDate(birthDate: String?) = !birthDate.isNullOrBlank()

    fun isValidNational(national: Int?) = national != null

    fun isValidLocation(location: String?) = !location.isNullOrBlank()

    fun isValidAddress(address: String) = address.isNotBlank()

    fun isValidDesc(desc: String) = desc.isNotBlank()

    fun isValidEmpty(value: String) = value.isNotBlank()
}

/*
 * Stores session state in the app's one preferences file. Token and lang go through
 * PreferencesGateway's own properties. The user, currency, login flag and device ids are written
 * here under the companion keys, with objects saved as Gson JSON. Writes use apply, so reads see
 * them at once while the disk write happens in the background.
 */
package com.dormemex.app.data.repository.base

import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.currency_model.Currency
import com.google.gson.Gson
import javax.inject.Inject

class BaseRepositoryImpl @Inject constructor(private val preferences: PreferencesGateway) :
    BaseRepository {

    /**
     * A getter, so each access asks PreferencesGateway for the file again.
     */
    private val prefs get() = preferences.prefs

    override fun loadUser(): UserModel? =
        prefs.getString(USER, null)?.let { Gson().fromJson(it, UserModel::class.java) }

    override fun saveUser(user: UserModel) {
        prefs.edit().putString(USER, Gson().toJson(user, UserModel::class.java)).apply()
    }

    override fun clearUser() {
        prefs.edit().remove(USER).apply()
    }

    override fun getToken(): String = preferences.token

    override fun saveToken(token: String) {
        preferences.token = token
    }

    override fun isLogin(): Boolean = prefs.getBoolean(LOGIN, false)

    override fun saveLogin(isLogin: Boolean) {
        prefs.edit().putBoolean(LOGIN, isLogin).apply()
    }

    /**
     * Guest and user tokens share one key, so any saved token counts.
     */
    override fun getHasToken(): Boolean = preferences.token.isNotEmpty()

    override fun getLang(): String = preferences.lang

    override fun setLang(lang: String) {
        preferences.lang = lang
    }

    /**
     * Only a missing value falls back. A stored string that Gson cannot parse makes fromJson throw
     * instead of falling back.
     */
    override fun getCurrency(): Currency =
        prefs.getString(CURRENCY, null)?.let { Gson().fromJson(it, Currency::class.java) }
            ?: Currency(id = 0, label = "SAR", code = "SAR")

    override fun setCurrency(currency: Currency) {
        prefs.edit().putString(CURRENCY, Gson().toJson(currency, Currency::class.java)).apply()
    }

    override fun getDeviceTokenFireBase(): String = prefs.getString(FCM_TOKEN, "") ?: ""

    override fun setDeviceTokenFireBase(token: String) {
        prefs.edit().putString(FCM_TOKEN, token).apply()
    }

    override fun getDeviceId(): String = prefs.getString(DEVICE_ID, "") ?: ""

    override fun setDeviceId(id: String) {
        prefs.edit().putString(DEVICE_ID, id).apply()
    }

    private companion object {
        const val USER = "user"
        const val LOGIN = "isLogin"
        const val CURRENCY = "currency"
        const val FCM_TOKEN = "deviceTokenFireBase"
        const val DEVICE_ID = "deviceId"
    }
}

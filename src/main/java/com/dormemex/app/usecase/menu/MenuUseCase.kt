package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.WalletModel
import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.model.settings.Record
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.menu.MenuRepository
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.usecase.transformResponseData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.MultipartBody

/**
 * The menu's account, settings and page requests; each flow emits the payload or throws the keyed
 * error of its collector.
 */
class MenuUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: AuthRepository,
    private val menuRepository: MenuRepository
) {

    val user: UserModel? get() = baseRepository.loadUser()

    fun isLogin(): Boolean = baseRepository.isLogin()

    fun getSelectedCurrency(): Currency = baseRepository.currency

    fun currency(): Flow<List<Currency>> = flow { transformCurrency(menuRepository.showCurrencies()) }

    // The chosen currency is stored once the server accepts it; a signed-in user's saved record
    // is replaced too, since prices take the user's currency label first.
    fun setCurrency(currency: Currency): Flow<RegisterModel> =
        flow { setCurrencyTransformResponseData(menuRepository.setCurrency(currency.id)) }
            .onEach {
                baseRepository.currency = currency
                if (baseRepository.isLogin()) baseRepository.saveUser(it.userModel)
            }

    fun myProfile(): Flow<UserModel> = flow { myProfileTransform(menuRepository.myProfile(), this) }

    // imageHash is the hash of an image sent through uploads before.
    fun editProfile(name: String, phone: String, email: String, imageHash: String? = null): Flow<UserModel> =
        flow {
            editProfileTransform(
                menuRepository.editProfile(name = name, phoneNumber = phone, email = email, hashPart = imageHash),
                this
            )
        }.onEach { baseRepository.saveUser(it) }

    fun uploads(imgs: List<MultipartBody.Part>): Flow<List<Image>> =
        flow { transformUploadsResponse(menuRepository.uploads(imgs.toMutableList())) }

    fun wallet(): Flow<WalletModel> = flow { transformWalletResponse(menuRepository.wallet()) }

    fun notifications(page: Int): Flow<NotificationModel> =
        flow { notificationsTransformResponseData(menuRepository.notifications(page)) }

    fun faqs(): Flow<List<FAQS>> = flow { faqsTransform(menuRepository.faqs(), this) }

    fun contactUsContacts(): Flow<ContactUsModel> = flow { transformContactUs(menuRepository.contactUs()) }

    fun contactUsPost(name: String, email: String, subject: String, message: String): Flow<Any> =
        flow { transformContactUsPost(menuRepository.postContactUs(name, email, subject, message)) }

    // The pages render settings.record (title and HTML content).
    fun terms(): Flow<Record> = flow { termsTransformResponseData(repository.terms()) }.map { it.record!! }

    fun aboutUs(): Flow<Record> = repository.aboutUs().transformResponseData().map { it.record!! }

    fun privacy(): Flow<Record> = flow { policyTransformResponseData(repository.privacy()) }.map { it.record!! }

    // After logout or deletion the session falls back to no token, so the next start asks for a
    // guest token again.
    fun logout(): Flow<UserModel> = flow { logoutTransform(repository.logout(baseRepository.deviceTokenFireBase), this) }
        .onEach { clearSession() }

    fun deleteAccount(): Flow<Any> = flow { transformDeleteAccount(menuRepository.delete()) }
        .onEach { clearSession() }

    private fun clearSession() {
        baseRepository.saveLogin(false)
        baseRepository.saveToken("")
        baseRepository.clearUser()
    }
}

/*
 * Declares the account and menu operations: FAQs, image uploads, contact messages, reading and
 * editing profiles, currencies, account deletion, the wallet and notifications. Apart from the
 * mutable isNotification property, each member returns a Flow that emits a retrofit Response over
 * an EndPointResponse envelope.
 */
package com.dormemex.app.data.repository.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.WalletModel
import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.model.currency_model.CurrencyModel
import com.dormemex.app.data.model.faqs.FAQSModel
import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.model.products_model.UploadModel
import com.dormemex.app.data.model.register_model.RegisterModel
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

interface MenuRepository {

    /**
     * The interface gives this property no initial value, so each implementation must supply its
     * storage and decide its starting state.
     */
    var isNotification: Boolean

    fun faqs(): Flow<Response<EndPointResponse<FAQSModel>>>

    /**
     * Takes ready-built OkHttp multipart parts, so the caller must create each part, with its form
     * name and body, before calling.
     */
    fun uploads(imgs: MutableList<MultipartBody.Part>): Flow<Response<EndPointResponse<UploadModel>>>

    fun contactUs(): Flow<Response<EndPointResponse<ContactUsModel>>>

    fun postContactUs(
        name: String,
        email: String,
        subject: String,
        message: String,
    ): Flow<Response<EndPointResponse<Any>>>

    fun myProfile(): Flow<Response<EndPointResponse<RegisterModel>>>

    /**
     * Only phoneNumber and email are required. The other fields, including the image and header
     * multipart parts, default to null and can be left out.
     */
    fun editProfile(
        name: String? = null,
        fName: String? = null,
        lName: String? = null,
        phoneNumber: String,
        email: String,
        username: String? = null,
        bio: String? = null,
        image: MultipartBody.Part? = null,
        header: MultipartBody.Part? = null,
        hashPart: String? = null
    ): Flow<Response<EndPointResponse<RegisterModel>>>

    fun profile(userId: Int): Flow<Response<EndPointResponse<RegisterModel>>>

    fun showCurrencies(): Flow<Response<EndPointResponse<CurrencyModel>>>

    /**
     * Returns RegisterModel, the same type as myProfile, rather than a currency model.
     */
    fun setCurrency(currencyId: Int): Flow<Response<EndPointResponse<RegisterModel>>>

    fun delete(): Flow<Response<EndPointResponse<Any>>>

    fun wallet(): Flow<Response<EndPointResponse<WalletModel>>>

    fun notifications(page: Int): Flow<Response<EndPointResponse<NotificationModel>>>
}

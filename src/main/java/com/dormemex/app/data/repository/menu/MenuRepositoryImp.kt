/*
 * Nothing is sent until a collector starts a flow, and each new collection sends the request
 * again. Because the calls return Response, HTTP error codes reach the collector as a Response.
 * Failures that throw, such as network errors, are thrown into the flow.
 */
package com.dormemex.app.data.repository.menu

import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.WalletModel
import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.model.currency_model.CurrencyModel
import com.dormemex.app.data.model.faqs.FAQSModel
import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.model.products_model.UploadModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Each method wraps one UserApi call in a cold flow that emits the raw Retrofit Response.
 */
class MenuRepositoryImp @Inject constructor(
    private val api: UserApi,
    private val db: PreferencesGateway,
    private val baseRepository: BaseRepository
) : MenuRepository {

    /**
     * Kept only in memory, not in preferences; each new instance starts at true.
     */
    override var isNotification: Boolean = true

    override fun faqs(): Flow<Response<EndPointResponse<FAQSModel>>> = flow {
        emit(api.faqs())
    }

    /**
     * All parts go in one request; the list is passed to the API unchanged.
     */
    override fun uploads(imgs: MutableList<MultipartBody.Part>): Flow<Response<EndPointResponse<UploadModel>>> =
        flow {
            emit(api.uploads(imgs))
        }

    override fun contactUs(): Flow<Response<EndPointResponse<ContactUsModel>>> = flow {
        emit(api.contactUs())
    }

    override fun postContactUs(
        name: String,
        email: String,
        subject: String,
        message: String,
    ): Flow<Response<EndPointResponse<Any>>> = flow {
        emit(api.postContactUs(name, email, subject, message))
    }

    override fun myProfile(): Flow<Response<EndPointResponse<RegisterModel>>> = flow {
        emit(api.myProfile())
    }

    /**
     * hashPart is the hash of an already uploaded image. A multipart request is sent only when a
     * file part is given, since Retrofit rejects a multipart request without parts.
     */
    override fun editProfile(
        name: String?,
        fName: String?,
        lName: String?,
        phoneNumber: String,
        email: String,
        username: String?,
        bio: String?,
        image: MultipartBody.Part?,
        header: MultipartBody.Part?,
        hashPart: String?
    ): Flow<Response<EndPointResponse<RegisterModel>>> = flow {
        // header wins over image when both are given, so at most one file part is sent.
        val part = header ?: image
        if (part != null)
            emit(api.updateProfile(name, fName, lName, phoneNumber, email, username, bio, hashPart, part))
        else
            emit(api.updateProfile(name, fName, lName, phoneNumber, email, username, hashPart, bio))
    }

    override fun profile(userId: Int): Flow<Response<EndPointResponse<RegisterModel>>> = flow {
        // The id is sent as text; for example, 42 becomes "42".
        emit(api.profile(userId.toString()))
    }

    override fun showCurrencies(): Flow<Response<EndPointResponse<CurrencyModel>>> = flow {
        emit(api.currencies())
    }

    /**
     * Only asks the server; the currency stored in BaseRepository is not changed here.
     */
    override fun setCurrency(currencyId: Int): Flow<Response<EndPointResponse<RegisterModel>>> =
        flow {
            emit(api.setCurrency(currencyId))
        }

    /**
     * Deletes the profile on the server only; local session data is not cleared here.
     */
    override fun delete(): Flow<Response<EndPointResponse<Any>>> = flow {
        emit(api.deleteProfile())
    }

    override fun wallet(): Flow<Response<EndPointResponse<WalletModel>>> = flow {
        emit(api.wallet())
    }

    /**
     * page is passed to the API unchanged; each answer brings its own paginationInfo in
     * NotificationModel.
     */
    override fun notifications(page: Int): Flow<Response<EndPointResponse<NotificationModel>>> =
        flow {
            emit(api.notifications(page))
        }
}

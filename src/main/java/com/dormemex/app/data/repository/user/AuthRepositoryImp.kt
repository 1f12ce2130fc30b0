/*
 * Wraps each UserApi call in a cold Flow that emits that call's single Retrofit Response. Because
 * the call sits inside the flow block, no request runs until a caller collects, and every new
 * collection sends a new request. Errors thrown by the call reach the collector. The user's
 * location is kept apart from this, as Gson JSON under the key "location" in one private
 * preferences file. saveLocation, updateLocation and resetLocation write that key, and getLocation
 * reads it back.
 */
package com.dormemex.app.data.repository.user

import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.BaseResponse
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.UserLocation
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.branches_model.BranchesModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.model.settings.SettingsModel
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

/**
 * Only db.context is used here, to open the preferences file that holds the location.
 */
class AuthRepositoryImp @Inject constructor(val api: UserApi, private val db: PreferencesGateway, private val baseRepository: BaseRepository) :
    AuthRepository {


    override fun getUser(): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            // A flow returned once can be collected again, and each collection fetches the profile
            // again.
            emit(api.myProfile())
        }
    }

    override fun saveLocation(location: UserLocation?) {
        val json = Gson().toJson(
            location,
            UserLocation::class.java
        )
        val spref =
            db.context.getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getLocation in the same process sees the new value straight away.
        spref.edit().putString("location", json).apply()
    }

    /**
     * After resetLocation this returns a UserLocation whose fields are both null, not null itself.
     */
    override fun getLocation(): UserLocation? {
        val spref = db.context.getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);
        val json = spref.getString("location", "")
        return if (json != null)
            // This uses the same key and file name as every writer in this class, so renaming one
            // without the others splits the stored location.
            Gson().fromJson(json, UserLocation::class.java)
        else
            null
    }

    override fun guestToken(): Flow<Response<EndPointResponse<BaseResponse>>> {
        return flow {
            emit(api.guestToken())
        }
    }

    override fun updateLocation(
        lat: Double,
        lng: Double,
        address: String
    ): Flow<Response<EndPointResponse<UserModel>>> {
        // The local copy is written now, when the call is made, before the flow is collected. It
        // changes even if the request is never sent or fails. Coordinates are stored with latitude
        // first: lat 30.0 and lng 31.2 become [30.0, 31.2].
        saveLocation(UserLocation(location = address, coordinates = listOf(lat, lng)))


        return flow {
            emit(api.updateLocation(lat, lng, address))
        }

    }

    override fun privacy(): Flow<Response<EndPointResponse<SettingsModel>>> {
        return flow {
            emit(api.privacy())
        }
    }

    override fun terms(): Flow<Response<EndPointResponse<SettingsModel>>> {
        return flow {
            emit(api.termsConditions())
        }
    }

    override fun aboutUs(): Flow<Response<EndPointResponse<SettingsModel>>> {
        return flow {
            emit(api.aboutUs())
        }
    }

    override fun login(
        emailOrPhone: String,
        password: String,
        fireBaseToken: String?
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.login(emailOrPhone, password, fireBaseToken))
        }
    }

    /**
     * Unlike login and logout, both social sign-ins require a non-null fireBaseToken.
     */
    override fun signGoogle(
        idToken: String,
        fireBaseToken: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.signGoogle(idToken, fireBaseToken))
        }
    }

    override fun signFacebook(
        accessToken: String,
        fireBaseToken: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.signFacebook(accessToken, fireBaseToken))
        }
    }

    override fun logout(fireBaseToken: String?): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.logout(fireBaseToken))
        }
    }

    override fun forgetEmailOrPhone(emailOrPhone: String): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.forgetPassword(emailOrPhone))
        }
    }

    override fun verify(
        verificationCode: String,
        emailOrPhone: String,
        type: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.verify(verificationCode, emailOrPhone, type))
        }
    }

    override fun resend(
        emailOrPhone: String,
        type: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        // Only the exact value "register" goes to resendOtp, which takes no type. Every other
        // value goes to resend with the type passed along.
        return if (type == "register")
            flow {
                emit(api.resendOtp(emailOrPhone))
            }
        else
            flow {
                emit(api.resend(emailOrPhone, type))
            }
    }

    override fun resetPassword(
        password: String,
        emailOrPhone: String,
        code: String,
        fireBaseToken: String?
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            // The new password is sent twice. A null fireBaseToken is sent as the string "0",
            // while login and logout pass null through unchanged.
            emit(api.resetPassword(password, password, emailOrPhone, code, fireBaseToken ?: "0"))
        }
    }

    override fun verifyUser(
        verificationCode: String,
        emailOrPhone: String,
        type: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            emit(api.verifyUser(verificationCode, emailOrPhone, type))
        }
    }

    override fun resetLocation() {
        // The key is overwritten rather than removed. Gson skips null fields by default, so the
        // stored text is an empty object.
        val json = Gson().toJson(
            UserLocation(coordinates = null, location = null),
            UserLocation::class.java
        )
        val spref =
            db.context.getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE)
        spref.edit().putString("location", json).apply()
    }

    override fun register(
        name: String,
        email: String,
        phoneNumber: String,
        password: String,
        password_confirmation: String,
        fireBaseToken: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        // password_confirmation is forwarded as the caller gave it. It is not compared with
        // password here.
        return flow {
            emit(
                api.register(
                    name,
                    email,
                    phoneNumber,
                    password,
                    password_confirmation,
                    fireBaseToken
                )
            )
        }
    }

    override fun updatePassword(
        oldPassword: String,
        password: String
    ): Flow<Response<EndPointResponse<RegisterModel>>> {
        return flow {
            // The new password fills both of the last two arguments, so they always match. Compare
            // register, which takes the confirmation separately.
            emit(api.updatePassword(oldPassword, password, password))
        }
    }

    override fun branches(): Flow<Response<EndPointResponse<BranchesModel>>> {
        return flow {
            emit(api.branches())
        }
    }

    override fun chooseBranch(branchId: Int): Flow<Response<EndPointResponse<Any>>> {
        return flow {
            // The body is typed Any, so callers get no typed model for the chosen branch.
            emit(api.chooseBranch(branchId))
        }
    }

}

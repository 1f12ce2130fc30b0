/*
 * Declares the account operations that callers depend on: password, Google and Facebook sign-in,
 * registration, verification codes, password changes, logout, the settings pages, branches and
 * guest tokens. Each network operation returns a Flow of a Retrofit Response wrapping an
 * EndPointResponse, so callers read the HTTP status and the parsed body from the same emission.
 * The three location members return no Flow and are plain synchronous calls.
 */
package com.dormemex.app.data.repository.user

import com.dormemex.app.data.model.BaseResponse
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.UserLocation
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.branches_model.BranchesModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.model.settings.SettingsModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface AuthRepository {
    /**
     * The firebase token may be null here, as on logout and resetPassword, but register,
     * signGoogle and signFacebook require one.
     */
    fun login(emailOrPhone: String, password: String,fireBaseToken:String?=null): Flow<Response<EndPointResponse<RegisterModel>>>
    /**
     * When the caller omits code, "0" is sent.
     */
    fun resetPassword(password:String,emailOrPhone:String ,code:String="0",fireBaseToken:String?=null): Flow<Response<EndPointResponse<RegisterModel>>>
    fun register(name:String,email:String,phoneNumber:String,password:String,password_confirmation:String,fireBaseToken:String): Flow<Response<EndPointResponse<RegisterModel>>>
    fun getUser(): Flow<Response<EndPointResponse<RegisterModel>>>
    fun updatePassword(oldPassword:String,password:String): Flow<Response<EndPointResponse<RegisterModel>>>
    fun logout(fireBaseToken: String?=null): Flow<Response<EndPointResponse<RegisterModel>>>
    fun terms(): Flow<Response<EndPointResponse<SettingsModel>>>
    fun aboutUs(): Flow<Response<EndPointResponse<SettingsModel>>>
    fun privacy(): Flow<Response<EndPointResponse<SettingsModel>>>
    /**
     * When type is omitted it is "register", as in verifyUser and resend.
     */
    fun verify(verificationCode: String, emailOrPhone: String, type:String="register"): Flow<Response<EndPointResponse<RegisterModel>>>
    fun verifyUser(verificationCode: String, emailOrPhone: String, type:String="register"): Flow<Response<EndPointResponse<RegisterModel>>>
    fun signGoogle(idToken: String,fireBaseToken:String): Flow<Response<EndPointResponse<RegisterModel>>>
    fun signFacebook(accessToken: String,fireBaseToken:String): Flow<Response<EndPointResponse<RegisterModel>>>
    fun resend(emailOrPhone: String, type:String="register"): Flow<Response<EndPointResponse<RegisterModel>>>
    /**
     * Unlike the other account calls, this one yields a UserModel instead of a RegisterModel.
     */
    fun updateLocation(lat:Double,lng:Double,address:String): Flow<Response<EndPointResponse<UserModel>>>
    /**
     * Calling this with no argument passes null as the location.
     */
    fun saveLocation(location: UserLocation?=null)
    fun resetLocation()
    /**
     * The result is nullable, so callers must handle the case where no location is returned.
     */
    fun getLocation():UserLocation?
    fun chooseBranch(branchId:Int): Flow<Response<EndPointResponse<Any>>>
    fun forgetEmailOrPhone(emailOrPhone:String): Flow<Response<EndPointResponse<RegisterModel>>>
    fun branches(): Flow<Response<EndPointResponse<BranchesModel>>>
    fun guestToken(): Flow<Response<EndPointResponse<BaseResponse>>>
}

/*
 * Turns repository responses for listing branches, choosing a branch and updating the location
 * into flows of payload data or thrown errors, and reads the stored user's branch and login state.
 * Each network method collects one repository flow. On a successful response with a body it emits
 * the body's data; otherwise it throws a Throwable whose message is picked from the HTTP status
 * code. Choosing a branch also stores that branch locally, but only after the server response has
 * been emitted. Because these are cold flows, no request starts until a caller collects them.
 */
package com.dormemex.app.usecase.branches

import android.util.Log
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.branches_model.Branch
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Reads and writes the locally stored user through baseRepository and makes its network calls
 * through the AuthRepository.
 */
class BranchesUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: AuthRepository
) {

    /**
     * Emits the records list from the response data, so a successful call yields a List<Branch>;
     * all three network methods map failing status codes in the same order.
     */
    suspend fun branches(): Flow<List<Branch>> = flow {
        repository.branches().collect {
            Log.e("code..", "....${it.code()},${it.errorBody()}")
            if (it.isSuccessful && it.body() != null)
                emit(it.body()?.data!!.records)
            else if (it.code() == 400 && it.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (it.code() == 400 && it.errorBody() != null) {
                throw Throwable(it.errorBody()?.handleError())
            } else if (it.code() == 401) {
                throw Throwable("unAuthroized")
            } else if (it.code() == 404) {
                throw Throwable("not_found")
            } else if (it.code() == 500) {
                throw Throwable("serverError")
            } else if (it.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {
                // Any status not matched above, for example 403 or 502, is logged and then passed
                // to handleException on an empty Throwable.
                Log.e("code", "${it.code()},${it.errorBody()}")
                throw Throwable().handleException()
            }

        }
    }

    /**
     * Returns null when no user is stored or when the stored user has no branch.
     */
    fun getSelectedBranch(): Branch? = baseRepository.loadUser()?.branch

    fun saveBranch(branch: Branch) = flow {
        repository.chooseBranch(branch.id).collect {
            Log.e("code..", "....${it.code()},${it.errorBody()}")
            if (it.isSuccessful && it.body() != null)
                emit(it.body()!!.data!!)
            else if (it.code() == 400 && it.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (it.code() == 400 && it.errorBody() != null) {
                throw Throwable(it.errorBody()?.handleError())
            } else if (it.code() == 401) {
                throw Throwable("unAuthroized")
            } else if (it.code() == 404) {
                throw Throwable("not_found")
            } else if (it.code() == 500) {
                throw Throwable("serverError")
            } else if (it.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {
                Log.e("code", "${it.code()},${it.errorBody()}")
                throw Throwable().handleException()
            }

        }
    }.onEach {
        // onEach runs only for emitted values, so a failed choice never reaches saveUser and the
        // stored branch stays as it was; the UserModel is built with only the branch argument set.
        baseRepository.saveUser(UserModel(branch = branch))
    }

    fun isLogin() = baseRepository.isLogin()

    /**
     * Sends the coordinates and address, and emits the response data on success; failures use the
     * same status mapping as branches.
     */
    suspend fun updateLocation(lat: Double, lng: Double, address: String) = flow {
        repository.updateLocation(lat, lng, address).collect {
            Log.e("code..", "....${it.code()},${it.errorBody()}")
            if (it.isSuccessful && it.body() != null)
                emit(it.body()!!.data!!)
            else if (it.code() == 400 && it.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (it.code() == 400 && it.errorBody() != null) {
                throw Throwable(it.errorBody()?.handleError())
            } else if (it.code() == 401) {
                throw Throwable("unAuthroized")
            } else if (it.code() == 404) {
                throw Throwable("not_found")
            } else if (it.code() == 500) {
                throw Throwable("serverError")
            } else if (it.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {
                Log.e("code", "${it.code()},${it.errorBody()}")
                throw Throwable().handleException()
            }

        }
    }


}

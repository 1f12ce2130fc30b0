/*
 * Turns the home repository's response flows into flows of plain data: home modules with two
 * counts, brands, a page of clinics, and clinic categories. Each flow method collects the
 * repository flow inside a new flow. When the response succeeds with a non-null body, it emits the
 * unwrapped body. Otherwise it throws a Throwable whose message is a fixed key chosen by status
 * code, or the text handleError builds from a 400 error body. Any other code goes through
 * handleException. Guest status comes from the base repository's login flag.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.Modules
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.home.HomeRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both repositories are injected through the constructor, and the class keeps no other state.
 */
class HomeUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: HomeRepository
) {

    // Emits the home modules with the cart product count and the unseen notification count
    suspend fun home(): Flow<Triple<List<Modules>, Int, Int>> = flow{
        repository.home()
            .collect {
                // Logs the status code and error body for every response, successful ones
                // included.
                Log.e("code..","...."+it.code().toString()+","+it.errorBody())
                // Success alone is not enough; the body must also be non-null. A 204 with no body
                // skips this branch, matches none of the status checks below, and ends in the
                // final else.
                if (it.isSuccessful && it.body() != null) {
                    // The cart count uses the customer's totalCartProducts, then the guest's, then
                    // 0. The notification count comes only from the customer and is 0 otherwise.
                    // For example, a null customer and a guest with 3 cart products gives
                    // (records, 3, 0). The non-null assertions on data and records throw if either
                    // is missing, which fails the flow.
                    emit(
                        Triple(first = it.body()?.data!!.records!!,second =if(it.body()?.data!!.customer?.totalCartProducts!=null) it.body()?.data!!.customer?.totalCartProducts!! else (if(it.body()?.data!!.guest?.totalCartProducts!=null)it.body()?.data!!.guest?.totalCartProducts!! else 0) ,third = if(it.body()?.data!!.customer?.totalUnseenNotifications!=null)it.body()?.data!!.customer?.totalUnseenNotifications!! else 0)
                    )

                } else  if (it.code()==400 && it.errorBody()==null){
                    // A 400 is split on whether an error body came back. Without one the key is
                    // bad_request; with one the message is whatever handleError returns for that
                    // body.
                    throw Throwable("bad_request")
                } else if (it.code()==400 &&it.errorBody()!=null){
                    throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                }else  if (it.code()==401){
                    throw Throwable("unAuthroized")
                } else  if (it.code()==404){
                    throw Throwable("not_found")
                } else  if (it.code()==500){
                    throw Throwable("serverError")
                } else  if (it.code()==503){
                    throw Throwable("maintenanceMode")
                }else {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    // Every other non-success code, for example 403, lands here. What is thrown is
                    // whatever handleException returns for a bare Throwable.
                    throw Throwable().handleException()
                }
            }
    }

    /**
     * Uses the same status handling as home and emits the body's data records on success.
     */
    suspend fun brands(): Flow<List<BrandsItem>> = flow{
        repository.brands()
            .collect {
                Log.e("code..","...."+it.code().toString()+","+it.errorBody())
                if (it.isSuccessful && it.body() != null) {
                    emit(it.body()?.data!!.records)
                } else  if (it.code()==400 && it.errorBody()==null){
                    throw Throwable("bad_request")
                } else if (it.code()==400 &&it.errorBody()!=null){
                    throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                }else  if (it.code()==401){
                    throw Throwable("unAuthroized")
                } else  if (it.code()==404){
                    throw Throwable("not_found")
                } else  if (it.code()==500){
                    throw Throwable("serverError")
                } else  if (it.code()==503){
                    throw Throwable("maintenanceMode")
                }else {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
    }

    /**
     * Passes orderBy, categoryId and page straight to the repository. categoryId defaults to null
     * and page may be null.
     */
    suspend fun clinics(
        orderBy:String,
        categoryId:String?=null,
        page:Int?
    ): Flow<ClinicsModel> = flow{
        repository.clinics(orderBy,categoryId,page)
            .collect {
                Log.e("code..","...."+it.code().toString()+","+it.errorBody())
                if (it.isSuccessful && it.body() != null) {
                    // Emits the whole data object, not just a records list.
                    emit(it.body()?.data!!)
                } else  if (it.code()==400 && it.errorBody()==null){
                    throw Throwable("bad_request")
                } else if (it.code()==400 &&it.errorBody()!=null){
                    throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                }else  if (it.code()==401){
                    throw Throwable("unAuthroized")
                } else  if (it.code()==404){
                    throw Throwable("not_found")
                } else  if (it.code()==500){
                    throw Throwable("serverError")
                } else  if (it.code()==503){
                    throw Throwable("maintenanceMode")
                }else {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
    }

    suspend fun categoryClinics(): Flow<CategoriesModel> = flow{
        // Always requests categories with the fixed type "clinic", then emits the body's data.
        repository.allCategories("clinic")
            .collect {
                Log.e("code..","...."+it.code().toString()+","+it.errorBody())
                if (it.isSuccessful && it.body() != null) {
                    emit(it.body()?.data!!)
                } else  if (it.code()==400 && it.errorBody()==null){
                    throw Throwable("bad_request")
                } else if (it.code()==400 &&it.errorBody()!=null){
                    throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                }else  if (it.code()==401){
                    throw Throwable("unAuthroized")
                } else  if (it.code()==404){
                    throw Throwable("not_found")
                } else  if (it.code()==500){
                    throw Throwable("serverError")
                } else  if (it.code()==503){
                    throw Throwable("maintenanceMode")
                }else {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
    }

    fun isGuestUser():Boolean{
        // A user counts as a guest exactly when the base repository reports no login.
        return !baseRepository.isLogin
    }

}

package com.dormemex.app.base

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.data.utils.FieldError
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.dialogs_utils.SuccessToast
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * key names the field of a server validation error; the error body's key does not reach the
 * Throwable (GsonExt keeps only the value), so it is null for now.
 */
data class ErrorModel(val key: String? = null, val value: String)

/**
 * An entry point itself, so subclasses without their own @AndroidEntryPoint still get Hilt's
 * view model factory.
 */
@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Hilt_BaseFragment(contentLayoutId) {

    private var progressDialog: Dialog? = null
    private var errorToast: Toast? = null

    val currency: Currency
        @JvmName("currentCurrency") get() = getCurrency()

    fun getCurrency(): Currency = getBaseRepository(requireContext()).getCurrency()

    fun getBaseRepository(context: Context): BaseRepository =
        EntryPointAccessors.fromApplication(context, BaseActivity.BaseActivityEntryPoint::class.java)
            .getBaseRepository()

    @JvmName("getBaseRepositoryOf")
    fun Context.getBaseRepository(): BaseRepository = getBaseRepository(this)

    fun showProgress() {
        progressDialog = progressDialog ?: progressDialog(requireContext())
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    fun showSuccessMsg(msg: String) = SuccessToast.showToast(requireActivity(), msg)

    fun showErrorMessage(msg: String?) {
        errorToast = showErrorToast(requireContext(), errorToast, msg)
    }

    /** Shows the message itself; callers may also place value under a field by key. */
    fun handleErrorGeneral(th: Throwable): ErrorModel {
        val error = ErrorModel((th as? FieldError)?.key, errorText(requireContext(), th))
        showErrorMessage(error.value)
        return error
    }

    fun <T> handleFlow(flow: Flow<T>, state: Lifecycle.State = Lifecycle.State.STARTED, block: (T) -> Unit) {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) { flow.collect { block(it) } }
        }
    }

    /**
     * Collected while the view is at least in state (CREATED: from now on, see
     * collectNetWorkState); Success hands its data on untyped.
     */
    fun handleSharedFlow(
        flow: Flow<NetWorkState?>,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        onShowProgress: () -> Unit = { showProgress() },
        onHideProgress: () -> Unit = { hideProgress() },
        onError: (Throwable) -> Unit = { handleErrorGeneral(it) },
        onSuccess: (Any?) -> Unit
    ) = handleSharedFlow(viewLifecycleOwner, flow, state, onShowProgress, onHideProgress, onError, onSuccess)

    fun handleSharedFlow(
        owner: LifecycleOwner,
        flow: Flow<NetWorkState?>,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        onShowProgress: () -> Unit = { showProgress() },
        onHideProgress: () -> Unit = { hideProgress() },
        onError: (Throwable) -> Unit = { handleErrorGeneral(it) },
        onSuccess: (Any?) -> Unit
    ) = collectNetWorkState(owner, flow, state, onShowProgress, onHideProgress, onError, onSuccess)

    fun handleStateFlow(
        flow: Flow<NetWorkState?>,
        onLoading: () -> Unit = { showProgress() },
        onHideLoading: () -> Unit = { hideProgress() },
        onError: (Throwable) -> Unit = { handleErrorGeneral(it) },
        onSuccess: (Any?) -> Unit
    ) = handleSharedFlow(flow, Lifecycle.State.CREATED, onLoading, onHideLoading, onError, onSuccess)
}

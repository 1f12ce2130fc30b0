package com.dormemex.app.base

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Shared by BaseActivity and BaseFragment.

internal fun progressDialog(context: Context) = Dialog(context).apply {
    setContentView(R.layout.progress_dialog)
    setCancelable(false)
}

/**
 * Cancels the previous error toast, so a message shown twice (by handleErrorGeneral and again by
 * its caller) does not queue up.
 */
internal fun showErrorToast(context: Context, previous: Toast?, msg: String?): Toast {
    previous?.cancel()
    return Toast.makeText(context, msg ?: context.getString(R.string.base_error_general), Toast.LENGTH_LONG)
        .apply { show() }
}

/**
 * Use cases throw these fixed messages for HTTP 400 without body, 401, 404, 500 and 503; any other
 * message is the server's own text.
 */
internal fun errorText(context: Context, th: Throwable): String = when (th.message) {
    "bad_request" -> context.getString(R.string.base_error_bad_request)
    "unAuthroized" -> context.getString(R.string.base_error_unauthorized)
    "not_found" -> context.getString(R.string.base_error_not_found)
    "serverError" -> context.getString(R.string.base_error_server)
    "maintenanceMode" -> context.getString(R.string.base_error_maintenance)
    null, "" -> context.getString(R.string.base_error_general)
    else -> th.message!!
}

/**
 * At CREATED (the screens' default) collection starts here and now, and lasts until the owner is
 * destroyed: screens send their first request in onViewCreated, and the flows keep only their last
 * state, so an answer that came before a deferred collector would be lost.
 */
internal fun collectNetWorkState(
    owner: LifecycleOwner,
    flow: Flow<NetWorkState?>,
    state: Lifecycle.State,
    onShowProgress: () -> Unit,
    onHideProgress: () -> Unit,
    onError: (Throwable) -> Unit,
    onSuccess: (Any?) -> Unit
) {
    val collect: suspend () -> Unit = {
        flow.collect {
            when (it) {
                is NetWorkState.Loading -> onShowProgress()
                is NetWorkState.StopLoading -> onHideProgress()
                is NetWorkState.Success<*> -> onSuccess(it.data)
                is NetWorkState.Error -> onError(it.th)
                else -> Unit
            }
        }
    }
    owner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
        if (state == Lifecycle.State.CREATED) collect() else owner.repeatOnLifecycle(state) { collect() }
    }
}

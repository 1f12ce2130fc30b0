/*
 * Base for the app's Hilt activities. super.onCreate has already set the layout before init runs,
 * and setActions runs after it. The activity keeps one progress dialog and one error toast, which
 * it creates when first needed. handleSharedFlow passes network states from a flow into those two
 * through collectNetWorkState.
 */
package com.dormemex.app.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.dialogs_utils.SuccessToast
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow

/**
 * The layout is set by the AppCompatActivity constructor, so init() can look up views and the nav
 * host right after super.onCreate.
 */
@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : Hilt_BaseActivity(contentLayoutId) {

    /**
     * Created on the first showProgress and reused after that; onDestroy dismisses it and drops it
     * so it does not outlive the window.
     */
    private var progressDialog: Dialog? = null
    /**
     * The last error toast shown; showErrorToast cancels it before showing the next one.
     */
    private var errorToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before setActions, so views looked up in init are ready when actions are
        // attached.
        init()
        setActions()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    abstract fun init()

    /**
     * Empty by default; subclasses override it only when they have actions to attach.
     */
    open fun setActions() {}

    fun showVisitorDialog(view: View, onLogin: () -> Unit) {
        Snackbar.make(view, R.string.base_visitor_login_first, Snackbar.LENGTH_LONG)
            .setAction(R.string.base_visitor_login) { onLogin() }
            .show()
    }

    fun showProgress() {
        // The elvis keeps one dialog per activity, so repeated calls show the same dialog.
        progressDialog = progressDialog ?: progressDialog(this)
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    fun showSuccessMsg(msg: String) = SuccessToast.showToast(this, msg)

    fun showErrorMessage(msg: String?) {
        errorToast = showErrorToast(this, errorToast, msg)
    }

    /**
     * By default errors go through errorText, which maps the fixed use-case messages to string
     * resources before the toast shows.
     */
    fun handleSharedFlow(
        flow: Flow<NetWorkState?>,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        onShowProgress: () -> Unit = { showProgress() },
        onHideProgress: () -> Unit = { hideProgress() },
        onError: (Throwable) -> Unit = { showErrorMessage(errorText(this, it)) },
        onSuccess: (Any?) -> Unit
    ) = collectNetWorkState(this, flow, state, onShowProgress, onHideProgress, onError, onSuccess)

    /**
     * For classes Hilt does not inject (adapters): the stored session, currency and language.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseActivityEntryPoint {
        // BaseFragment reads this through EntryPointAccessors.fromApplication.
        fun getBaseRepository(): BaseRepository
    }
}

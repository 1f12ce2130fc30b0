/*
 * Shows the dialog_delete confirmation on a transparent window; the cancel button and the back key
 * close it without calling onConfirm.
 */
package com.dormemex.dialogs_utils

import android.app.Activity

object DeleteDialog {

    /** Asks before deleting; onConfirm runs only after the confirm button. */
    fun show(activity: Activity, onConfirm: () -> Unit) {
        CustomDialogBuilder(activity, R.layout.dialog_delete)
            .cancelable(true)
            .background(android.R.color.transparent)
            .clickListener(R.id.btn_confirm) { dialog, _ ->
                dialog?.dismiss()
                // The dialog is already dismissed when onConfirm runs.
                onConfirm()
            }
            .clickListener(R.id.btn_cancel) { dialog, _ ->
                dialog?.dismiss()
            }
            .build()
            .show()
    }
}

/*
 * Shows a cancelable dialog that asks whether to replace the cart, with the restaurant name in its
 * message. Confirm runs func only while NetworkUtil reports the device online. With no func, the
 * confirm button is hidden and only cancel remains.
 */
package com.dormemex.dialogs_utils

import android.app.Activity
import android.view.View
import android.widget.TextView

object ReplaceCartDialog {


    fun show(restName: String, activity: Activity, func: (() -> Unit)? = null) {


        val dialog = CustomDialogBuilder(activity, R.layout.dialog_replace)
            .cancelable(true)
        val dialogBuilder = dialog
            ?.background(android.R.color.transparent)
            ?.clickListener(R.id.btn_confirm) { dialog, view ->
                if (NetworkUtil.isOnline(activity)) {
                    // This runs only when online. Offline, a tap on confirm leaves the dialog open
                    // and func is not run.
                    dialog?.dismiss()
                    func?.invoke()
                }
            }
            ?.clickListener(R.id.btn_cancel) { dialog, view ->
                dialog?.dismiss()
            }
            ?.visibleOrGone(R.id.btn_confirm, if (func == null) View.GONE else View.VISIBLE)
            ?.build()
            ?.show()
        // The message is filled in after show(). If any call in the chain yields null, the text is
        // skipped without error.
        dialogBuilder?.findViewById<TextView>(R.id.tvMsg)?.text =
            String.format(activity.getString(R.string.replace_with_new_cart), restName)


    }

}

/*
 * Builds a plain Dialog from dialog_connection without CustomDialogBuilder. The dialog is
 * untitled, transparent, full-width, and not closable by back press or outside touch. Both buttons
 * pass the dialog to the caller's callbacks. Only the cancel path dismisses it here.
 */
package com.dormemex.dialogs_utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton

object WarningPermissionDialog {


    fun show(activity: Activity, onConfirm: (Dialog) -> Unit, cancel: ((Dialog) -> Unit)? = null) {

        val dialog= Dialog(activity)
        dialog.apply {
            // requestWindowFeature has to come before setContentView, or Android throws
            // AndroidRuntimeException.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setContentView(R.layout.dialog_connection)
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )


            // The non-null types mean a missing id fails here at assignment, not later on click.
            val locationBtn: AppCompatButton = findViewById(R.id.active_location_btn)
            val cancelBtn: AppCompatButton = findViewById(R.id.cancel_btn)

            locationBtn.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // This button never dismisses. onConfirm gets the dialog and must close it
                    // itself.
                    onConfirm.invoke(dialog)
                }
            })

            cancelBtn.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {

                    // The optional callback runs while the dialog is still showing. Dismissal
                    // follows whether or not cancel is null.
                    cancel?.invoke(dialog)
                    dismiss()

                }
            })
        }


        dialog.show()
    }
}

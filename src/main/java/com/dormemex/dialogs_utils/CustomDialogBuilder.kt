/*
 * Wraps one Dialog that is created, given its layout and wired to onFinish while the builder is
 * constructed, so each later chained call changes that live dialog at once and returns the
 * builder. build hands the same dialog to CustomDialog, which only shows it, either until it is
 * closed or for a set number of seconds through a main-thread timer.
 */
package com.dormemex.dialogs_utils

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Builds a Dialog around layout; each call sets up the dialog at once. onFinish runs whenever the
 * dialog is dismissed.
 */
class CustomDialogBuilder(activity: Activity, @LayoutRes layout: Int, onFinish: (() -> Unit)? = null) {

    private val dialog = Dialog(activity).apply {
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layout)
        setOnDismissListener { onFinish?.invoke() }
    }

    /**
     * Passing false stops the back key from cancelling the dialog.
     */
    fun cancelable(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

    fun background(@ColorRes color: Int) = apply { dialog.window?.setBackgroundDrawableResource(color) }

    /**
     * The id must exist in layout, because the lookup runs on the content view set at
     * construction. onClick gets the dialog and the tapped view, so it can dismiss the dialog
     * itself.
     */
    fun clickListener(@IdRes id: Int, onClick: (Dialog?, View?) -> Unit) = apply {
        dialog.findViewById<View>(id).setOnClickListener { onClick(dialog, it) }
    }

    fun visibleOrGone(@IdRes id: Int, visibility: Int) = apply {
        dialog.findViewById<View>(id).visibility = visibility
    }

    /** gravity is "GRAVITY_TOP", "GRAVITY_BOTTOM" or anything else for centre. */
    fun gravity(gravity: String, width: Int, height: Int) = apply {
        dialog.window?.setGravity(
            when (gravity) {
                "GRAVITY_TOP" -> Gravity.TOP
                "GRAVITY_BOTTOM" -> Gravity.BOTTOM
                else -> Gravity.CENTER
            }
        )
        // width and height go to the window as pixel sizes or as the LayoutParams values
        // MATCH_PARENT and WRAP_CONTENT.
        dialog.window?.setLayout(width, height)
    }

    fun image(@IdRes id: Int, @DrawableRes res: Int) = apply {
        dialog.findViewById<ImageView>(id).setImageResource(res)
    }

    fun text(@IdRes id: Int, text: String) = apply {
        dialog.findViewById<TextView>(id).text = text
    }

    fun build() = CustomDialog(dialog)

    class CustomDialog(private val dialog: Dialog) {

        fun show(): Dialog = dialog.apply { show() }

        /** Shows the dialog and dismisses it after the given seconds. */
        fun show(seconds: Int): Dialog = show().also {
            // seconds * 1000L is computed as a Long, so 3 gives 3000 ms. The isShowing check skips
            // a dialog the user has already closed.
            Handler(Looper.getMainLooper()).postDelayed({ if (it.isShowing) it.dismiss() }, seconds * 1000L)
        }
    }
}

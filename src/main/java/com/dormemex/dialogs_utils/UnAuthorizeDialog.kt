/*
 * Shows a non-cancelable warning dialog using the same status layout, tinted sunflower-yellow and
 * white. It schedules action on the main thread after a fixed delay. That delay does not depend on
 * seconds or on the dialog being dismissed.
 */
package com.dormemex.dialogs_utils

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

object UnAuthorizeDialog {

    fun show(
        activity: Activity, title: String,
        warningRes: Int = R.drawable.ic_baseline_error_outline_24,
        seconds: Int = 2,
        gravity: String = "GRAVITY_TOP",
        action: () -> Unit
    ) {
        val customDialogBuilder =
            CustomDialogBuilder(activity, R.layout.status_dialog)
                .cancelable(false)
                ?.gravity(gravity, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                ?.background(android.R.color.transparent)
                ?.image(R.id.iv_icon, warningRes)
                ?.text(R.id.tv_dialog_title, title)
                ?.build()?.show(seconds)
        customDialogBuilder?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The Runnable is never kept, so nothing here can remove it. action runs 3000 ms later
        // even if the dialog was closed or the activity finished.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                action()
            }
        }, 3000)

        // The delayed action is already posted when tinting starts. If this !! throws, the
        // NullPointerException escapes show(), yet action still runs on schedule.
        customDialogBuilder?.findViewById<ConstraintLayout>(R.id.background_color)!!
            .backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.sunflower_yellow))
        customDialogBuilder.findViewById<ConstraintLayout>(R.id.toast_container)!!.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white))
    }


}

/*
 * Shows a non-cancelable status dialog with an icon and title, placed by the gravity string and
 * passing seconds to show(). Once it is showing, the dim behind it is cleared and two containers
 * are tinted apple and egg-shell. onSuccess goes to CustomDialogBuilder's constructor, which
 * decides when it is called.
 */
package com.dormemex.dialogs_utils

import android.app.Activity
import android.content.res.ColorStateList
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

object SuccessDialog {

    fun show(
        activity: Activity, title: String,
        successRes: Int = R.drawable.ic_ok,
        seconds: Int = 2,
        gravity: String = "GRAVITY_TOP",
        onSuccess: (() -> Unit)? = null
    ) {
        val customDialogBuilder =
            CustomDialogBuilder(activity, R.layout.status_dialog) {
                onSuccess?.invoke()
            }
                .cancelable(false)
                ?.gravity(gravity, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                ?.background(android.R.color.transparent)
                ?.image(R.id.iv_icon, successRes)
                ?.text(R.id.tv_dialog_title, title)
                ?.build()?.show(seconds)
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog at full brightness.
        customDialogBuilder?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // The !! throws NullPointerException if the chain returned no dialog or the layout has no
        // background_color. Getting past it proves customDialogBuilder non-null, so the next line
        // needs no ?. call.
        customDialogBuilder?.findViewById<ConstraintLayout>(R.id.background_color)!!
            .backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.apple))
        customDialogBuilder.findViewById<ConstraintLayout>(R.id.toast_container)!!.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.egg_shell_three))

    }


}

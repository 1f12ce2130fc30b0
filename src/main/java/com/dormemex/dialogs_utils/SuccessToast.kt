/*
 * Shows a short toast built from a custom layout that carries the given title. It is pinned to the
 * top and stretched to the full screen width.
 */
package com.dormemex.dialogs_utils

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

object SuccessToast {

fun showToast( context:Activity,title:String) {
    val layoutInflater = context.layoutInflater


    // The view is inflated with no parent, so the root's XML layout params are not applied.
    val v = layoutInflater.inflate(R.layout.toast_layout,null)
    val text = v.findViewById<TextView>(R.id.tv_dialog_title)
    text.text = title
    val toast = Toast(context)
    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.view =v
    toast.show()
}
}

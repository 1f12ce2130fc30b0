// Stand-in for the listener helpers of org.jetbrains.anko:anko-sdk27-coroutines (not served by
// Maven Central): only the forms this app calls, built on the plain View listeners.
package org.jetbrains.anko.sdk27.coroutines

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// UNDISPATCHED runs the handler at once inside the event, so handlers that touch the event
// (e.g. requestDisallowInterceptTouchEvent) still take effect; context applies after a suspension.
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
private fun start(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(context, CoroutineStart.UNDISPATCHED, block)
}

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v -> start(context) { handler(v) } }
}

fun View.onTouch(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View, event: MotionEvent) -> Unit
) {
    setOnTouchListener { v, event ->
        start(context) { handler(v, event) }
        returnValue
    }
}

fun CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { buttonView, isChecked -> start(context) { handler(buttonView, isChecked) } }
}

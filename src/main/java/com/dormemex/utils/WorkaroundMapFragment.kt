/*
 * onCreateView lays a full-size FrameLayout over the map's own view. That layer calls the listener
 * on each press and release, then passes the event on through the normal dispatch. Hosts register
 * with setListener. With no listener set, the map behaves like a plain SupportMapFragment.
 */
package com.dormemex.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * A map fragment that reports touches, so a screen holding it in a scrolling view can stop the
 * scroll view from taking the map's drags.
 */
class WorkaroundMapFragment : SupportMapFragment() {

    private var listener: OnTouchListener? = null

    fun setListener(listener: OnTouchListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Added last, the wrapper sits above the map's views and sees each touch first.
        layout.addView(
            TouchableWrapper(requireContext()),
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return layout
    }

    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // Only the start and the end of a gesture are reported; moves are not.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> listener?.onTouch()
            }
            return super.dispatchTouchEvent(event)
        }
    }

    interface OnTouchListener {
        var isMultiTouch: Boolean?
        fun onTouch()
    }
}

// Stand-in for Google Maps' SupportMapFragment (play-services-maps), whose map needs Play services
// and a renderer: its view is a plain FrameLayout that draws nothing. A finger dragged across it
// moves the camera, and lifting the finger ends the move (the camera-idle listener is called).
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val map = GoogleMap().also { this.map = it }
        return MapView(inflater.context, map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.post { ready() }
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    // As with Google's, the callback comes later on the main thread, once the map's view exists.
    fun getMapAsync(callback: OnMapReadyCallback) {
        waiting += callback
        handler.post { ready() }
    }

    private fun ready() {
        val map = map ?: return
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.onMapReady(map) }
    }

    private class MapView(context: Context, private val map: GoogleMap) : FrameLayout(context) {
        private var lastX = 0f
        private var lastY = 0f

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val density = resources.displayMetrics.density
            if (event.actionMasked != MotionEvent.ACTION_DOWN)
                map.dragBy((event.x - lastX) / density, (event.y - lastY) / density)
            if (event.actionMasked == MotionEvent.ACTION_UP) map.idle()
            lastX = event.x
            lastY = event.y
            return true
        }
    }
}

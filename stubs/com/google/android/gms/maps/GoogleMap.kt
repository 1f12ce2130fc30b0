// Stand-in for Google Maps' GoogleMap (see SupportMapFragment.kt): a camera with nothing drawn.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.pow

class GoogleMap internal constructor() {
    var mapType = MAP_TYPE_NORMAL
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    private var idleListener: OnCameraIdleListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    // Nothing is drawn, so there is nothing to remove.
    fun clear() {}

    fun animateCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        idle()
    }

    /**
     * The finger moved [dx], [dy] dp: the ground under it follows, as on a Web Mercator map whose
     * world is 256 dp wide at zoom 0.
     */
    internal fun dragBy(dx: Float, dy: Float) {
        val degreesPerDp = 360 / (256 * 2.0.pow(cameraPosition.zoom.toDouble()))
        val target = cameraPosition.target
        cameraPosition = CameraPosition(
            LatLng(
                target.latitude + dy * degreesPerDp * cos(Math.toRadians(target.latitude)),
                target.longitude - dx * degreesPerDp
            ),
            cameraPosition.zoom
        )
    }

    internal fun idle() {
        idleListener?.onCameraIdle()
    }

    interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

package com.dormemex.utils.extention

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private const val LOCATION_REQUEST_CODE = 100
const val DOWNLOAD_REQUEST_CODE = 1101

private val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

private fun Context.hasPermissions(permissions: Array<String>) = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * onResult(true) when location is already granted; otherwise the permissions are requested with
 * code 100 and the answer arrives in the fragment's onRequestPermissionsResult.
 */
fun Fragment.checkLocationPermissions(onResult: (Boolean) -> Unit) {
    if (requireContext().hasPermissions(locationPermissions))
        onResult(true)
    else
        requestPermissions(locationPermissions, LOCATION_REQUEST_CODE)
}

/** As the Fragment form, but the answer arrives in the activity's onRequestPermissionsResult. */
fun FragmentActivity.checkLocationPermissions(onResult: (Boolean) -> Unit) {
    if (hasPermissions(locationPermissions))
        onResult(true)
    else
        ActivityCompat.requestPermissions(this, locationPermissions, LOCATION_REQUEST_CODE)
}

/**
 * Writing to the public Downloads folder needs the storage permission only before Android 10;
 * without it the permission is requested with code 1101.
 */
fun FragmentActivity.checkDownloadPermissions(onGranted: () -> Unit) {
    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermissions(permissions))
        onGranted()
    else
        ActivityCompat.requestPermissions(this, permissions, DOWNLOAD_REQUEST_CODE)
}

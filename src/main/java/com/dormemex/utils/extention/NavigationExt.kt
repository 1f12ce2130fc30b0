/*
 * Navigation utilities. They send deep-link requests into the nav graph, start activities by full
 * class name with a fade, tie a back-press handler to a lifecycle, and check whether GPS is on.
 */
package com.dormemex.utils.extention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

fun Fragment.navigateDeepLink(path: String) {
    // path is appended to a fixed android-app URI. The graph must declare a matching deep link,
    // otherwise navigate throws IllegalArgumentException.
    findNavController().navigate(
        NavDeepLinkRequest.Builder.fromUri("android-app://example.google.app/$path".toUri()).build()
    )
}

/** className is a full class name; the activity may live in any package of this app. */
fun Activity.startActivityWithAnimationOutPackage(className: String) {
    startActivity(Intent().setClassName(this, className))
    // Called right after startActivity, so the fade replaces the default transition.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/** Like startActivityWithAnimationOutPackage, but the started activity replaces the whole task. */
fun Activity.startActivityWithAnimationOutPackageFinishBackStack(className: String) {
    startActivity(
        Intent().setClassName(this, className)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

fun FragmentActivity.handleCustomBack(owner: LifecycleOwner, onBack: () -> Unit) {
    // The callback is removed when owner is destroyed and is active only while owner is at least
    // started. While it is active, the default back behaviour doesn't run.
    onBackPressedDispatcher.addCallback(owner) { onBack() }
}

/**
 * Checks only the GPS provider, not network location, and says nothing about location permission.
 */
fun Context.isGpsEnabled(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)

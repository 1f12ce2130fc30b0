package com.dormemex

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormemex.stubserver.StubServer
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in server, started once a run; the app is pointed at it before it is created. */
object TestServer {
    val url: String by lazy { StubServer.start().also { System.setProperty("dormemex.api.url", it) } }
}

/**
 * A fresh stand-in server on the same address, and a phone as the app meets it: the manifest's content providers started (Android does that before
 * the app; Robolectric leaves it to the test), a device id, and location on, allowed and known.
 */
fun prepareDevice() {
    StubServer.start(java.net.URI(TestServer.url).port) // each test begins with the server's seed data alone
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.dormemex.alefyapplication.FacebookInitProvider")
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setLocationEnabled(true)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 24.7136
        longitude = 46.6753
        time = System.currentTimeMillis()
    })
}

/** Runs the main looper and its clock until [done] holds: answers arrive on other threads. */
fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets [ms] of app time pass, with the other threads given the time to answer. */
fun runFor(ms: Long) {
    repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** The texts a person sees on [root], in layout order. */
fun shownTexts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
    root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
    else -> emptyList()
}

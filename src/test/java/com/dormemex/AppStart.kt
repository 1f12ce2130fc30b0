package com.dormemex

import androidx.navigation.fragment.NavHostFragment
import com.dormemex.authfeature.AuthActivity
import com.dormemex.authfeature.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command of README (not part of the test suite): starts the stand-in server, launches
 * the app from its launcher activity as a new user, lets the splash run, and prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        prepareDevice()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.splash_nav_host) as NavHostFragment).navController
        waitUntil { navController.currentDestination?.id != R.id.splashFragment }
        println("Screen: " + navController.currentDestination?.displayName)
        shownTexts(activity.window.decorView).forEach { println("  $it") }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            println("Stand-in server: " + TestServer.url)
        }
    }
}

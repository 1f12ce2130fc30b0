/*
 * Feeds data messages to the app's real messaging service and reads the notification it posts. It
 * then follows that notification's tap intent into the target activity and checks the nav
 * destination and the arguments it shows. A second test checks that a new push token ends up in
 * preferences.
 */
package com.dormemex.alefyapplication

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.TestServer
import com.dormemex.alefyapplication.fcm.MyFirebaseMessagingService
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.cartfeature.CartActivity
import com.dormemex.home.HomeActivity
import com.dormemex.prepareDevice
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.waitUntil
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() = prepareDevice()

    /** Delivers a data message to the real service and returns the intent its notification's tap sends. */
    private fun deliver(vararg data: Pair<String, String>): Intent {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The message carries data only: type, an optional notifiableId and a title.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each delivery posts one notification, so last() is the one just sent.
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("10000", notification.channelId)
        assertEquals(data.toMap()["title"], notification.extras.getString("android.title"))
        // savedIntent is the Intent wrapped in the notification's PendingIntent, which is what a
        // tap would send.
        return shadowOf(notification.contentIntent).savedIntent
    }

    /** Opens the tapped intent's activity and waits for its nav host to reach [destination]. */
    private fun <A : FragmentActivity> open(type: Class<A>, intent: Intent, host: Int, destination: Int): NavHostFragment {
        // The intent must name the expected activity before it is launched with that intent.
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val nav = activity.supportFragmentManager.findFragmentById(host) as NavHostFragment
        waitUntil { nav.navController.currentDestination?.id == destination }
        return nav
    }

    /**
     * primaryNavigationFragment is the screen on show; requireArguments throws if it got none.
     */
    private fun NavHostFragment.shownArguments() = childFragmentManager.primaryNavigationFragment!!.requireArguments()

    @Test
    fun eachTypeOpensItsScreenWithItsId() {
        val order = open(CartActivity::class.java, deliver("type" to "order", "notifiableId" to "12", "title" to "Order shipped"),
            R.id.cart_nav_host, R.id.orderDetailsFragment).shownArguments()
        // An order arrives as a JSON string holding the id 12, with the IS_NOTIF flag set.
        assertTrue(order.getString(Bundle_Keys.ORDER)!!.contains("\"id\":12"))
        assertTrue(order.getBoolean(Bundle_Keys.IS_NOTIF))

        val reservation = open(CartActivity::class.java, deliver("type" to "reservation", "notifiableId" to "7", "title" to "Confirmed"),
            R.id.cart_nav_host, R.id.reservationDetailsFragment).shownArguments()
        // A reservation reuses the ORDER key but carries the id as an int.
        assertEquals(7, reservation.getInt(Bundle_Keys.ORDER))

        // Wallet and news messages need no id; they only choose a destination in HomeActivity.
        open(HomeActivity::class.java, deliver("type" to "wallet", "title" to "Refund"), R.id.home_nav_host, R.id.WalletFragment)
        open(HomeActivity::class.java, deliver("type" to "news", "title" to "Hello"), R.id.home_nav_host, R.id.notificationsFragment)
    }

    @Test
    fun newTokenIsSaved() {
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        // A new repository reads the token back from the same preferences, so the service must
        // have saved it there.
        assertEquals("fcm-token-1", BaseRepositoryImpl(PreferencesGateway(app)).deviceTokenFireBase)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Starts the shared server once before the app is created.
            TestServer.url
        }
    }
}

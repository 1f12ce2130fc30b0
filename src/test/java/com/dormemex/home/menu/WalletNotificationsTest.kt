/*
 * Robolectric tests of the wallet and notifications screens reached from HomeActivity. Each test
 * seeds the stub server's menu store with records or notifications for a signed-in user, opens the
 * screen and waits for its list to fill. It then taps rows and checks that each opens its order,
 * reservation or wallet with the right id argument. Going back rebuilds the list, so the list is
 * looked up again and waited on before the next tap.
 */
package com.dormemex.home.menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.home.scrollToEnd
import com.dormemex.prepareDevice
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletNotificationsTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun walletShowsBalanceAndRecordsAndOpensTheirOrderOrReservation() {
        val (user, _) = signedInUser()
        // The balance is 200 - 50 + 20 = 170, which the wallet header must show.
        StubServer.state.menu.record(user.id, "Welcome credit", 200.0, "deposit", null, null)
        StubServer.state.menu.record(user.id, "Payment of order 5", 50.0, "withdraw", "order", 5)
        StubServer.state.menu.record(user.id, "Refund of reservation 8", 20.0, "deposit", "reservation", 8)
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvHoriz).clickRow(home.getString(R.string.balance))
        home.waitFor(R.id.WalletFragment)
        val balance = home.findViewById<View>(R.id.orderLayBalance).findViewById<TextView>(R.id.tvWallet)
        // Matched as a substring, so any currency text or decimals around the number still pass.
        waitUntil { balance.text.contains("170") }
        val list = home.findViewById<RecyclerView>(R.id.rvWallet)
        waitUntil { list.childCount == 3 }
        list.clickRow("Payment of order 5")
        home.waitFor(R.id.orderDetailsFragment)
        assertEquals("5", home.shownFragment.requireArguments().getString("orderId"))
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.WalletFragment)
        val again = home.findViewById<RecyclerView>(R.id.rvWallet)
        waitUntil { again.childCount == 3 }
        again.clickRow("Refund of reservation 8")
        home.waitForReservation("8")
    }

    /**
     * A reservation can open either of two detail destinations, so both ids are accepted before
     * reserveId is read.
     */
    private fun HomeActivity.waitForReservation(id: String) {
        waitUntil { nav.currentDestination?.id in setOf(R.id.reservationDetailsFragment, R.id.reservationDetailsClinicFragment) }
        assertEquals(id, shownFragment.requireArguments().getString("reserveId"))
    }

    @Test
    fun notificationsPageResetTheBadgeAndOpenTheirTarget() {
        val (user, _) = signedInUser()
        // Reservations 100 to 110 make 11 notifications, and the wallet and order notifications
        // bring the total to 13.
        repeat(11) { StubServer.state.menu.notify(user.id, "reservation", 100 + it, "Reservation ${100 + it}", "Confirmed") }
        StubServer.state.menu.notify(user.id, "wallet", null, "Wallet refund", "50 back")
        StubServer.state.menu.notify(user.id, "order", 77, "Order shipped", "On its way")
        val home = openHome()
        home.showNotificationsCounter(13)
        home.findViewById<View>(R.id.bgNotif).performClick()
        home.waitFor(R.id.notificationsFragment)
        val list = home.findViewById<RecyclerView>(R.id.rvRecords)
        // The first page holds 10 of the 13 notifications.
        waitUntil { list.childCount == 10 }
        assertNotEquals(View.VISIBLE, home.findViewById<View>(R.id.tvCounterNotif).visibility)
        // Opening page 1 marks its 10 notifications as seen on the server, leaving 13 - 10 = 3
        // unseen.
        assertEquals(3, StubServer.state.menu.notifications.count { !it.seen })
        // Reaching the end of the list brings page 2, the last one.
        home.scrollToEnd()
        waitUntil { list.adapter?.itemCount == 13 && list.childCount == 13 }
        // The last row, index 12, holds Reservation 100, the first notification created.
        assertEquals(listOf("Reservation 100"), shownTexts(list.getChildAt(12)).filter { it.startsWith("Reservation") })
        assertEquals(0, StubServer.state.menu.notifications.count { !it.seen })

        list.clickRow("Order shipped")
        home.waitFor(R.id.orderDetailsFragment)
        assertEquals("77", home.shownFragment.requireArguments().getString("orderId"))
        // Back on the list, it starts again from page 1.
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.notificationsFragment)
        val reloaded = home.findViewById<RecyclerView>(R.id.rvRecords)
        waitUntil { reloaded.adapter?.itemCount == 10 && reloaded.childCount == 10 }
        // Reservation 110 is among the first page's 10 rows, unlike Reservation 100.
        reloaded.clickRow("Reservation 110")
        home.waitForReservation("110")
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.notificationsFragment)
        val last = home.findViewById<RecyclerView>(R.id.rvRecords)
        waitUntil { last.childCount == 10 }
        // The wallet notification has no target id and opens the wallet itself.
        last.clickRow("Wallet refund")
        home.waitFor(R.id.WalletFragment)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

package com.dormemex.home.menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.prepareDevice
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
    fun walletShowsBalanceAndRecordsAndOpensARecordsOrder() {
        val (user, _) = signedInUser()
        StubServer.state.menu.record(user.id, "Welcome credit", 200.0, "deposit", null, null)
        StubServer.state.menu.record(user.id, "Payment of order 5", 50.0, "withdraw", "order", 5)
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvHoriz).clickRow(home.getString(R.string.balance))
        home.waitFor(R.id.WalletFragment)
        val balance = home.findViewById<View>(R.id.orderLayBalance).findViewById<TextView>(R.id.tvWallet)
        waitUntil { balance.text.contains("150") }
        val list = home.findViewById<RecyclerView>(R.id.rvWallet)
        waitUntil { list.childCount == 2 }
        list.clickRow("Payment of order 5")
        home.waitFor(R.id.orderDetailsFragment)
        assertEquals("5", home.shownFragment.requireArguments().getString("orderId"))
    }

    @Test
    fun notificationsShowTheFirstPageResetTheBadgeAndOpenTheirTarget() {
        val (user, _) = signedInUser()
        repeat(11) { StubServer.state.menu.notify(user.id, "reservation", 100 + it, "Reservation ${100 + it}", "Confirmed") }
        StubServer.state.menu.notify(user.id, "order", 77, "Order shipped", "On its way")
        val home = openHome()
        home.showNotificationsCounter(12)
        home.findViewById<View>(R.id.bgNotif).performClick()
        home.waitFor(R.id.notificationsFragment)
        val list = home.findViewById<RecyclerView>(R.id.rvRecords)
        waitUntil { list.childCount == 10 }
        assertNotEquals(View.VISIBLE, home.findViewById<View>(R.id.tvCounterNotif).visibility)
        assertEquals(2, StubServer.state.menu.notifications.count { !it.seen })

        list.clickRow("Order shipped")
        home.waitFor(R.id.orderDetailsFragment)
        assertEquals("77", home.shownFragment.requireArguments().getString("orderId"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

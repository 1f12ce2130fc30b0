package com.dormemex.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.cartOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall phone, so the lists lay out several rows at once.
@Config(qualifiers = "w360dp-h1600dp")
class HomeFeedTest {
    @Before
    fun device() = prepareDevice()

    private fun HomeActivity.clickText(text: String) {
        lateinit var found: View
        waitUntil {
            fun find(v: View): View? = when {
                !v.isShown -> null
                v is TextView && v.text?.toString() == text -> v
                v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            find(window.decorView)?.also { found = it } != null
        }
        found.performClick()
    }

    @Test
    fun signedInUserSendsItsCurrencyOnStart() {
        val user = enterAsUser()
        appSession.setCurrency(Currency(2, 0.27f, "$", "USD"))
        openHome()
        waitUntil { StubServer.state.sessions.values.any { it.userId == user.id && it.currencyId == 2 } }
    }

    @Test
    fun productCardAddsToCartAndGatesTheHeartForVisitors() {
        val guest = enterAsVisitor()
        val home = openHome()
        val card = home.rowIn(home.visibleList(R.id.rvHome), "Anti-flea shampoo")
        card.findViewById<View>(R.id.ivHeart).performClick()
        home.waitForText(home.getString(R.string.base_visitor_login_first))
        card.findViewById<View>(R.id.cartLay).performClick()
        waitUntil { StubServer.state.cartOf(guest).lines.any { it.productId == 4 && it.quantity == 1 } }
        val bar = home.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        waitUntil { bar.getBadge(R.id.cartMenu)?.number == 1 }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

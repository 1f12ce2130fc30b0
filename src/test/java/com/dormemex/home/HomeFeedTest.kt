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
    fun bottomBarGatesVisitorsAndIgnoresQuickTaps() {
        enterAsVisitor()
        val home = openHome()
        home.waitFor(R.id.homeFragment)
        runFor(2_100)
        home.findViewById<View>(R.id.ordersMenu).performClick()
        home.waitForText(home.getString(R.string.base_visitor_login_first))
        home.findViewById<View>(R.id.cartMenu).performClick()
        runFor(300)
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
        home.clickText(home.getString(R.string.base_visitor_login))
        home.waitFor(R.id.loginFragment)
        assertFalse(home.findViewById<View>(R.id.main_bottom_navigation).isShown)
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.homeFragment)
        runFor(2_100)
        home.findViewById<View>(R.id.cartMenu).performClick()
        home.waitFor(R.id.cartFragment)
        assertTrue(home.findViewById<View>(R.id.main_bottom_navigation).isShown)
        assertTrue(home.findViewById<View>(R.id.ivSearch).isShown)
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

    @Test
    fun categoriesLeadToSortedProducts() {
        enterAsVisitor()
        val home = openHome()
        home.rowIn(home.visibleList(R.id.rvHome), "Categories").findViewById<View>(R.id.tvHintCat).performClick()
        home.waitFor(R.id.categoriesFragment)
        home.clickRow("Food", R.id.rvCats)
        home.waitFor(R.id.subCategoriesFragment)
        val chips = home.visibleList(R.id.rvSubCategories)
        waitUntil { chips.childCount == 3 }
        assertEquals(listOf(home.getString(R.string.the_all), "Dry food", "Wet food"), (0 until 3).flatMap { shownTexts(chips.getChildAt(it)) })
        val products = home.visibleList(R.id.rvProducts)
        waitUntil { products.adapter?.itemCount == 10 }
        // Each sort puts another product of the food tree first.
        val firsts = mapOf(
            R.id.tvHighPrice to "Cat dry food 2kg", R.id.tvLowPrice to "Wet food can", R.id.tvHighRate to "Bulk food pack 7",
            R.id.tvNewest to "Bulk food pack 5", R.id.tvOldest to "Bulk food pack 14", R.id.tvAlpha to "Bulk food pack 10"
        )
        for ((button, first) in firsts) {
            home.findViewById<View>(R.id.filtersLay).performClick()
            home.findViewById<View>(button).performClick()
            waitUntil { products.findViewHolderForAdapterPosition(0)?.itemView?.let { first in shownTexts(it) } == true }
        }
        // An empty category shows its empty state.
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.categoriesFragment)
        home.clickRow("Empty", R.id.rvCats)
        home.waitFor(R.id.subCategoriesFragment)
        waitUntil { home.findViewById<View>(R.id.emptyLay).isShown }
    }

    @Test
    fun brandsListTheirProductsAndSortWithoutAKey() {
        enterAsVisitor()
        val home = openHome()
        home.rowIn(home.visibleList(R.id.rvHome), "Brands").findViewById<View>(R.id.tvMore).performClick()
        home.waitFor(R.id.brandsFragment)
        home.clickRow("Happy Tail", R.id.rvBrands)
        home.waitFor(R.id.products_brand_Fragment)
        val products = home.visibleList(R.id.rvProducts)
        waitUntil { products.adapter?.itemCount == 10 }
        assertFalse("Cat dry food 2kg" in shownTexts(home.screen))
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.findViewById<View>(R.id.tvHighPrice).performClick()
        waitUntil { products.findViewHolderForAdapterPosition(0)?.itemView?.let { "Bulk food pack 14" in shownTexts(it) } == true }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

/*
 * Drives the home screen under Robolectric: visitor gating on the bottom bar and the bell, the
 * start-up sync of a signed-in user, and feed modules opening their screens. It also covers the
 * product cards, the banner slider, categories, and the paged, sortable product lists of
 * sub-categories and brands. Each test enters as a visitor or a user, opens home, and moves
 * through it with the package's wait, list and row helpers. Checks read both the views and
 * StubServer.state. The tall screen setting lets a list lay out all its rows at once, which the
 * sort checks rely on.
 */
package com.dormemex.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.home.categories.CategoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import com.dormemex.TestServer
import com.dormemex.app.data.model.UserLocation
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.prepareDevice
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.cartOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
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
    /**
     * Runs before each test, ahead of enterAsVisitor or enterAsUser.
     */
    @Before
    fun device() = prepareDevice()

    private fun HomeActivity.clickText(text: String) {
        // Set inside the wait's predicate; it is read only after the wait ends, once a match was
        // found.
        lateinit var found: View
        waitUntil {
            // Depth-first search in child order that returns the first shown TextView whose text
            // equals the target exactly.
            fun find(v: View): View? = when {
                // A hidden view prunes its whole subtree, since nothing below it is shown either.
                !v.isShown -> null
                v is TextView && v.text?.toString() == text -> v
                v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            // also stores the match only when one exists; the predicate is true from then on.
            find(window.decorView)?.also { found = it } != null
        }
        found.performClick()
    }

    @Test
    fun bottomBarGatesVisitorsAndIgnoresQuickTaps() {
        // Starts as a visitor, so the bottom bar's gated items must ask for a login.
        enterAsVisitor()
        val home = openHome()
        home.waitFor(R.id.homeFragment)
        runFor(2_100)
        home.findViewById<View>(R.id.ordersMenu).performClick()
        home.waitForText(home.getString(R.string.base_visitor_login_first))
        home.findViewById<View>(R.id.cartMenu).performClick()
        runFor(300)
        // The cart tap came right after the orders tap, without the 2.1 s wait, and left home as
        // it was.
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
        home.clickText(home.getString(R.string.base_visitor_login))
        home.waitFor(R.id.loginFragment)
        // The bottom bar is hidden on the login screen.
        assertFalse(home.findViewById<View>(R.id.main_bottom_navigation).isShown)
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.homeFragment)
        // With no stored address, the location line shows the detect_location text.
        assertEquals(home.getString(R.string.detect_location), home.findViewById<TextView>(R.id.locationTextView).text.toString())
        // The bell is gated the same way.
        runFor(4_000)
        // Four seconds after it appeared, the login-first message is gone, so the bell's own
        // prompt can be told apart.
        assertFalse(home.getString(R.string.base_visitor_login_first) in shownTexts(home.screen))
        home.findViewById<View>(R.id.bgNotif).performClick()
        home.clickText(home.getString(R.string.base_visitor_login))
        home.waitFor(R.id.loginFragment)
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.homeFragment)
        runFor(2_100)
        // After a 2.1 s wait, the same cart tap opens the cart even for a visitor. This shows the
        // earlier tap was dropped for coming too soon, not because the cart is gated.
        home.findViewById<View>(R.id.cartMenu).performClick()
        home.waitFor(R.id.cartFragment)
        assertTrue(home.findViewById<View>(R.id.main_bottom_navigation).isShown)
        assertTrue(home.findViewById<View>(R.id.ivSearch).isShown)
    }

    @Test
    fun signedInUserSendsItsCurrencyOnStart() {
        val user = enterAsUser()
        // Currency 2 with symbol "$" is the one the start-up request must carry.
        appSession.setCurrency(Currency(2, 0.27f, "$", "USD"))
        // Three unseen "order" notifications, numbered 1 to 3, which the bell counter must show as
        // "3".
        repeat(3) { StubServer.state.menu.notify(user.id, "order", it + 1, "Order ${it + 1}", "Shipped") }
        // The address a previous run stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit()
            .putString("location", Gson().toJson(UserLocation("Olaya Street", listOf(24.69, 46.68)))).commit()
        val home = openHome()
        // The server session of this user must end up with currency 2.
        waitUntil { StubServer.state.sessions.values.any { it.userId == user.id && it.currencyId == 2 } }
        // The answer replaces the stored user, which keeps its name and email.
        waitUntil { appSession.loadUser()?.currency == "$" }
        assertEquals(user.name to user.email, appSession.loadUser()!!.let { it.name to it.email })
        assertEquals("Olaya Street", home.findViewById<TextView>(R.id.locationTextView).text.toString())
        // The feed's unseen count goes to the bell.
        val counter = home.findViewById<TextView>(R.id.tvCounterNotif)
        waitUntil { counter.isShown && counter.text.toString() == "3" }
    }

    @Test
    fun feedItemsOpenTheirScreens() {
        enterAsVisitor()
        val home = openHome()
        val feed = home.visibleList(R.id.rvHome)
        // The product row must appear in the feed before the module buttons are used.
        home.rowIn(feed, "Cat dry food 2kg")
        // "see all" of the special offers module lists the discounted products only.
        home.rowIn(feed, "Special offers").findViewById<View>(R.id.tvMore).performClick()
        home.waitFor(R.id.products_brand_Fragment)
        home.waitForText("Anti-flea shampoo")
        // "Wet food can" is absent from the offers list, so only discounted products are shown.
        assertFalse("Wet food can" in shownTexts(home.screen))
        home.onBackPressedDispatcher.onBackPressed()
        // The brand banner opens that brand's products.
        home.waitFor(R.id.homeFragment)
        val feedAgain = home.visibleList(R.id.rvHome)
        // Scrolls again on each retry until position 3, the brand banner module, is bound to a
        // view holder.
        waitUntil { feedAgain.scrollToPosition(3); feedAgain.findViewHolderForAdapterPosition(3) != null }
        val banner = feedAgain.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(R.id.rvBanner)
        waitUntil { banner.childCount > 0 }
        banner.getChildAt(0).performClick()
        home.waitFor(R.id.products_brand_Fragment)
        home.waitForText("Cat dry food 2kg")
        // The brand's list leaves out "Ball toy".
        assertFalse("Ball toy" in shownTexts(home.screen))
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.homeFragment)
        home.clickRow("Food", R.id.rvHome)
        home.waitFor(R.id.subCategoriesFragment)
        home.waitForText("Wet food")
    }

    @Test
    fun productCardAddsToCartAndGatesTheHeartForVisitors() {
        val guest = enterAsVisitor()
        val home = openHome()
        // Product cards in the feed carry their own heart and cart buttons.
        val card = home.rowIn(home.visibleList(R.id.rvHome), "Anti-flea shampoo")
        card.findViewById<View>(R.id.ivHeart).performClick()
        home.waitForText(home.getString(R.string.base_visitor_login_first))
        card.findViewById<View>(R.id.cartLay).performClick()
        // The card is the stub catalogue's product 4; one tap stores quantity 1 in the visitor's
        // cart.
        waitUntil { StubServer.state.cartOf(guest).lines.any { it.productId == 4 && it.quantity == 1 } }
        val bar = home.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        // The cart item on the bottom bar gets a badge with the new count.
        waitUntil { bar.getBadge(R.id.cartMenu)?.number == 1 }
    }

    @Test
    fun theSliderStopsOffScreen() {
        enterAsVisitor()
        val home = openHome()
        val feed = home.visibleList(R.id.rvHome)
        waitUntil { feed.findViewHolderForAdapterPosition(0) != null }
        // The first feed row holds the banner ViewPager, which has 3 pages.
        val slider = feed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewPager>(R.id.vpBanner)
        waitUntil { slider.adapter?.count == 3 }
        home.navController.navigate(R.id.action_global_productDetailsFragment, bundleOf(Bundle_Keys.PRODUCT to 1))
        // Navigating away detaches the slider from the window while the object stays reachable
        // here.
        waitUntil { !slider.isAttachedToWindow }
        val shown = slider.currentItem
        // Nine seconds of simulated time pass with no page change, so auto-advance stopped while
        // detached.
        runFor(9_000)
        assertEquals(shown, slider.currentItem)
    }

    @Test
    fun categoriesReachACollectorThatResumesLater() {
        val home = openFood()
        home.onBackPressedDispatcher.onBackPressed()
        // Returning to categories puts the categories fragment back as the nav host's primary
        // fragment.
        home.waitFor(R.id.categoriesFragment)
        val fragment = (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // ViewModelProvider on the same fragment returns the CategoriesViewModel that fragment
        // already uses.
        val viewModel = ViewModelProvider(fragment)[CategoriesViewModel::class.java]
        val seen = mutableListOf<NetWorkState>()
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.categoriesStateFlow.collect { seen += it } }
        // Idling the main looper runs the launch, so the collector is subscribed before
        // getCategories emits.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getCategories()
        // StopLoading as the last state marks the end of the load; the states before it must
        // include a Success.
        waitUntil { seen.lastOrNull() == NetWorkState.StopLoading }
        collector.cancel()
        assertTrue(seen.toString(), seen.any { it is NetWorkState.Success<*> })
    }

    /** A visitor's way from home through the categories to Food's products. */
    private fun openFood(): HomeActivity {
        enterAsVisitor()
        val home = openHome()
        // The categories module's tvHintCat opens the category list, where "Food" leads to its
        // sub-categories.
        home.rowIn(home.visibleList(R.id.rvHome), "Categories").findViewById<View>(R.id.tvHintCat).performClick()
        home.waitFor(R.id.categoriesFragment)
        home.clickRow("Food", R.id.rvCats)
        home.waitFor(R.id.subCategoriesFragment)
        return home
    }

    @Test
    fun categoriesLeadToSortedProducts() {
        val home = openFood()
        val chips = home.visibleList(R.id.rvSubCategories)
        waitUntil { chips.childCount == 3 }
        // Each chip's texts are flattened in order, so each chip must show exactly one text for
        // the list to match.
        assertEquals(listOf(home.getString(R.string.the_all), "Dry food", "Wet food"), (0 until 3).flatMap { shownTexts(chips.getChildAt(it)) })
        val products = home.visibleList(R.id.rvProducts)
        waitUntil { products.adapter?.itemCount == 10 }
        // The end of the list brings page 2, the last of the food tree's 12 products, also after
        // the sort panel was opened and closed without a choice.
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.scrollToEnd()
        waitUntil { products.adapter?.itemCount == 12 }
        // A second scroll after the last page adds nothing.
        home.scrollToEnd()
        runFor(500)
        assertEquals(12, products.adapter?.itemCount)
        // Each sort puts another product of the food tree first.
        val firsts = mapOf(
            R.id.tvHighPrice to "Cat dry food 2kg", R.id.tvLowPrice to "Wet food can", R.id.tvHighRate to "Bulk food pack 7",
            R.id.tvNewest to "Bulk food pack 5", R.id.tvOldest to "Bulk food pack 14", R.id.tvAlpha to "Bulk food pack 10"
        )
        for ((button, first) in firsts) {
            // The panel is opened afresh before each sort button, because each choice is made from
            // the open panel.
            home.findViewById<View>(R.id.filtersLay).performClick()
            home.findViewById<View>(button).performClick()
            waitUntil { products.findViewHolderForAdapterPosition(0)?.itemView?.let { first in shownTexts(it) } == true }
        }
        // An empty category shows its empty state.
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.categoriesFragment)
        home.clickRow("Empty", R.id.rvCats)
        home.waitFor(R.id.subCategoriesFragment)
        // A category with no products shows emptyLay instead of a list.
        waitUntil { home.findViewById<View>(R.id.emptyLay).isShown }
    }

    @Test
    fun aSortKeepsTheChosenSubCategory() {
        val home = openFood()
        waitUntil { home.visibleList(R.id.rvSubCategories).childCount == 3 }
        val products = home.visibleList(R.id.rvProducts)
        waitUntil { products.adapter?.itemCount == 10 }
        // The sort waits for dry food's own page, so that no late answer replaces the sorted one.
        var swapped = false
        // onChanged fires on notifyDataSetChanged, so it marks a full replacement of the list.
        products.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { swapped = true }
        })
        home.clickRow("Dry food", R.id.rvSubCategories)
        // Waiting for both a replacement and 10 rows ensures dry food's own first page has arrived
        // before sorting.
        waitUntil { swapped && products.adapter?.itemCount == 10 }
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.findViewById<View>(R.id.tvLowPrice).performClick()
        // The expected order is category 2's products by finalPrice. sortedBy is stable, so equal
        // prices keep catalogue order.
        val expected = StubServer.state.catalogue.products.filter { it.categoryId == 2 }.sortedBy { it.finalPrice }.map { it.name }
        waitUntil { products.adapter?.itemCount == 10 && products.findViewHolderForAdapterPosition(0)?.itemView?.let { expected[0] in shownTexts(it) } == true }
        home.scrollToEnd()
        waitUntil { products.adapter?.itemCount == expected.size }
        runFor(300)
        // Uses childCount, so all rows must be laid out at once; the tall screen provides this.
        // Each row is matched by the first of its texts that is an expected name.
        assertEquals(expected, (0 until products.childCount).map { i -> shownTexts(products.getChildAt(i)).first { it in expected } })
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
        // The brand's list leaves out "Cat dry food 2kg".
        assertFalse("Cat dry food 2kg" in shownTexts(home.screen))
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.scrollToEnd()
        waitUntil { products.adapter!!.itemCount > 10 }
        // The full count after paging, to compare with the list rebuilt after returning.
        val all = products.adapter!!.itemCount
        // Back from a product, the list pages as before, each page once.
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        home.waitFor(R.id.productDetailsFragment)
        home.onBackPressedDispatcher.onBackPressed()
        home.waitFor(R.id.products_brand_Fragment)
        // Read again after returning, and compared with the count taken before.
        val again = home.visibleList(R.id.rvProducts)
        waitUntil { again.adapter?.itemCount == 10 }
        home.scrollToEnd()
        // Waiting for at least the old count and then asserting equality after 300 ms catches a
        // page appended twice, which would overshoot.
        waitUntil { again.adapter!!.itemCount >= all }
        runFor(300)
        assertEquals(all, again.adapter!!.itemCount)
        home.findViewById<View>(R.id.filtersLay).performClick()
        home.findViewById<View>(R.id.tvHighPrice).performClick()
        // A high-price sort puts "Bulk food pack 14" first in this brand's list.
        waitUntil { again.findViewHolderForAdapterPosition(0)?.itemView?.let { "Bulk food pack 14" in shownTexts(it) } == true }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Reads TestServer.url once before any test of the class; the value itself is not
            // kept.
            TestServer.url
        }
    }
}

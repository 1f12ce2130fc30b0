/*
 * Robolectric tests of the search results reached from the home activity's toolbar: product
 * results with paging, cart and heart actions, filters and sort, and clinic results with paging,
 * sort, hearts and details. start() builds the activity, waits for the home destination and then
 * the fixed 2100. search() walks from history to the query screen, so three backs lead home again.
 * The stub server's state is read to confirm carts and wishlists. Filter and sort results arrive
 * as a new productsFragment, and the waits check its arguments so that the old list is never read
 * by mistake.
 */
package com.dormemex.searchfeature

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.HomeActivity
import com.dormemex.home.enterAsUser
import com.dormemex.home.enterAsVisitor
import com.dormemex.home.rowIn
import com.dormemex.home.scrollToEnd
import com.dormemex.home.waitForText
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.cartOf
import com.dormemex.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    @Before
    fun device() = prepareDevice()

    private lateinit var home: HomeActivity
    private val host get() = home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!
    private fun at(destination: Int) = waitUntil { host.navController.currentDestination?.id == destination }
    private fun <V : View> inScreen(id: Int) = shown.requireView().findViewById<V>(id)
    /**
     * Reads only the laid-out children, not every item in the adapter, so it sees just the rows on
     * screen.
     */
    private fun RecyclerView.names(nameId: Int) = (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(nameId).text.toString() }

    private fun start() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        at(R.id.homeFragment)
        runFor(2_100)
    }

    private fun search(word: String) {
        home.findViewById<View>(R.id.ivSearch).performClick()
        at(R.id.historyFragment)
        inScreen<View>(R.id.searchLay).performClick()
        at(R.id.preSearchFragment)
        inScreen<EditText>(R.id.etSearch).setText(word)
        inScreen<View>(R.id.ivSearch).performClick()
    }

    @Test
    fun productResultsAreFilteredAndSorted() {
        val guest = enterAsVisitor()
        start()
        search("zzz")
        at(R.id.searchFragment)
        // "zzz" matches nothing, so the empty layout shows instead of rows.
        waitUntil { inScreen<View>(R.id.emptyLay).visibility == View.VISIBLE }
        home.onBackPressedDispatcher.onBackPressed()
        home.onBackPressedDispatcher.onBackPressed()
        // Three backs: results, query screen, history, and then home.
        home.onBackPressedDispatcher.onBackPressed()
        at(R.id.homeFragment)

        search("food")
        at(R.id.searchFragment)
        val products = inScreen<RecyclerView>(R.id.rvProducts)
        // The first page holds 10 of the 12 products that match "food".
        waitUntil { products.adapter!!.itemCount == 10 }
        // The cards work as on the other product lists: a visitor's heart asks for the login, and a
        // product with required options is not added from a list.
        home.rowIn(products, "Wet food can").findViewById<View>(R.id.ivHeart).performClick()
        home.waitForText(home.getString(R.string.base_visitor_login_first))
        home.rowIn(products, "Cat dry food 2kg").findViewById<View>(R.id.cartLay).performClick()
        // The toast is read right after the click with no wait, so it must be shown before any
        // reply could arrive.
        assertEquals(home.getString(R.string.product_options), ShadowToast.getTextOfLatestToast())
        // A list adds one piece: the server's refusal below a product's minimum is shown.
        home.rowIn(products, "Wet food can").findViewById<View>(R.id.cartLay).performClick()
        // This is the stub cart's minimum-quantity refusal; a list add of one piece falls below a
        // minimum of 2.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The minimum quantity is 2" }
        home.rowIn(products, "Bulk food pack 5").findViewById<View>(R.id.cartLay).performClick()
        // Only product 5 is in the cart, so the refused line was not left behind in the cart.
        waitUntil { StubServer.state.cartOf(guest).lines.map { it.productId } == listOf(5) }
        val bar = home.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        // The badge counts the lines in the cart, and one line gives 1.
        waitUntil { bar.getBadge(R.id.cartMenu)?.number == 1 }
        // The end of the screen brings the second page: "food" names 12 products.
        home.scrollToEnd()
        waitUntil { products.adapter!!.itemCount == 12 }

        inScreen<View>(R.id.tvFilter).performClick()
        at(R.id.filterFragment)
        val categories = inScreen<RecyclerView>(R.id.rvCategories)
        waitUntil { categories.childCount > 0 }
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { "Toys" in shownTexts(it) }.findViewById<View>(R.id.cbDefault).performClick()
        inScreen<View>(R.id.completeBtn).performClick()
        at(R.id.productsFragment)
        // The results screen replaces the filters asynchronously: read the list once it is the one shown.
        waitUntil { shown.arguments?.getBoolean("filters") == true && shown.view?.findViewById<RecyclerView>(R.id.rvProducts)?.childCount == 1 }
        // Filtering to Toys leaves "Ball toy" as the single result.
        assertTrue("Ball toy" in shownTexts(inScreen<RecyclerView>(R.id.rvProducts).getChildAt(0)))

        // The filtered results replaced the filters screen: back returns to the word's results.
        home.onBackPressedDispatcher.onBackPressed()
        at(R.id.searchFragment)
        inScreen<View>(R.id.filtersLay).performClick()
        at(R.id.sortFragment)
        inScreen<View>(R.id.rbHighPrice).performClick()
        inScreen<View>(R.id.completeBtn).performClick()
        at(R.id.productsFragment)
        // Ten rows come back because the sorted list again shows a first page.
        waitUntil { shown.arguments?.getBoolean("sort") == true && shown.view?.findViewById<RecyclerView>(R.id.rvProducts)?.childCount == 10 }
        // With the high-price option chosen, "Cat dry food 2kg" comes first.
        assertTrue("Cat dry food 2kg" in shownTexts(inScreen<RecyclerView>(R.id.rvProducts).getChildAt(0)))
    }

    @Test
    fun signedInUsersLikeAndUnlikeFromTheResults() {
        val user = enterAsUser()
        start()
        search("shampoo")
        at(R.id.searchFragment)
        val products = inScreen<RecyclerView>(R.id.rvProducts)
        // "shampoo" matches a single product.
        waitUntil { products.childCount == 1 }
        val heart = products.getChildAt(0).findViewById<View>(R.id.ivHeart)
        heart.performClick()
        // The heart adds product 4 to this user's wishlist on the server.
        waitUntil { StubServer.state.catalogue.wishlists[user.id]?.productIds == setOf(4) }
        heart.performClick()
        // The second tap removes it again, leaving an empty set rather than no wishlist.
        waitUntil { StubServer.state.catalogue.wishlists[user.id]?.productIds?.isEmpty() == true }
    }

    @Test
    fun clinicResultsOpenDetailsLikeAndSort() {
        val user = enterAsUser()
        start()
        home.findViewById<View>(R.id.clinicsMenu).performClick()
        at(R.id.clinicsFragment)
        // Every clinic's name holds an "n": 12 clinics, two pages.
        search("n")
        at(R.id.clinicsSearchFragment)
        val clinics = inScreen<RecyclerView>(R.id.rvClinics)
        // The first page shows 10 of the 12 clinics, and scrolling to the end loads the rest.
        waitUntil { clinics.adapter!!.itemCount == 10 }
        home.scrollToEnd()
        waitUntil { clinics.adapter!!.itemCount == 12 }

        inScreen<View>(R.id.filtersLay).performClick()
        inScreen<View>(R.id.tvOldest).performClick()
        // The oldest-first option puts "Vet Point 9" at the top.
        waitUntil { clinics.childCount > 0 && clinics.names(R.id.tvClinicName).first() == "Vet Point 9" }

        clinics.getChildAt(0).findViewById<View>(R.id.ivHeart).performClick()
        // The top row's heart adds clinic 9 to this user's wishlist.
        waitUntil { StubServer.state.catalogue.wishlists[user.id]?.clinicIds?.contains(9) == true }
        clinics.getChildAt(0).performClick()
        at(R.id.clinicDetailsFragment)
        // The details screen receives the clinic id as a string argument.
        assertEquals("9", shown.requireArguments().getString("clinicId"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // The value is discarded; only the side effect of reading it once before the class's
            // tests matters.
            TestServer.url
        }
    }
}

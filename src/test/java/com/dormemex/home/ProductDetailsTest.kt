/*
 * Drives the product details, image viewer, reviews and wishlist screens of the home activity
 * under Robolectric, and checks both what they show and what reaches the stub server. Each test
 * first saves a visitor or signed-in session through the shared helpers, then opens the home
 * activity. It reaches a screen by tapping a list row, navigating by action id or following a deep
 * link. StubServer.state is used both to seed data and to assert on carts, wishlists and reviews
 * after the UI acts. Most conditions go through waitUntil rather than being asserted at once, and
 * runFor covers checks that something does not happen.
 */
package com.dormemex.home

import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.prepareDevice
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.Wish
import com.dormemex.stubserver.cartOf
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// A tall phone, so the lists lay out several rows at once.
@Config(qualifiers = "w360dp-h1600dp")
class ProductDetailsTest {
    /**
     * A getter, so every use reads StubServer.state at that moment rather than a value captured
     * when the test object was built.
     */
    private val state get() = StubServer.state

    @Before
    fun device() = prepareDevice()

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waiting for homeFragment first means a caller returning from another product with back must
     * let the pop finish before navigating again.
     */
    private fun HomeActivity.openProduct(id: Int) {
        waitFor(R.id.homeFragment)
        navController.navigate(R.id.action_global_productDetailsFragment, bundleOf(Bundle_Keys.PRODUCT to id))
        // The title match is the signal that this product's data has loaded, so later reads of
        // price and count see it. The `!!` fails the test at once if the catalogue has no product
        // with that id.
        waitUntil { findViewById<TextView>(R.id.tvTitle)?.text?.toString() == state.catalogue.product(id)!!.name }
    }

    @Test
    fun detailsPriceOptionsInTheUsersCurrencyThenCartAndHeart() {
        // The user's currency is set in three places so they agree: the stored user's label, the
        // app's current Currency with id 3, and the server session's currencyId 3.
        val user = enterAsUser()
        val egp = state.currencies.first { it.code == "EGP" }.label
        appSession.saveUser(appSession.loadUser()!!.copy(currency = egp))
        appSession.setCurrency(Currency(3, 13f, egp, "EGP"))
        val session = state.sessions.values.first { it.userId == user.id }
        session.currencyId = 3
        val home = openHome()
        home.clickRow("Cat dry food 2kg", R.id.rvHome)
        home.waitFor(R.id.productDetailsFragment)
        // The worked price: a before-sale price of 1495 with 10% off gives 1495 × 0.9 = 1345.5,
        // shown with the EGP label.
        waitUntil { home.text(R.id.tvAfterSale) == "1345.5 $egp" }
        assertEquals("1495 $egp", home.text(R.id.tvBeforeSale))
        assertEquals("10%", home.text(R.id.tvSalePrcent))
        val save = home.findViewById<View>(R.id.saveBtn)
        // Save starts disabled and is enabled only after the options below are picked.
        assertFalse(save.isEnabled)
        val options = home.visibleList(R.id.rvOptions)
        home.rowIn(options, "4 kg").findViewById<View>(R.id.rbOption).performClick()
        home.rowIn(options, "Bowl").findViewById<View>(R.id.cbOption).performClick()
        // With "4 kg" and "Bowl" chosen, the unit price rises to 2580.5. Unchecking Bowl later
        // gives 4771 / 2 = 2385.5, so Bowl adds 195 per unit.
        assertEquals("2580.5 $egp", home.text(R.id.tvAfterSale))
        assertTrue(save.isEnabled)
        home.findViewById<View>(R.id.ivPlus).performClick()
        assertEquals("2", home.text(R.id.tvCount))
        // The total follows the count: 2 × 2580.5 = 5161.
        assertEquals("5161 $egp", home.text(R.id.tvAfterSale))
        home.rowIn(options, "Bowl").findViewById<View>(R.id.cbOption).performClick()
        assertEquals("4771 $egp", home.text(R.id.tvAfterSale))

        save.performClick()
        // The cart counter shows lines, not units, so it reads "1" although two items were added.
        waitUntil { home.findViewById<TextView>(R.id.tvCounterCart).let { it.isShown && it.text.toString() == "1" } }
        val line = state.cartOf(session).lines.single()
        assertEquals(1, line.productId)
        assertEquals(2, line.quantity)
        // Bowl was unchecked before saving, so the line carries only the one remaining choice id.
        assertEquals(listOf(2), line.choiceIds)

        // The heart toggles the wishlist on the server: the first tap adds product 1, the second
        // empties the set again.
        home.findViewById<View>(R.id.heart_ic).performClick()
        waitUntil { state.catalogue.wishlists[user.id]?.productIds == setOf(1) }
        home.findViewById<View>(R.id.heart_ic).performClick()
        waitUntil { state.catalogue.wishlists[user.id]?.productIds?.isEmpty() == true }
    }

    @Test
    fun quantityStaysWithinMinimumAndStock() {
        enterAsVisitor()
        val home = openHome()
        home.openProduct(2)
        // Product 2 opens at a count of 2, and minus does not take it lower.
        waitUntil { home.text(R.id.tvCount) == "2" }
        home.findViewById<View>(R.id.ivMinus).performClick()
        assertEquals("2", home.text(R.id.tvCount))
        // Back pops to home, which the next openProduct waits for before navigating.
        home.onBackPressedDispatcher.onBackPressed()
        home.openProduct(3)
        // Seven taps on plus stop at 5, so the count is capped however many times plus is pressed.
        repeat(7) { home.findViewById<View>(R.id.ivPlus).performClick() }
        assertEquals("5", home.text(R.id.tvCount))
    }

    @Test
    fun imageViewerStepsThroughTheProductImages() {
        enterAsVisitor()
        val home = openHome()
        home.openProduct(1)
        val slider = home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpBanner)
        // The pager creates its pages only after the product loads, so the first banner is looked
        // up once it has children.
        waitUntil { slider.childCount > 0 }
        slider.getChildAt(0).findViewById<View>(R.id.ivBanner).performClick()
        home.waitFor(R.id.imageDetailsFragment)
        val image = home.findViewById<com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView>(R.id.iv_details)
        waitUntil { image.hasImage() }
        // The next arrow is shown only when the image viewer has more than one image to step to.
        assertTrue(home.findViewById<View>(R.id.ivNext).isShown)
        home.findViewById<View>(R.id.ivNext).performClick()
        runFor(500)
        // Half a second with no toast at all means stepping to the next image raised no error
        // message.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imageViewerRejectsAUrlThatIsNoImage() {
        enterAsVisitor()
        val home = openHome()
        home.waitFor(R.id.homeFragment)
        // Uri.encode escapes the slashes of the attachment URL, so it travels as one path segment
        // of the deep link.
        home.navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(
            "android-app://example.google.app/image_details/" + Uri.encode(state.catalogue.product(1)!!.attachments[0]))).build())
        home.waitFor(R.id.imageDetailsFragment)
        // Reached this way with that attachment URL, the viewer shows the image_not_accurate toast
        // instead of an image.
        waitUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.image_not_accurate) }
    }

    @Test
    fun reviewsSortAndSignedInUsersAddOne() {
        enterAsUser()
        val home = openHome()
        home.waitFor(R.id.homeFragment)
        home.navController.navigate(R.id.action_global_ratesFragment, bundleOf(Bundle_Keys.PRODUCT to 1))
        val reviews = home.visibleList(R.id.rvReviews)
        // Product 1 has two reviews; in the default order, the first row is the one saying "Too
        // small".
        waitUntil { reviews.childCount == 2 }
        assertTrue("Too small" in shownTexts(reviews.getChildAt(0)))
        home.findViewById<View>(R.id.card).performClick()
        // The card opens the sort choices; picking the highest rate puts the "Good" review first.
        home.findViewById<View>(R.id.tvHighRate).performClick()
        runFor(200)
        assertTrue("Good" in shownTexts(reviews.getChildAt(0)))
        home.findViewById<View>(R.id.addReviewBtn).performClick()
        lateinit var sheet: DialogFragment
        // The add-review sheet is the first DialogFragment in the activity's fragment manager. The
        // wait also holds until its dialog is actually showing, since the dialog is created after
        // the fragment is added.
        waitUntil { home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.also { sheet = it }?.dialog?.isShowing == true }
        val dialog = sheet.dialog!!
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        dialog.findViewById<TextView>(R.id.etComment).text = "Loved it"
        dialog.findViewById<View>(R.id.rateBtn).performClick()
        // The server must hold the review with rate 5.0 and target 1 before the list is expected
        // to show it.
        waitUntil { state.catalogue.reviews.any { it.comment == "Loved it" && it.rate == 5.0 && it.targetId == 1 } }
        waitUntil { reviews.adapter?.itemCount == 3 && "Loved it" in shownTexts(reviews) }
        // A sort after posting keeps the new review.
        home.findViewById<View>(R.id.card).performClick()
        home.findViewById<View>(R.id.tvNewest).performClick()
        runFor(200)
        // Re-sorting after posting must keep the new review, so the adapter still holds all three.
        assertTrue(reviews.adapter?.itemCount == 3 && "Loved it" in shownTexts(reviews))
    }

    @Test
    fun visitorsMustLogInToReview() {
        enterAsVisitor()
        val home = openHome()
        home.waitFor(R.id.homeFragment)
        home.navController.navigate(R.id.action_global_ratesFragment, bundleOf(Bundle_Keys.PRODUCT to 1))
        waitUntil { home.visibleList(R.id.rvReviews).childCount == 2 }
        home.findViewById<View>(R.id.addReviewBtn).performClick()
        home.waitForText(home.getString(R.string.base_visitor_login_first))
        // Visitors get the login-first message, and no review sheet is added.
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun wishlistUnlikesProductsAndClinics() {
        val user = enterAsUser()
        // Product ids 1 and 3 and clinic id 1 are wishlisted, so the products list starts with two
        // rows.
        state.catalogue.wishlists[user.id] = Wish(linkedSetOf(1, 3), linkedSetOf(1))
        val home = openHome()
        home.waitFor(R.id.homeFragment)
        home.navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://example.google.app/favourites_fragment")).build())
        home.waitFor(R.id.favouritesFragment)
        val products = home.visibleList(R.id.rvProducts)
        waitUntil { products.childCount == 2 }
        home.rowIn(products, "Ball toy").findViewById<View>(R.id.ivHeart).performClick()
        // Unliking "Ball toy" leaves only product 1, so that row is product 3, and the list
        // shrinks to one row.
        waitUntil { products.childCount == 1 && state.catalogue.wishlists[user.id]!!.productIds == setOf(1) }
        home.findViewById<View>(R.id.btnClinics).performClick()
        val clinics = home.visibleList(R.id.rvClinics)
        waitUntil { clinics.childCount == 1 }
        assertTrue("Al Noor Vet" in shownTexts(clinics.getChildAt(0)))
        clinics.getChildAt(0).findViewById<View>(R.id.ivHeart).performClick()
        // The clinics tab lists the one liked clinic; unliking it empties the server's clinic set.
        waitUntil { state.catalogue.wishlists[user.id]!!.clinicIds.isEmpty() }
    }

    companion object {
        /**
         * Reads TestServer.url once before any test in the class and discards the value, so only
         * the side effects of that read matter here.
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

/*
 * Robolectric test of the search history on the home activity's navigation host. The helpers read
 * the current destination and look up views only inside the fragment shown on screen, so ids that
 * also exist in the toolbar do not clash. search() always goes from the toolbar through the
 * history screen to the query screen, and the back steps in the test rely on that order of
 * screens. Blank, saved, reopened and removed words are checked in turn, and then a clinics-tab
 * search, whose word must not be kept.
 */
package com.dormemex.searchfeature

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.HomeActivity
import com.dormemex.prepareDevice
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    @Before
    fun device() = prepareDevice()

    private lateinit var home: HomeActivity
    private val host get() = home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
    /**
     * The !! fails if the host shows no fragment yet; the at() waits are what make sure one is
     * shown.
     */
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!
    /**
     * Waits until the host's current destination has this id; a null destination never matches.
     */
    private fun at(destination: Int) = waitUntil { host.navController.currentDestination?.id == destination }
    /**
     * The search is made only inside the shown fragment's view, which is why the toolbar's
     * ivSearch at 170 is found through the activity and the screen's ivSearch at 175 through this.
     */
    private fun <V : View> inScreen(id: Int) = shown.requireView().findViewById<V>(id)
    private fun back() = home.onBackPressedDispatcher.onBackPressed()

    /** From the toolbar's search to the query screen, where [word] is searched. */
    private fun search(word: String) {
        home.findViewById<View>(R.id.ivSearch).performClick()
        at(R.id.historyFragment)
        inScreen<View>(R.id.searchLay).performClick()
        at(R.id.preSearchFragment)
        inScreen<EditText>(R.id.etSearch).setText(word)
        inScreen<View>(R.id.ivSearch).performClick()
    }

    @Test
    fun wordsAreSavedSearchedAgainAndRemoved() {
        // The plain token "guest" is stored before the activity is built, so the app starts with
        // it.
        BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication())).saveToken("guest")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        at(R.id.homeFragment)

        search("  ")
        runFor(500)
        // After 500 a blank query still leaves the app on the query screen.
        assertEquals(R.id.preSearchFragment, host.navController.currentDestination?.id)
        back()
        at(R.id.historyFragment)
        // The blank query was not saved, so the history shows its no-history title.
        assertEquals(home.getString(R.string.no_history), inScreen<TextView>(R.id.tvTitle).text.toString())
        back()
        at(R.id.homeFragment)

        // A saved word goes back to the results through a link, so its "?" must survive it.
        search("cat?food")
        at(R.id.searchFragment)
        // The word reaches the results intact as their argument, with its "?" included.
        assertEquals("cat?food", shown.requireArguments().getString(Bundle_Keys.KEY))
        back()
        // Two backs: from the results to the query screen, and then to the history.
        back()
        at(R.id.historyFragment)
        val list = inScreen<RecyclerView>(R.id.rvHistory)
        waitUntil { list.childCount == 1 }
        // The saved word is the row's only text.
        assertEquals(listOf("cat?food"), shownTexts(list.getChildAt(0)))
        // Tapping the row searches again with the same word, and the "?" must still be there.
        list.getChildAt(0).performClick()
        at(R.id.searchFragment)
        assertEquals("cat?food", shown.requireArguments().getString(Bundle_Keys.KEY))
        back()
        at(R.id.historyFragment)
        inScreen<RecyclerView>(R.id.rvHistory).getChildAt(0).findViewById<View>(R.id.ivRemove).performClick()
        // Removing the row empties the adapter and not just the visible children.
        waitUntil { inScreen<RecyclerView>(R.id.rvHistory).adapter!!.itemCount == 0 }
        back()
        at(R.id.homeFragment)
        home.findViewById<View>(R.id.ivSearch).performClick()
        at(R.id.historyFragment)
        // The removal lasts: reopening the history still shows no rows.
        assertEquals(0, inScreen<RecyclerView>(R.id.rvHistory).adapter!!.itemCount)
        back()
        at(R.id.homeFragment)

        // From the clinics tab the query opens clinic results and isn't kept.
        runFor(2_100)
        home.findViewById<View>(R.id.clinicsMenu).performClick()
        at(R.id.clinicsFragment)
        search("vet")
        // Searching from the clinics tab opens the clinic results rather than the product results.
        at(R.id.clinicsSearchFragment)
        assertEquals("vet", shown.requireArguments().getString(Bundle_Keys.KEY))
        back()
        back()
        at(R.id.historyFragment)
        // After the clinic search the history is still empty, so that word was not kept.
        assertTrue(inScreen<RecyclerView>(R.id.rvHistory).adapter!!.itemCount == 0)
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

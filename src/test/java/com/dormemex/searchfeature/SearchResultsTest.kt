package com.dormemex.searchfeature

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.HomeActivity
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.signIn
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
class SearchResultsTest {
    @Before
    fun device() = prepareDevice()

    private val session get() = BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication()))
    private lateinit var home: HomeActivity
    private val host get() = home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!
    private fun at(destination: Int) = waitUntil { host.navController.currentDestination?.id == destination }
    private fun <V : View> inScreen(id: Int) = shown.requireView().findViewById<V>(id)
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
    fun clinicResultsOpenDetailsLikeAndSort() {
        val user = StubServer.state.users.create("Omar", "0500000999", "omar@example.com", "secret1", true)
        val token = StubServer.state.signIn(user)
        session.saveToken(token)
        session.saveLogin(true)
        session.saveUser(UserModel(id = user.id, name = user.name, accessToken = token))
        start()
        home.findViewById<View>(R.id.clinicsMenu).performClick()
        at(R.id.clinicsFragment)
        search("vet")
        at(R.id.clinicsSearchFragment)
        val clinics = inScreen<RecyclerView>(R.id.rvClinics)
        waitUntil { clinics.adapter!!.itemCount == 10 }

        inScreen<View>(R.id.filtersLay).performClick()
        inScreen<View>(R.id.tvOldest).performClick()
        waitUntil { clinics.childCount > 0 && clinics.names(R.id.tvClinicName).first() == "Vet Point 9" }

        clinics.getChildAt(0).findViewById<View>(R.id.ivHeart).performClick()
        waitUntil { StubServer.state.catalogue.wishlists[user.id]?.clinicIds?.contains(9) == true }
        clinics.getChildAt(0).performClick()
        at(R.id.clinicDetailsFragment)
        assertEquals("9", shown.requireArguments().getString("clinicId"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

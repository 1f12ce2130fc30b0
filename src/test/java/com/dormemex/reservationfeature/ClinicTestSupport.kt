package com.dormemex.reservationfeature

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.User
import com.dormemex.stubserver.signIn
import com.dormemex.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A new user signed in as the app's login leaves it: token, login flag and user saved. */
fun signInClinicUser(): User {
    val user = StubServer.state.users.create("Sara", "0500000001", "sara@example.com", "secret1", verified = true)
    val token = StubServer.state.signIn(user)
    BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication())).apply {
        saveToken(token)
        saveLogin(true)
        saveUser(UserModel(id = user.id, name = user.name, email = user.email, accessToken = token))
    }
    return user
}

fun launchHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

fun HomeActivity.destination() =
    (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController.currentDestination?.id

/** The texts of row [index] of the list [id] once it has at least [index]+1 rows. */
fun HomeActivity.row(id: Int, index: Int = 0): List<String> {
    var holder: RecyclerView.ViewHolder? = null
    waitUntil {
        val list = findViewById<RecyclerView>(id)
        if (list?.isShown == true && (list.adapter?.itemCount ?: 0) > index) list.scrollToPosition(index)
        holder = list?.findViewHolderForAdapterPosition(index)
        holder != null
    }
    return shownTexts(holder!!.itemView)
}

fun HomeActivity.clickRow(id: Int, index: Int = 0) {
    row(id, index)
    findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
}

fun HomeActivity.click(id: Int) = findViewById<View>(id).performClick()

/** Opens [path] as the app's deep links do (android-app://example.google.app/<path>). */
fun HomeActivity.openLink(path: String) =
    (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController.navigate(
        NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://example.google.app/$path")).build())

/** On a clinic's details: the services tab, then the plus of service row [index]. */
fun HomeActivity.pickService(index: Int) {
    click(R.id.btnServices)
    row(R.id.rvServices, index)
    findViewById<RecyclerView>(R.id.rvServices).findViewHolderForAdapterPosition(index)!!.itemView
        .findViewById<View>(R.id.ivPlus).performClick()
}

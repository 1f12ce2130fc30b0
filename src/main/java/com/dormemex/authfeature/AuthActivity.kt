/*
 * Activity that holds the auth navigation host; init pulls the NavController out of the
 * splash_nav_host container.
 */
package com.dormemex.authfeature

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

// The launcher: hosts the auth graph, which starts at the splash.
@AndroidEntryPoint(BaseActivity::class)
class AuthActivity : Hilt_AuthActivity(R.layout.activity_auth) {
    private lateinit var navController: NavController

    override fun init() {
        // The cast throws if that container is absent or holds another fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.splash_nav_host) as NavHostFragment
        navController = navHostFragment.navController
    }
}

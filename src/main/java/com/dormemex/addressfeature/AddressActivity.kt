/*
 * Hosts the address screens in a navigation host. On init it takes the host's controller, inflates
 * the address graph with the address list as start destination, and binds the views under
 * nestedView.
 */
package com.dormemex.addressfeature

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.dormemex.addressfeature.databinding.ActivityAddressBinding
import com.dormemex.app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AddressActivity : Hilt_AddressActivity(R.layout.activity_address) {
    private lateinit var binding: ActivityAddressBinding
    private lateinit var navController: NavController

    override fun init() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.address_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        // The graph starts at the add form for the graphs that include it; here the list comes first.
        navController.graph = navController.navInflater.inflate(R.navigation.address_nav_graph)
            .apply { startDestination = R.id.addressFragment }

        // The binding is bound to the nestedView subtree rather than the activity root, so the
        // layout must contain that id.
        binding = ActivityAddressBinding.bind(findViewById(R.id.nestedView))
    }
}

package com.dormemex.addressfeature

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.dormemex.addressfeature.databinding.ActivityAddressBinding
import com.dormemex.app.base.BaseActivity

class AddressActivity : BaseActivity(R.layout.activity_address) {
    private lateinit var binding: ActivityAddressBinding
    private lateinit var navController: NavController

    override fun init() {
        // Throws ClassCastException if address_nav_host is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.address_nav_host) as NavHostFragment
        navController = navHostFragment.navController

        // Binds onto the existing nestedView instead of inflating a new layout.
        binding = ActivityAddressBinding.bind(findViewById(R.id.nestedView))
    }
}

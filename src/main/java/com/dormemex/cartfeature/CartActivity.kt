/*
 * Hosts the cart screens: init finds the NavHostFragment in cart_nav_host, keeps its NavController
 * and binds the layout through the nestedView view.
 */
package com.dormemex.cartfeature

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.dormemex.app.base.BaseActivity
import com.dormemex.cartfeature.databinding.ActivityCartBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CartActivity : Hilt_CartActivity(R.layout.activity_cart) {
    private lateinit var binding: ActivityCartBinding
    private lateinit var navController: NavController
    override fun init() {
        // The cast throws if no NavHostFragment sits under that id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.cart_nav_host
            ) as NavHostFragment
        navController = navHostFragment.navController
        binding = ActivityCartBinding.bind(findViewById(R.id.nestedView))
    }
}

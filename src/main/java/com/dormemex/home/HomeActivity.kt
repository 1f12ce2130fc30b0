/*
 * Hosts the home navigation graph and keeps the bottom navigation bar and toolbar in step with the
 * current destination. init gets the NavController from the nav host, binds the layout, and then
 * registers two destination listeners. One listener shows or hides the bar and toolbar; the other
 * checks the matching menu item and stores the destination id that the search button reads later.
 * Bottom menu taps and toolbar clicks navigate through global actions or deep link requests. For
 * orders and notifications, visitors get showVisitorDialog with a callback that opens the login
 * deep link. Other code can push the cart count, notification count and address in through the
 * public show and set methods.
 */
package com.dormemex.home

import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.app.base.BaseActivity
import com.dormemex.authfeature.intro.IntroViewModel
import com.dormemex.home.databinding.ActivityHomeBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity(R.layout.activity_home) {
    internal lateinit var binding: ActivityHomeBinding
    internal lateinit var navController: NavController
    /**
     * Id of the latest destination, set by the setBottomSelection listener. It stays 0 until the
     * first destination callback.
     */
    private var destId = 0
    internal val viewModel: IntroViewModel by viewModels()
    private val homeViewModel: HomeCartViewModel by viewModels()

    override fun init() {
        // The cast throws if home_nav_host is not a NavHostFragment. navController must be
        // assigned before the setup calls below, because each of them registers on it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        // The layout is bound before any listener is added, because NavController calls a new
        // destination listener at once when it already has a destination, and those listeners
        // touch binding.
        binding = ActivityHomeBinding.bind(findViewById(R.id.nestedView))
        setupBottomNavigationChecked()
        setupBottomNavigation()
        setBottomSelection()
        homeToolbarLocation()
        updateCurrency()
    }
    private fun updateCurrency(){
        // Passes the currently selected currency back into setCurrency, so whatever setCurrency
        // does runs once on start.
        homeViewModel.setCurrency(homeViewModel.getCurrentSelectedCurrency())
    }

    fun setLocationAddress(address: String?) {
        // A null, empty or whitespace-only address, such as "  ", falls back to the
        // detect_location string.
        binding.toolbar.locationLay.locationTextView.text = address?.takeIf { it.isNotBlank() } ?: getString(R.string.detect_location)
    }


    private fun homeToolbarLocation() {
        // Takes the third element of the triple from getUserAddress and uses the same blank
        // fallback as setLocationAddress.
        binding.toolbar.locationLay.locationTextView.text = viewModel.getUserAddress().third?.takeIf { it.isNotBlank() } ?: getString(R.string.detect_location)
    }

    fun showCartCounter(count: Int) {
        if (count > 0) {
            // For a positive count, e.g. 3, the cart badge shows 3 with fixed colours. Each
            // getOrCreateBadge call returns the badge already attached to cartMenu.
            binding.mainBottomNavigation.getOrCreateBadge(R.id.cartMenu).apply {
                number = count
                binding.mainBottomNavigation.getOrCreateBadge(R.id.cartMenu).backgroundColor = Color.parseColor("#e5dfdf")
                binding.mainBottomNavigation.getOrCreateBadge(R.id.cartMenu).badgeTextColor = ContextCompat.getColor(this@HomeActivity, R.color.camo_green)
            }
        } else {
            // A zero or negative count clears the number and makes the background transparent, but
            // the badge object stays attached.
            binding.mainBottomNavigation.getOrCreateBadge(R.id.cartMenu).clearNumber()
            binding.mainBottomNavigation.getOrCreateBadge(R.id.cartMenu).backgroundColor = ContextCompat.getColor(this@HomeActivity, android.R.color.transparent)
        }
    }
    /**
     * Only positive counts are shown; zero or negative counts make the toolbar counter invisible.
     */
    fun showNotificationsCounter(count: Int){
        if (count > 0) {
            binding.toolbar.tvCounterNotif.text = count.toString()
            binding.toolbar.tvCounterNotif.show()
        } else {
            binding.toolbar.tvCounterNotif.invisible()
        }
    }

    override fun setActions() {
        binding.toolbar.locationLay.root.setOnClickListener { navController.navigate(R.id.action_global_mapFragment) }
        binding.toolbar.ivSearch.setOnClickListener {
            // from_clinic is true only when search is tapped while clinicsFragment is the current
            // destination. Every other destination, including the initial 0, sends false.
            if (destId == R.id.clinicsFragment) {
                val frag = bundleOf("from_clinic" to true)
                navController.navigate(R.id.action_global_historyFragment2, frag)
            } else {
                val frag = bundleOf("from_clinic" to false)
                navController.navigate(R.id.action_global_historyFragment2, frag)
            }
        }

        binding.toolbar.bgNotif.setOnClickListener {
            // Registered visitors open notifications directly. Visitors only get the dialog, whose
            // callback opens the login deep link.
            if (viewModel.isVisitor())
                showVisitorDialog(binding.root) {
                    // Visitors are sent to the login screen through its deep link
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse("android-app://example.google.app/login_fragment"))
                        .build()
                    navController.navigate(request)
                }
             else
                navController.navigate(R.id.action_global_notificationsFragment)
        }
    }


    private fun setBottomSelection() {
        // Any destination not listed here, such as categoriesFragment, leaves the previously
        // checked menu item as it was.
        navController.addOnDestinationChangedListener{ _ , destination, _ ->
            destId = destination.id
            when (destination.id) {
                R.id.homeFragment -> {
                    binding.mainBottomNavigation.menu.findItem(R.id.homeMenu)?.isChecked = true
                }
                R.id.clinicsFragment -> {
                    binding.mainBottomNavigation.menu.findItem(R.id.clinicsMenu)?.isChecked = true
                }
                R.id.ordersFragment -> {
                    binding.mainBottomNavigation.menu.findItem(R.id.ordersMenu)?.isChecked = true
                }
                R.id.cartFragment -> {
                    binding.mainBottomNavigation.menu.findItem(R.id.cartMenu)?.isChecked = true
                }
                R.id.menuFragment -> {
                    binding.mainBottomNavigation.menu.findItem(R.id.sideMenu)?.isChecked = true
                }
            }
        }
    }
    private fun setupBottomNavigationChecked(){
        // Acts as the visibility table for the bar and toolbar. Destinations without a branch,
        // ordersFragment among them, fall into else and hide both.
        navController.addOnDestinationChangedListener{_,destination,_ ->
            when(destination.id){
                R.id.homeFragment->{
                    showBottomBar()
                    showToolBar()

                }
                R.id.categoriesFragment->{
                    showBottomBar()
                    showToolBar()

                }
                R.id.cartFragment->{
                    showBottomBar()
                    showToolBar()
                }
                R.id.menuFragment->{
                    showBottomBar()
                    showToolBar()
                }
                // History and brands keep the bottom bar but drop the toolbar, while search and
                // preSearch hide both.
                R.id.historyFragment->{
                    showBottomBar()
                    hideToolbar()
                }
                R.id.searchFragment->{
                    hideBottom()
                    hideToolbar()
                }
                R.id.preSearchFragment->{
                    hideBottom()
                    hideToolbar()
                }
                R.id.brandsFragment->{
                    showBottomBar()
                    hideToolbar()
                }
                R.id.clinicsFragment->{
                    showBottomBar()
                    showToolBar()
                }
                else->{
                    hideBottom()
                    hideToolbar()
                }
            }

        }
    }

    private fun hideBottom() {
        binding.mainBottomNavigation.hide()
    }
    private fun showBottomBar(){
        binding.mainBottomNavigation.show()
    }
    private fun showToolBar(){
        binding.toolbar.root.show()

    }
    private fun hideToolbar(){
        binding.toolbar.root.hide()

    }

    /**
     * Starts at 0, so the first tap passes the two-second check unless it comes within two seconds
     * of boot.
     */
    private var mLastClickTime: Long = 0
    private fun setupBottomNavigation() {
        binding.mainBottomNavigation.setOnItemSelectedListener { menuItem ->
            // Ignore taps that come within two seconds of the previous one
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return@setOnItemSelectedListener false
                // Worked example: an accepted tap at 10000 ms sets this value to 10000. A tap at
                // 11500 gives 1500 < 2000 and is ignored, and a tap at 12100 is accepted.
                mLastClickTime = SystemClock.elapsedRealtime()

                when (menuItem.itemId) {
                    R.id.homeMenu -> navController.navigate(R.id.action_global_homeFragment)
                    R.id.clinicsMenu -> navController.navigate(R.id.action_global_clinicsFragment)
                    R.id.ordersMenu -> {
                        // Visitors get the login dialog; other users reach the orders screen
                        // through its deep link rather than a global action.
                        if (viewModel.isVisitor())
                            showVisitorDialog(binding.root) {
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(Uri.parse("android-app://example.google.app/login_fragment"))
                                    .build()
                                navController.navigate(request)
                            }
                        else {
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(Uri.parse("android-app://example.google.app/ordersFragment"))
                                .build()
                            navController.navigate(request)
                        }
                    }

                    R.id.cartMenu -> navController.navigate(R.id.action_global_cartFragment)
                    R.id.sideMenu -> navController.navigate(R.id.action_global_menuFragment)
                    else -> return@setOnItemSelectedListener false
                }
                // Returning true lets the bottom bar mark the tapped item as selected.
                return@setOnItemSelectedListener true
        }
    }

}

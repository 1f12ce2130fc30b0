/*
 * Exposes the home navigation graph's global actions under this fragment's directions type, with
 * each function forwarding its arguments unchanged to the matching HomeNavGraphDirections function
 * and returning that result. Callers get a NavDirections to pass to a NavController; the class
 * holds no state and only its companion functions are meant to be used.
 */
package com.dormemex.home.history

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class HistorySearchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = HomeNavGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalMenuFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalCategoriesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalCategoriesFragment()

    fun actionGlobalPagesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalPagesFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalChangePassFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalChangePassFragment()

    fun actionGlobalHistoryFragment2(): NavDirections =
        HomeNavGraphDirections.actionGlobalHistoryFragment2()

    fun actionGlobalBrandsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalBrandsFragment()

    /**
     * The brand string is passed through as given.
     */
    fun actionGlobalProductsBrandFragment(brand: String): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * Omitting the product argument sends 0.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    fun actionGlobalFavouritesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * The clinic string is passed through as given.
     */
    fun actionGlobalRatesFragment(clinic: String): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * The default for the second argument is the four-character string "null", which differs from
     * passing Kotlin null, and both are forwarded unchanged.
     */
    fun actionGlobalImageDetailsFragment(image: String, imagesSliderd: String? = "null"):
        NavDirections = HomeNavGraphDirections.actionGlobalImageDetailsFragment(image, imagesSliderd)

    fun actionGlobalWalletFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalWalletFragment()

    fun actionGlobalNotificationsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalNotificationsFragment()

    fun actionGlobalMapFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMapFragment()

    fun actionGlobalSubCategoriesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalSubCategoriesFragment()

    fun actionGlobalClinicsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalClinicsFragment()

    fun actionGlobalAnimalsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalAnimalsFragment()

    fun actionGlobalAddAnimalFragment2(): NavDirections =
        HomeNavGraphDirections.actionGlobalAddAnimalFragment2()
  }
}

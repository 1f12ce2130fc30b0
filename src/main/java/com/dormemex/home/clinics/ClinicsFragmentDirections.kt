/*
 * Gives the clinics screen the same set of global navigation actions as the home graph, each one a
 * direct call to the same-named HomeNavGraphDirections action whose NavDirections it returns.
 * There is no state, and the type cannot be instantiated, so everything is reached through the
 * companion.
 */
package com.dormemex.home.clinics

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * Only the companion's functions are reachable, since the constructor is private.
 */
class ClinicsFragmentDirections private constructor() {
  companion object {
    /**
     * Parameterless actions add no arguments and return the graph-level action as is.
     */
    fun actionGlobalHomeFragment(): NavDirections = HomeNavGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalMenuFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalCategoriesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCategoriesFragment()

    fun actionGlobalPagesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalPagesFragment()

    fun actionGlobalProfileFragment(): NavDirections = HomeNavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalChangePassFragment(): NavDirections = HomeNavGraphDirections.actionGlobalChangePassFragment()

    fun actionGlobalHistoryFragment2(): NavDirections = HomeNavGraphDirections.actionGlobalHistoryFragment2()

    fun actionGlobalBrandsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalBrandsFragment()

    /**
     * brand may be null; it is handed on without change.
     */
    fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * Leaving product out sends 0 as the product id.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    fun actionGlobalFavouritesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * clinic is nullable and forwarded as given.
     */
    fun actionGlobalRatesFragment(clinic: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * When imagesSliderd is omitted, the text "null" is sent, which is a string and not a null
     * reference; image has no default and must be supplied.
     */
    fun actionGlobalImageDetailsFragment(image: String, imagesSliderd: String? = "null"): NavDirections =
        HomeNavGraphDirections.actionGlobalImageDetailsFragment(image, imagesSliderd)

    fun actionGlobalWalletFragment(): NavDirections = HomeNavGraphDirections.actionGlobalWalletFragment()

    fun actionGlobalNotificationsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalNotificationsFragment()

    fun actionGlobalMapFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMapFragment()

    fun actionGlobalSubCategoriesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalSubCategoriesFragment()

    fun actionGlobalClinicsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalClinicsFragment()

    fun actionGlobalAnimalsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalAnimalsFragment()

    fun actionGlobalAddAnimalFragment2(): NavDirections =
        HomeNavGraphDirections.actionGlobalAddAnimalFragment2()
  }
}

/*
 * Supplies the notifications screen with the home graph's global navigation actions, each function
 * returning the NavDirections that the same-named HomeNavGraphDirections function builds. Nothing
 * here holds state or adds arguments; any argument goes through unchanged, and the result is the
 * kind of value NavController.navigate accepts.
 */
package com.dormemex.home.menu.notifications

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * The private constructor leaves the companion as the only way in, so callers write
 * NotificationFragmentDirections.actionGlobalCartFragment() without an instance.
 */
class NotificationFragmentDirections private constructor() {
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
     * A null brand is accepted and forwarded unchanged, with no check made here.
     */
    fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * Calling this with no argument builds the same action as passing product 0.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    fun actionGlobalFavouritesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    fun actionGlobalRatesFragment(clinic: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * image is required and non-null, while imagesSliderd defaults to the four-character text
     * "null" rather than a Kotlin null, so leaving it out and passing null give different
     * arguments.
     */
    fun actionGlobalImageDetailsFragment(image: String,
        imagesSliderd: String? = "null"): NavDirections =
        HomeNavGraphDirections.actionGlobalImageDetailsFragment(image, imagesSliderd)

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

/*
 * Gives the profile screen the home graph's global navigation actions by delegating every call to
 * the matching HomeNavGraphDirections function. Each function is a one-line pass-through with no
 * state, checks or extra arguments, so an argument added to a global action must also be added
 * here before profile callers can supply it.
 */
package com.dormemex.home.menu.profile

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * No instance can be built from outside; all access goes through the companion's functions, which
 * hold no fields.
 */
class ProfileFragmentDirections private constructor() {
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
     * brand is String?, so callers may hand over null, and it reaches the delegate untouched.
     */
    fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * product is an Int that defaults to 0, the value used when the profile screen calls this with
     * no arguments.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    fun actionGlobalFavouritesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * Like brand, clinic is nullable and is passed straight through.
     */
    fun actionGlobalRatesFragment(clinic: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * Leaving out imagesSliderd sends the literal string "null", while passing an explicit null
     * sends a real null.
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

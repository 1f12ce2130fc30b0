/*
 * Supplies navigation actions for the animals list screen. Each one delegates to the same-named
 * global action of HomeNavGraphDirections and returns its NavDirections for a NavController to
 * follow. Nothing is stored or computed here, so the destinations reachable this way are exactly
 * the home graph's global actions.
 */
package com.dormemex.home.animals

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * Only the companion is meant to be used; the private constructor blocks creating an instance.
 */
class AnimalsFragmentDirections private constructor() {
  companion object {

    fun actionGlobalHomeFragment(): NavDirections = HomeNavGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalMenuFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalCategoriesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCategoriesFragment()

    fun actionGlobalPagesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalPagesFragment()

    fun actionGlobalProfileFragment(): NavDirections = HomeNavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalChangePassFragment(): NavDirections = HomeNavGraphDirections.actionGlobalChangePassFragment()

    fun actionGlobalHistoryFragment2(): NavDirections = HomeNavGraphDirections.actionGlobalHistoryFragment2()

    fun actionGlobalBrandsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalBrandsFragment()

    /**
     * The brand string becomes the target's argument as given.
     */
    fun actionGlobalProductsBrandFragment(brand: String): NavDirections = HomeNavGraphDirections.actionGlobalProductsBrandFragment(
        brand)

    /**
     * Defaults the product id to 0 when the caller leaves it out.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections = HomeNavGraphDirections.actionGlobalProductDetailsFragment(
        product)

    fun actionGlobalFavouritesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * The clinic string is forwarded as the rates screen's argument.
     */
    fun actionGlobalRatesFragment(clinic: String): NavDirections = HomeNavGraphDirections.actionGlobalRatesFragment(
        clinic)

    /**
     * Leaving out imagesSliderd sends the literal string "null", while passing null sends a real
     * null, so the target may see either form.
     */
    fun actionGlobalImageDetailsFragment(image: String,
            imagesSliderd: String? = "null"): NavDirections =
            HomeNavGraphDirections.actionGlobalImageDetailsFragment(image, imagesSliderd)

    fun actionGlobalWalletFragment(): NavDirections = HomeNavGraphDirections.actionGlobalWalletFragment()

    fun actionGlobalNotificationsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalNotificationsFragment()

    fun actionGlobalMapFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMapFragment()

    fun actionGlobalSubCategoriesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalSubCategoriesFragment()

    fun actionGlobalClinicsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalClinicsFragment()

    fun actionGlobalAnimalsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalAnimalsFragment()

    fun actionGlobalAddAnimalFragment2(): NavDirections = HomeNavGraphDirections.actionGlobalAddAnimalFragment2()
  }
}

/*
 * Provides the brands screen's navigation actions, all taken from the home navigation graph. Every
 * function in the companion forwards its arguments unchanged to the function of the same name on
 * HomeNavGraphDirections. It returns the NavDirections that call builds, which a caller hands to a
 * NavController. Nothing is stored, so the functions can be called in any order and any number of
 * times.
 */
package com.dormemex.home.home.brands

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * The private constructor leaves the companion object as the only way to reach these actions.
 */
class BrandsFragmentDirections private constructor() {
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
     * brand has no default, so every caller has to supply it.
     */
    fun actionGlobalProductsBrandFragment(brand: String): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * When no product is given, 0 is forwarded as the product argument.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    fun actionGlobalFavouritesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * clinic has no default and is passed through as is.
     */
    fun actionGlobalRatesFragment(clinic: String): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * imagesSliderd defaults to the four-character text "null", not to a null reference.
     * ImageDetailsFragment parses that text as JSON, so this default gives no slider list.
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

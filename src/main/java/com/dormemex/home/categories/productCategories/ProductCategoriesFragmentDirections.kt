/*
 * Supplies the product categories screen with navigation actions, each of which calls the global
 * action of the same name on HomeNavGraphDirections and returns its NavDirections, so destinations
 * and argument handling live there. Nothing here holds state, and the class itself cannot be
 * created, so callers use the companion functions directly.
 */
package com.dormemex.home.categories.productCategories

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * The private constructor means the companion functions are the only way to use this type.
 */
class ProductCategoriesFragmentDirections private constructor() {
  companion object {
    /**
     * Actions with no parameters carry no arguments of their own and return the shared graph
     * action unchanged.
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
     * A null brand is allowed and forwarded as it is.
     */
    fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * Called without an argument, this passes product id 0 on to the graph action.
     */
    fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    fun actionGlobalFavouritesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFavouritesFragment()

    fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * The nullable clinic string goes through untouched.
     */
    fun actionGlobalRatesFragment(clinic: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * image must be given; if imagesSliderd is left out, the forwarded value is the text "null", a
     * real string rather than a null reference, while passing null explicitly sends null.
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

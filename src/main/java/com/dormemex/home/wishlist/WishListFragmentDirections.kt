/*
 * Lists the global navigation actions that can be taken from the wish list screen. Each companion
 * function forwards to the function of the same name in HomeNavGraphDirections and returns its
 * NavDirections without change. This class builds no ids or bundles of its own. It has no state,
 * and its private constructor leaves the companion as the only way in.
 */
package com.dormemex.home.wishlist

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

class WishListFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalHomeFragment(): NavDirections = HomeNavGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalMenuFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalCategoriesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalCategoriesFragment()

    public fun actionGlobalPagesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalPagesFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalProfileFragment()

    public fun actionGlobalChangePassFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalChangePassFragment()

    public fun actionGlobalHistoryFragment2(): NavDirections =
        HomeNavGraphDirections.actionGlobalHistoryFragment2()

    public fun actionGlobalBrandsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalBrandsFragment()

    /**
     * A null brand is allowed and is passed straight through to HomeNavGraphDirections.
     */
    public fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * If the caller gives no product id, 0 is sent. Pass the real id to show a specific product.
     */
    public fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
        HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

    public fun actionGlobalFavouritesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalFavouritesFragment()

    public fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

    public fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

    /**
     * The clinic may be null and reaches HomeNavGraphDirections unchanged.
     */
    public fun actionGlobalRatesFragment(clinic: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    public
        /**
         * The imagesSliderd default is the string "null", not Kotlin null. A caller who omits it
         * forwards that text.
         */
        fun actionGlobalImageDetailsFragment(image: String, imagesSliderd: String? = "null"):
        NavDirections = HomeNavGraphDirections.actionGlobalImageDetailsFragment(image,
            imagesSliderd)

    public fun actionGlobalWalletFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalWalletFragment()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalNotificationsFragment()

    public fun actionGlobalMapFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMapFragment()

    public fun actionGlobalSubCategoriesFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalSubCategoriesFragment()

    public fun actionGlobalClinicsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalClinicsFragment()

    public fun actionGlobalAnimalsFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalAnimalsFragment()

    /**
     * This takes no arguments, so the target gets whatever bundle HomeNavGraphDirections attaches,
     * if any.
     */
    public fun actionGlobalAddAnimalFragment2(): NavDirections =
        HomeNavGraphDirections.actionGlobalAddAnimalFragment2()
  }
}

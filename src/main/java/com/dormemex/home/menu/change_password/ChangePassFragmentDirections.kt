/*
 * Exposes the home graph's global navigation actions from the change-password screen by handing
 * each call straight to HomeNavGraphDirections, so a caller gets the same NavDirections it would
 * get from that object. The private constructor and companion object mean every function is called
 * on the class itself and no instance is ever made. Nothing is stored here; each function only
 * passes its arguments through and returns what the graph object builds.
 */
package com.dormemex.home.menu.change_password

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * The private constructor blocks instances; only the companion functions are reachable.
 */
class ChangePassFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalMenuFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalCategoriesFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalCategoriesFragment()

        fun actionGlobalPagesFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalPagesFragment()

        fun actionGlobalProfileFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalProfileFragment()

        fun actionGlobalChangePassFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalChangePassFragment()

        fun actionGlobalHistoryFragment2(): NavDirections =
            HomeNavGraphDirections.actionGlobalHistoryFragment2()

        fun actionGlobalBrandsFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalBrandsFragment()

        /**
         * A null brand is passed on unchanged; this function adds no check or default for it.
         */
        fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
            HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

        /**
         * Leaving out the argument sends product 0, so actionGlobalProductDetailsFragment() is the
         * same as actionGlobalProductDetailsFragment(0).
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
         * The clinic value, null included, reaches the graph action as given.
         */
        fun actionGlobalRatesFragment(clinic: String?): NavDirections =
            HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

        /**
         * The default for imagesSliderd is the four-letter text "null", not the null value, so a
         * call with only image sends that text as the second argument.
         */
        fun actionGlobalImageDetailsFragment(
            image: String,
            imagesSliderd: String? = "null"
        ): NavDirections = HomeNavGraphDirections.actionGlobalImageDetailsFragment(image,
            imagesSliderd)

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

/*
 * Gives this screen access to the home graph's global navigation actions, and holds no state. Each
 * function forwards to the HomeNavGraphDirections factory of the same name and returns that
 * NavDirections, passing its arguments on unchanged. The private constructor means callers use
 * only these companion functions, and they pass the result to a navigation controller.
 */
package com.dormemex.home.products

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

class ProductsBrandsFragmentDirections private constructor() {
    companion object {
        /**
         * Actions without parameters take nothing and simply forward, as do most entries below.
         */
        fun actionGlobalHomeFragment(): NavDirections = HomeNavGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalMenuFragment(): NavDirections = HomeNavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalCategoriesFragment(): NavDirections =
                HomeNavGraphDirections.actionGlobalCategoriesFragment()

        fun actionGlobalPagesFragment(): NavDirections = HomeNavGraphDirections.actionGlobalPagesFragment()

        fun actionGlobalProfileFragment(): NavDirections = HomeNavGraphDirections.actionGlobalProfileFragment()

        fun actionGlobalChangePassFragment(): NavDirections =
                HomeNavGraphDirections.actionGlobalChangePassFragment()

        fun actionGlobalHistoryFragment2(): NavDirections =
                HomeNavGraphDirections.actionGlobalHistoryFragment2()

        fun actionGlobalBrandsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalBrandsFragment()

        /**
         * brand is nullable, like the brand field that ProductsBrandsFragmentArgs holds, so null
         * is passed on as is.
         */
        fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
                HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

        /**
         * product defaults to 0, so calling this with no argument forwards 0 as the product.
         */
        fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
                HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

        fun actionGlobalFavouritesFragment(): NavDirections =
                HomeNavGraphDirections.actionGlobalFavouritesFragment()

        fun actionGlobalFaqsFragment(): NavDirections = HomeNavGraphDirections.actionGlobalFaqsFragment()

        fun actionGlobalCartFragment(): NavDirections = HomeNavGraphDirections.actionGlobalCartFragment()

        /**
         * clinic is nullable and is forwarded without any check.
         */
        fun actionGlobalRatesFragment(clinic: String?): NavDirections =
                HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

        /**
         * imagesSliderd defaults to the four-letter text "null", not a Kotlin null. Calling with
         * only an image forwards that text. Passing null explicitly forwards a real null.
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

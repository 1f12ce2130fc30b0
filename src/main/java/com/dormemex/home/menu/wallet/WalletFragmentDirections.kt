/*
 * Exposes, for WalletFragment, the global actions of the home navigation graph. Each function
 * forwards to the function of the same name on HomeNavGraphDirections and passes its arguments
 * unchanged. It returns NavDirections for a NavController to navigate with, as in
 * findNavController().navigate(WalletFragmentDirections.actionGlobalCartFragment()).
 */
package com.dormemex.home.menu.wallet

import androidx.navigation.NavDirections
import com.dormemex.home.HomeNavGraphDirections

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class WalletFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalHomeFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalHomeFragment()

        public fun actionGlobalMenuFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalMenuFragment()

        public fun actionGlobalCategoriesFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalCategoriesFragment()

        public fun actionGlobalPagesFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalPagesFragment()

        public fun actionGlobalProfileFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalProfileFragment()

        public fun actionGlobalChangePassFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalChangePassFragment()

        public fun actionGlobalHistoryFragment2(): NavDirections =
            HomeNavGraphDirections.actionGlobalHistoryFragment2()

        public fun actionGlobalBrandsFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalBrandsFragment()

        /**
         * A null brand is forwarded as null; no default is supplied here.
         */
        public fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
            HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

        /**
         * When the caller omits product, the value 0 is sent as the product argument.
         */
        public fun actionGlobalProductDetailsFragment(product: Int = 0): NavDirections =
            HomeNavGraphDirections.actionGlobalProductDetailsFragment(product)

        public fun actionGlobalFavouritesFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalFavouritesFragment()

        public fun actionGlobalFaqsFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalFaqsFragment()

        public fun actionGlobalCartFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalCartFragment()

        /**
         * A null clinic is forwarded unchanged to the rates destination.
         */
        public fun actionGlobalRatesFragment(clinic: String?): NavDirections =
            HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

        /**
         * Omitting imagesSliderd sends the four-character text "null", not a Kotlin null. The
         * receiving screen therefore gets a non-null string unless the caller passes null
         * explicitly.
         */
        public fun actionGlobalImageDetailsFragment(image: String, imagesSliderd: String? = "null"):
                NavDirections = HomeNavGraphDirections.actionGlobalImageDetailsFragment(image,
            imagesSliderd)

        /**
         * Also available from the wallet screen itself, so following it from here opens the wallet
         * destination again through the global action.
         */
        public fun actionGlobalWalletFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalWalletFragment()

        public fun actionGlobalNotificationsFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalNotificationsFragment()

        public fun actionGlobalMapFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalMapFragment()

        public fun actionGlobalSubCategoriesFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalSubCategoriesFragment()

        public fun actionGlobalClinicsFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalClinicsFragment()

        public fun actionGlobalAnimalsFragment(): NavDirections =
            HomeNavGraphDirections.actionGlobalAnimalsFragment()

        /**
         * The trailing 2 is part of the action name and must match the name on
         * HomeNavGraphDirections exactly.
         */
        public fun actionGlobalAddAnimalFragment2(): NavDirections =
            HomeNavGraphDirections.actionGlobalAddAnimalFragment2()
    }
}

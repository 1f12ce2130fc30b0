/*
 * Exposes the home graph's global navigation actions to the product details screen by forwarding
 * each call unchanged to HomeNavGraphDirections. Callers hand the returned NavDirections to a
 * NavController. The class holds no state and cannot be instantiated, since its constructor is
 * private and every member sits in the companion object. Arguments such as brand, product, clinic
 * and image pass straight through, so the defaults declared here decide what a caller who omits
 * them sends.
 */
package com.dormemex.home.product_details

import androidx.navigation.NavDirections

import com.dormemex.home.HomeNavGraphDirections

class ProductDetailsFragmentDirections private constructor() {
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
     * A null brand is accepted and forwarded as given.
     */
    public fun actionGlobalProductsBrandFragment(brand: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalProductsBrandFragment(brand)

    /**
     * Omitting product sends 0, the same value ProductDetailsFragmentArgs.fromBundle falls back to
     * when the key is absent.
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
     * A null clinic is accepted and forwarded as given.
     */
    public fun actionGlobalRatesFragment(clinic: String?): NavDirections =
        HomeNavGraphDirections.actionGlobalRatesFragment(clinic)

    /**
     * image is required, while imagesSliderd defaults to the string "null", so omitting it still
     * sends a non-null value.
     */
    public fun actionGlobalImageDetailsFragment(image: String,
        imagesSliderd: String? = "null"): NavDirections =
        HomeNavGraphDirections.actionGlobalImageDetailsFragment(image, imagesSliderd)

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

    public fun actionGlobalAddAnimalFragment2(): NavDirections =
        HomeNavGraphDirections.actionGlobalAddAnimalFragment2()
  }
}

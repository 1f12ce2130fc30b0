/*
 * Builds the NavDirections for the home graph's global actions, which a NavController reads
 * through getActionId and getArguments when navigating. Actions without arguments are plain
 * ActionOnlyNavDirections that carry just the action ID. Actions with arguments go through private
 * data classes that write each value into a fresh Bundle under the argument's name. Callers reach
 * every action through the companion factories, because the class itself cannot be constructed
 * from outside.
 */
package com.dormemex.home

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeNavGraphDirections private constructor() {
  /**
   * As a data class, two instances with the same brand are equal, so directions compare by their
   * argument values.
   */
  private data class ActionGlobalProductsBrandFragment(
    public val brand: kotlin.String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_products_brand_Fragment

    /**
     * A new Bundle is built on every call, so changing a returned one does not affect later calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null brand is still written, as a null entry under the key, rather than being left out.
      result.putString("brand", this.brand)
      return result
    }
  }

  /**
   * Product defaults to 0, and putInt stores it as a primitive, so the bundle never holds null for
   * it.
   */
  private data class ActionGlobalProductDetailsFragment(
    public val product: kotlin.Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_productDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("product", this.product)
      return result
    }
  }

  private data class ActionGlobalRatesFragment(
    public val clinic: kotlin.String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_ratesFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("clinic", this.clinic)
      return result
    }
  }

  /**
   * imagesSliderd defaults to the four-character text "null", not a Kotlin null, so the bundle
   * holds that string unless the caller passes null explicitly.
   */
  private data class ActionGlobalImageDetailsFragment(
    public val image: kotlin.String,
    public val imagesSliderd: kotlin.String? = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_imageDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("image", this.image)
      result.putString("imagesSliderd", this.imagesSliderd)
      return result
    }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see which implementation
   * carries the action.
   */
  public companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_homeFragment)

    public fun actionGlobalMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_menuFragment)

    public fun actionGlobalCategoriesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_categoriesFragment)

    public fun actionGlobalPagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_pagesFragment)

    public fun actionGlobalProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileFragment)

    public fun actionGlobalChangePassFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_changePassFragment)

    public fun actionGlobalHistoryFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_historyFragment2)

    public fun actionGlobalBrandsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_brandsFragment)

    public fun actionGlobalProductsBrandFragment(brand: kotlin.String?): NavDirections =
        ActionGlobalProductsBrandFragment(brand)

    /**
     * Leaving out product gives the same 0 default as the data class, so both paths agree.
     */
    public fun actionGlobalProductDetailsFragment(product: kotlin.Int = 0): NavDirections =
        ActionGlobalProductDetailsFragment(product)

    public fun actionGlobalFavouritesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_favouritesFragment)

    public fun actionGlobalFaqsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_faqsFragment)

    public fun actionGlobalCartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_cartFragment)

    public fun actionGlobalRatesFragment(clinic: kotlin.String?): NavDirections =
        ActionGlobalRatesFragment(clinic)

    /**
     * For example, actionGlobalImageDetailsFragment("a.png") yields a Bundle with image "a.png"
     * and imagesSliderd "null".
     */
    public fun actionGlobalImageDetailsFragment(image: kotlin.String, imagesSliderd: kotlin.String?
        = "null"): NavDirections = ActionGlobalImageDetailsFragment(image, imagesSliderd)

    public fun actionGlobalWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_WalletFragment)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notificationsFragment)

    public fun actionGlobalMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mapFragment)

    public fun actionGlobalSubCategoriesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_subCategoriesFragment)

    public fun actionGlobalClinicsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_clinicsFragment)

    public fun actionGlobalAnimalsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_animalsFragment)

    /**
     * Like the other argument-free actions, this one returns an empty Bundle from
     * ActionOnlyNavDirections.
     */
    public fun actionGlobalAddAnimalFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addAnimalFragment2)
  }
}

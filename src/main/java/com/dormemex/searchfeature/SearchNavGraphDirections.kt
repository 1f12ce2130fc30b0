/*
 * Builds NavDirections for the search graph's global actions. Each companion factory returns one
 * of two kinds of object. Actions that take an argument get a private data class that copies the
 * argument into a new Bundle on every getArguments call. Actions without arguments get an
 * ActionOnlyNavDirections, which carries only the action id.
 */
package com.dormemex.searchfeature

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class SearchNavGraphDirections private constructor() {
  private data class ActionGlobalSearchFragment(
    val searchKey: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_searchFragment

    /**
     * The key "search_key" equals Bundle_Keys.KEY, which SearchFragment reads back as the search
     * word.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("search_key", this.searchKey)
      return result
    }
  }

  private data class ActionGlobalPreSearchFragment(
    val fromClinic: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_preSearchFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The flag is stored even when it is false, so the destination always finds the argument.
      result.putBoolean("from_clinic", this.fromClinic)
      return result
    }
  }

  private data class ActionGlobalClinicsSearchFragment(
    val searchKey: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_clinicsSearchFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("search_key", this.searchKey)
      return result
    }
  }

  /**
   * Callers see only NavDirections, so the private classes stay hidden. As data classes, two
   * directions with equal arguments compare equal.
   */
  companion object {
    public fun actionGlobalSearchFragment(searchKey: String): NavDirections =
        ActionGlobalSearchFragment(searchKey)

    public fun actionGlobalPreSearchFragment(fromClinic: Boolean = false): NavDirections =
        ActionGlobalPreSearchFragment(fromClinic)

    public fun actionGlobalSortFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_sortFragment)

    public fun actionGlobalProductsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_productsFragment)

    public fun actionGlobalFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_filterFragment)

    public fun actionGlobalClinicsSearchFragment(searchKey: String): NavDirections =
        ActionGlobalClinicsSearchFragment(searchKey)
  }
}

/*
 * Builds the navigation actions of the clinics graph. Actions that carry data are private data
 * classes. Each pairs an action id from R.id with a new Bundle built on every getArguments call.
 * Actions without data use ActionOnlyNavDirections with just the id. Callers reach all of them
 * through the companion functions, which return the plain NavDirections type.
 */
package com.dormemex.reservationfeature

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ClinicsNavGraphDirections private constructor() {
  private data class ActionGlobalClinicDetailsFragment(
    val clinicId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_clinicDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The clinic id travels as a String under "clinicId", so the destination must read it as a
      // String.
      result.putString("clinicId", this.clinicId)
      return result
    }
  }

  private data class ActionGlobalReservationFragment(
    val clinicId: String,
    val servicesId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_reservationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("clinicId", this.clinicId)
      // servicesId is written even when it is null. The key is then present, and a reader sees a
      // null value, not a missing key.
      result.putString("servicesId", this.servicesId)
      return result
    }
  }

  companion object {
    public fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections =
        ActionGlobalClinicDetailsFragment(clinicId)

    public
        /**
         * servicesId defaults to null, so a reservation can be opened with only a clinic id.
         */
        fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null):
        NavDirections = ActionGlobalReservationFragment(clinicId, servicesId)

    public fun actionGlobalSelectAnimalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_selectAnimalFragment)

    public fun actionGlobalAddAnimalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addAnimalFragment)

    public fun actionGlobalReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_reviewFragment)

    public fun actionGlobalAddressClinicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addressClinicFragment)

    public fun actionGlobalPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_paymentFragment)

    public fun actionGlobalOnlinePaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_onlinePaymentFragment)

    public fun actionGlobalBanksClinicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_banksClinicFragment)

    public fun actionGlobalDoneClinicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_doneClinicFragment)
  }
}

package com.dormemex.reservationfeature

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.app.base.BaseActivity
import com.dormemex.reservationfeature.databinding.ActivityClinicsReservationBinding
import com.dormemex.resources_utils.Bundle_Keys

class ClinicsReservationActivity :
    BaseActivity(R.layout.activity_clinics_reservation){
    private lateinit var binding: ActivityClinicsReservationBinding
    private lateinit var navController: NavController
    override fun init() {
        // Throws if the fragment is absent or not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.clinics_nav_host) as NavHostFragment
        navController =  navHostFragment.navController
        binding= ActivityClinicsReservationBinding.bind(findViewById(R.id.nestedView))
        // A missing extra gives 0.
        val clinic=intent.getIntExtra(Bundle_Keys.CLINIC,0)
        // Replaces the nav host's whole arguments bundle with only this clinic entry.
        navHostFragment.arguments = bundleOf(Bundle_Keys.CLINIC to clinic)

    }
}

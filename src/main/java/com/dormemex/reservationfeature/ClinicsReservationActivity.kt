package com.dormemex.reservationfeature

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.app.base.BaseActivity
import com.dormemex.reservationfeature.databinding.ActivityClinicsReservationBinding
import com.dormemex.resources_utils.Bundle_Keys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ClinicsReservationActivity :
    Hilt_ClinicsReservationActivity(R.layout.activity_clinics_reservation){
    private lateinit var binding: ActivityClinicsReservationBinding
    private lateinit var navController: NavController
    override fun init() {
        // Throws if the fragment is absent or not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.clinics_nav_host) as NavHostFragment
        navController =  navHostFragment.navController
        binding= ActivityClinicsReservationBinding.bind(findViewById(R.id.nestedView))
        // A missing extra gives 0.
        val clinic=intent.getIntExtra(Bundle_Keys.CLINIC,0)
        // The details screen reads the id as a String; the graph is set here (not in the layout)
        // so the id reaches the start destination.
        navController.setGraph(R.navigation.clinics_nav_graph, bundleOf(Bundle_Keys.CLINIC to clinic.toString()))

    }
}

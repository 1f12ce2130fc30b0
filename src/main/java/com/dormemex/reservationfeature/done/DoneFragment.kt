/*
 * Shows the confirmation after a reservation: it rebuilds the ReservationModel from JSON passed in
 * the arguments, displays its record id and offers two exits. A back press and the home button
 * both open the home activity by class name and finish the current activity. The order button
 * deep-links to the reservation details.
 */
package com.dormemex.reservationfeature.done

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.FragmentDoneBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.startActivityWithAnimationOutPackage

class DoneFragment : BaseFragment(R.layout.fragment_done) {
    private val binding by FragmentViewBindingDelegate(FragmentDoneBinding::class.java, this)
    private var order: ReservationModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getString(Bundle_Keys.ORDER)
        // A missing ORDER argument leaves order null, so the label reads '#null' and the details
        // link ends in 'null'.
        order = if (json != null)
            Gson().fromJson(json, ReservationModel::class.java)
        else null

        binding.idLay.show()
        binding.tvId.text = "#${order?.record?.id}"

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and while it is active it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
        binding.homeBtn.setOnClickListener {
            requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
            // finish closes the current activity so it no longer sits behind home on the back
            // stack.
            requireActivity().finish()
        }
        binding.orderBtn.setOnClickListener {
            navigateDeepLink("reservationDetails/" + order?.record?.id)
        }
    }

    private fun handleBack() {

            requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")

            requireActivity().finish()

    }
}

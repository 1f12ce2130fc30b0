/*
 * Shows the screen that confirms a finished order. It parses the order from a JSON string in the
 * fragment arguments and shows its record id. Back and the home button both open the home activity
 * by its class name and then finish the current activity. The orders button moves within the
 * navigation graph instead.
 */
package com.dormemex.cartfeature.done

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.FragmentDoneBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.startActivityWithAnimationOutPackage

class DoneFragment : BaseFragment(R.layout.fragment_done) {
    private var order  : OrderModel? = null
    private val binding by FragmentViewBindingDelegate(FragmentDoneBinding::class.java, this)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getString(Bundle_Keys.ORDER)
        // A missing argument leaves order null, and Gson throws on malformed JSON.
        order =  if (json != null) Gson().fromJson(json, OrderModel::class.java) else null
        // An id of 42 shows as "#42". A missing record or id leaves the text as the layout set it.
        order?.record?.id?.let { binding.tvId.text = "#$it" }
        // The callback is bound to viewLifecycleOwner, so it is removed along with the view. While
        // it is active, back never just pops this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { handleBack() }
        binding.homeBtn.setOnClickListener {
            requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
            requireActivity().finish()
        }
        binding.orderBtn.setOnClickListener {
            findNavController().navigate(R.id.action_global_ordersFragment)
        }
    }


    private fun handleBack() {
        requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
        requireActivity().finish()
    }
}

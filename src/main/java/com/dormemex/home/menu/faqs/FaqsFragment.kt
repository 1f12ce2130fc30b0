/*
 * Lists the FAQs on one screen. It builds the toolbar and the RecyclerView, asks MenuViewModel to
 * load the FAQs, and passes each successful result from viewModel.faqs to FaqsAdapter.swapData.
 * All setup runs in onViewCreated, so the binding's views exist before they are used.
 */
package com.dormemex.home.menu.faqs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentFaqsBinding
import com.dormemex.home.menu.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FaqsFragment : Hilt_FaqsFragment(R.layout.fragment_faqs) {

    private val binding by FragmentViewBindingDelegate(FragmentFaqsBinding::class.java, this)
    private val viewModel by viewModels<MenuViewModel>()
    /**
     * Created on first use and then kept for the fragment's lifetime, so the same adapter is
     * attached again if the view is rebuilt.
     */
    private val faqsAdapter by lazy { FaqsAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRec()
        sendRequest()
        handleObservable()
    }

    private fun handleObservable() {
        // The success value is cast to a list of FAQS and replaces the adapter's whole data set.
        handleSharedFlow(
                viewModel.faqs,
                onSuccess = {
                    faqsAdapter.swapData(it as List<FAQS>)
                }
        )
    }

    private fun setupRec() = with(binding) {
        rvQuestions.layoutManager = LinearLayoutManager(requireContext())
        rvQuestions.adapter = faqsAdapter
    }

    private fun sendRequest() {
        viewModel.getFaqs()
    }


    private fun setupToolbar() = with(binding) {
        // The back arrow pops this screen off the navigation back stack.
        toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }
        toolbar.tvTitle.text = getString(R.string.faqs)
    }

}

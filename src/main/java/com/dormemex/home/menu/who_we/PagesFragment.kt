/*
 * Shows one text page picked by the "page" argument. onViewCreated binds the layout, asks
 * PagesViewModel to load the matching page, attaches a collector to termsFlow, and then wires the
 * back button. Each successful emission is rendered into the web view as HTML, and its title is
 * put in the toolbar. The request is started before the collector is attached.
 */
package com.dormemex.home.menu.who_we

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.data.model.settings.Record
import com.dormemex.authfeature.databinding.FragmentTermsBinding
import com.dormemex.authfeature.terms.PagesViewModel
import com.dormemex.home.R
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.parseHtml
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PagesFragment : Hilt_PagesFragment(R.layout.fragment_terms) {
    private val viewModel: PagesViewModel by viewModels()
    /**
     * Set in onViewCreated, and only read through safe calls, so UI updates are skipped while it
     * is null.
     */
    private var binding: FragmentTermsBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      binding = FragmentTermsBinding.bind(view)
        sendRequest()
        observeTerms()
        setupActions()
    }

    private fun setupActions() {
        binding?.toolbar?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun observeTerms() {
        // The success value is cast to Record, so any other type throws here; a null content is
        // rendered as an empty string.
        handleSharedFlow(viewModel.termsFlow, onSuccess = {
            val record = it as Record
                binding?.webTerms?.parseHtml(record.content?:"")
            binding?.toolbar?.tvTitle?.text = record.title
            })
    }

    private fun sendRequest() {

        // If the argument is missing or matches none of the three keys, no request is made and the
        // page stays blank.
        when (arguments?.getString("page")) {
            Bundle_Keys.TERMS -> {
                viewModel.terms()
            }
            Bundle_Keys.WHO_WE -> {
                viewModel.aboutUs()
            }
            Bundle_Keys.POLICY -> {
                viewModel.privacyPolicy()
            }
        }

    }
}

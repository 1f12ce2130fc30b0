/*
 * Shows the terms text fetched through PagesViewModel and offers a toolbar back button.
 * onViewCreated binds the layout, sets up touch handling, sends the terms request, starts
 * observing termsFlow and then wires the back action. Content is rendered only when
 * handleSharedFlow reports success.
 */
package com.dormemex.authfeature.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.data.model.settings.Record
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentTermsBinding
import com.dormemex.utils.extention.parseHtml
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onTouch

@AndroidEntryPoint(BaseFragment::class)
class TermsFragment : Hilt_TermsFragment(R.layout.fragment_terms) {
    private var binding: FragmentTermsBinding? = null
    private val viewModel: PagesViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTermsBinding.bind(view)
        // On every touch, the terms view asks its parents not to intercept the gesture, so an
        // enclosing scrolling container does not take the gesture away from it.
        binding?.webTerms?.onTouch { v, event ->
            binding?.webTerms?.requestDisallowInterceptTouchEvent(true)
        }
        sendRequest()
        observeTerms()
        setupActions()
    }

    private fun setupActions() {
        binding?.toolbar?.ivBack?.setOnClickListener {
            // Pops back to the previous destination in the navigation stack.
            findNavController().navigateUp()
        }
    }

    private fun observeTerms() {
        handleSharedFlow(flow = viewModel.termsFlow, onSuccess = { record ->
            binding?.webTerms?.parseHtml((record as Record).content ?: "")
        })
    }

    private fun sendRequest() {
        viewModel.terms()
    }


}

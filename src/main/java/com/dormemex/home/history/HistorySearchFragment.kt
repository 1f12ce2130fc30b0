/*
 * Shows the user's past search terms from the activity-scoped SearchViewModel in a list, where
 * each entry can be removed or tapped to rerun the search. Navigation goes through deep-link URIs:
 * the search bar opens the pre-search screen carrying the clinic flag, and a tapped term opens the
 * search screen with that term encoded in the path. The binding exists only between onViewCreated
 * and onDestroyView, and setupActions must run before setupRec so the toolbar title ends with the
 * history state.
 */
package com.dormemex.home.history

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.SearchViewModel
import com.dormemex.searchfeature.adapter.HistoryAdapter
import com.dormemex.searchfeature.databinding.HistorySearchFragmentBinding

@AndroidEntryPoint(BaseFragment::class)
class HistorySearchFragment : Hilt_HistorySearchFragment(R.layout.history_search_fragment) {
    /**
     * Only valid while the view exists, so every access uses safe calls and becomes a no-op after
     * onDestroyView.
     */
    private var binding: HistorySearchFragmentBinding? = null
    private var fromClinic = false
    /**
     * Scoped to the activity, so removals made here reach the same history other screens of that
     * activity read.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val adapter: HistoryAdapter by lazy { HistoryAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HistorySearchFragmentBinding.bind(view)
        // Missing arguments or a missing key both give false.
        fromClinic = arguments?.getBoolean("from_clinic") ?: false
        setupActions()
        setupRec()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setupActions() {
        adapter.setOnClickRemoveItem { key, pos ->
            onRemove(key, pos)
        }
        adapter.setOnClickItem { key, pos ->
            onClick(key, pos)
        }

        binding?.toolbarSearch?.searchLay?.setOnClickListener { navigateToSearch() }
        // Provisional title, overwritten by setupRec right after.
        binding?.toolbarSearch?.tvTitle?.text = getString(R.string.search)
        binding?.toolbarSearch?.toolbarTitle?.ivBack?.setOnClickListener { findNavController().navigateUp() }
    }

    private fun navigateToSearch() {
        // The flag becomes a literal path segment, for example ".../pre_search_fragment/true".
        val uri = Uri.parse("android-app://example.google.app/pre_search_fragment/$fromClinic")
        var request = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build();
        // The request was built from a parsed URI, so its uri is non-null here.
        findNavController().navigate(request.uri!!)
    }

    private fun onClick(item: String, pos: Int) {
        // Encoding keeps the term in one path segment, e.g. "cat food" becomes "cat%20food" and a
        // slash cannot split the path.
        val uri = Uri.parse("android-app://example.google.app/search_fragment/${Uri.encode(item)}")
        var request = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build();
        findNavController().navigate(request.uri!!)
    }

    private fun onRemove(key: String, pos: Int) {
        // The row is dropped from the adapter at the clicked position first, then the key is
        // removed from the view model, keeping the list and the stored history aligned.
        adapter.removeWithIndex(pos)
        viewModel.removeWord(key)
    }

    private fun setupRec() {
        binding?.rvHistory?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvHistory?.adapter = adapter
        val history = viewModel.history
        // With no history the adapter is left empty and only the title changes.
        if (history.isEmpty())
            binding?.toolbarSearch?.tvTitle?.text = getString(R.string.no_history)
        else {
            adapter.swapData(history)
            binding?.toolbarSearch?.tvTitle?.text = getString(R.string.past_operations)
        }
    }
}

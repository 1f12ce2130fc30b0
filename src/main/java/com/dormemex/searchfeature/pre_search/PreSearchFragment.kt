/*
 * Provides the search-entry screen. A debounced stream of the text field's changes shows or hides
 * the clear icon and moves the text between centered and start-aligned. The search icon sends the
 * typed word, under Bundle_Keys.KEY, to the clinic search or the general search; the "from_clinic"
 * argument read at view creation picks which. Only the general path saves the word through the
 * shared SearchViewModel. The text subscription is kept so it can be disposed when the view is
 * destroyed.
 */
package com.dormemex.searchfeature.pre_search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.SearchViewModel
import com.dormemex.searchfeature.databinding.FragmentPreSearchBinding
import com.dormemex.utils.extention.clearTxt
import com.dormemex.utils.extention.content
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseFragment::class)
class PreSearchFragment : Hilt_PreSearchFragment(R.layout.fragment_pre_search) {
    private val binding by FragmentViewBindingDelegate(FragmentPreSearchBinding::class.java, this)
    private val viewModel by activityViewModels<SearchViewModel>()
    private var fromClinic: Boolean = false
    // The debounced typing outlives a quick search that leaves the screen; it is ended with the view.
    private var typing: Disposable? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no such key, the screen falls back to the general search path.
        fromClinic = arguments?.getBoolean("from_clinic") ?: false
        setupActions()

    }

    @SuppressLint("CheckResult")
    private fun setupActions() {
        // skipInitialValue drops the field's current text at subscription time. Typing "ab" within
        // 300 ms produces one emission, "ab", 300 ms after the last key. Debounce emits on a
        // background scheduler, so observeOn moves the view changes back to the main thread.
        typing = binding.etSearch.textChanges()
            .skipInitialValue()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Whitespace-only text counts as empty, so the clear icon is hidden and the text
                // is centered.
                if (it.isNotBlank()) {
                    binding.ivClear.show()
                    binding.etSearch.gravity = Gravity.START
                } else {
                    binding.ivClear.invisible()
                    binding.etSearch.gravity = Gravity.CENTER
                }
            }

        binding.ivSearch.setOnClickListener {
            // Blank or whitespace-only input makes the tap do nothing.
            if (binding.etSearch.text!!.isNotBlank()) {
                if (fromClinic) {
                    findNavController().navigate(
                        R.id.action_global_clinicsSearchFragment,
                        bundleOf(Bundle_Keys.KEY to binding.etSearch.content)
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_global_searchFragment,
                        bundleOf(Bundle_Keys.KEY to binding.etSearch.content)
                    )
                    // The word is saved only for the general search, after navigation has been
                    // requested.
                    viewModel.saveWord(binding.etSearch.content)
                }

            }
        }

        binding.ivClear.setOnClickListener {
            // Clearing the text feeds the same stream, which after the debounce hides the clear
            // icon and recenters the text.
            binding.etSearch.clearTxt()
        }
    }

    override fun onDestroyView() {
        // Disposed before super so the subscription stops touching the binding once the view is
        // gone.
        typing?.dispose()
        super.onDestroyView()
    }
}

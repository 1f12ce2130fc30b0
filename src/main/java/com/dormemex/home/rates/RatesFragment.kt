/*
 * Shows the reviews of either a product or a clinic, lets the user sort them by rate or by date,
 * and lets a logged-in user add a review. onViewCreated reads the arguments to decide which of the
 * two the screen is for. It then sets up the toolbar and the list, sends the reviews request and
 * starts observing, and only after that sets the click handlers. Results arrive through two shared
 * flows. The reviews response replaces both the list held in data and the adapter contents, while
 * each rating response appends one review to both. The sort actions read only data, so they show
 * whatever those two flows have put there.
 */
package com.dormemex.home.rates

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.reviews.Review
import com.dormemex.app.data.model.reviews.ReviewsModel
import com.dormemex.cartfeature.rate.BottomSheetRate
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentRatesBinding
import com.dormemex.home.products.ProductsViewModel
import com.dormemex.reservationfeature.adapter.ReviewAdapter
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class RatesFragment : Hilt_RatesFragment(R.layout.fragment_rates) {
    private val binding by FragmentViewBindingDelegate(FragmentRatesBinding::class.java, this)
    private val viewModel: ProductsViewModel by viewModels()
    private val rateViewModel: OrdersViewModel by viewModels()

    /**
     * Holds the list from the latest reviews response plus reviews posted since. Both sort actions re-sort this list and
     * replace the adapter contents with the result.
     */
    private var data: List<Review>? = emptyList()
    private val adapter by lazy { ReviewAdapter() }

    private var productId: Int? = 0
    private var clinicId: String? = null

    private val args by navArgs<RatesFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a product id the reviews belong to a clinic
        if (arguments != null && arguments?.getInt(Bundle_Keys.PRODUCT, 0) == 0) {
            clinicId = args.clinic
        } else {
            productId = arguments?.getInt(Bundle_Keys.PRODUCT, 0)
        }

        setupToolbar()
        setupRec()
        sendRequestReviews()
        handleObservable()
        setupAction()
    }

    private fun setupAction() {
        binding.tvHighRate.setOnClickListener {
            // Choosing a sort option hides the sort menu again; tapping the card shows it.
            binding.rateLay.invisible()
            binding.tvType.text = getString(R.string.sort_hight_rate)
            // The sort is stable, so reviews with equal rates keep the order in which they were
            // received. A mutable copy, as addRate appends to the adapter's list.
            adapter.swapData(data?.sortedByDescending { it.rate }!!.toMutableList())
        }
        binding.addReviewBtn.setOnClickListener {
            if (viewModel.isLogin()) {
                // One clinicId test picks the kind, "product" or "clinic", for both the sheet and
                // the request. A clinic rating sends the clinic id and no product id, while a
                // product rating sends productId as text with a null clinic id.
                val rate = BottomSheetRate(if (clinicId == null) "product" else "clinic") { rate, text ->
                    rateViewModel.rateOrder(if (clinicId == null) "product" else "clinic", clinicId, if (clinicId == null) productId.toString() else null, text, rate)
                }
                rate.show(requireActivity().supportFragmentManager, "")
            } else {
                (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
                    val uri = Uri.parse("android-app://example.google.app/login_fragment")
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                }
            }
        }

        binding.tvNewest.setOnClickListener {
            binding.rateLay.invisible()
            binding.tvType.text = getString(R.string.sort_by_recent)
            // Reviews with a null createdAt or timestamp sort last, because a descending sort
            // places nulls after all non-null values.
            adapter.swapData(data?.sortedByDescending { it.createdAt?.timestamp }!!.toMutableList())
        }

        binding.card.setOnClickListener {
            binding.rateLay.show()
        }
    }

    private fun handleObservable() {
        handleSharedFlow(this, viewModel.reviewsFlow) {
            val result = it as ReviewsModel
            // data is replaced here so that later sorts work on this response, not on the previous
            // one.
            data = result.records
            result.records.handleReviews()
        }

        handleSharedFlow(this, rateViewModel.rateOrderFlow) {
            val result = it as Review
            showSuccessMsg(getString(com.dormemex.cartfeature.R.string.order_rated))
            // The new review is added to the adapter and to data.
            data = (data ?: emptyList()) + result
            adapter.addRate(result)
            binding.rvReviews.show()
            // Hides the empty message in case the list was empty before this review arrived.
            binding.tvReviewsFound.hide()
        }
    }

    private fun List<Review>?.handleReviews() {
        // A null or empty result also hides the card that opens the sort menu, since there is
        // nothing to sort.
        if (isNullOrEmpty()) {
            binding.rvReviews.hide()
            binding.tvReviewsFound.show()
            binding.card.hide()

        } else {
            adapter.swapData(this)
            binding.card.show()
        }
    }

    private fun sendRequestReviews() {
        if (clinicId == null) {
            viewModel.sendRequestReviews(productId ?: 0)
        } else viewModel.sendRequestReviewsClinics(clinicId?.toInt() ?: 0)
    }

    private fun setupRec() {
        binding.rvReviews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReviews.adapter = adapter
    }

    private fun setupToolbar() {
        binding.toolbar?.tvTitle?.text = getString(R.string.reviews)
        // Back pops this screen from the navigation stack.
        binding.toolbar?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}

/*
 * Shows the user's wallet: a balance line and a scrolling list of wallet records, each of which
 * may open an order or a reservation. When the view is created it sets up the toolbar and list,
 * asks MenuViewModel to load the wallet, then subscribes to that view model's wallet flow. Each
 * successful result formats the balance into the header and replaces the list contents.
 */
package com.dormemex.home.menu.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.WalletItem
import com.dormemex.app.data.model.WalletModel
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentWalletBinding
import com.dormemex.home.menu.MenuViewModel
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.navigateDeepLink
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet) {

    private val binding by FragmentViewBindingDelegate(FragmentWalletBinding::class.java, this)
    private val viewModel: MenuViewModel by viewModels()
    /**
     * Lazy, so the instance attached to the RecyclerView in handleRec is the same one that
     * handleObservable later fills.
     */
    private val adapter by lazy { WalletAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        handleRec()
        sendRequestWallet()
        handleObservable()
    }

    private fun handleObservable() {
        // The success payload is cast to WalletModel, so any other payload type throws
        // ClassCastException. Null records leave the previously shown list unchanged.
        handleSharedFlow(viewModel.wallet, onSuccess = { data ->
            val it = data as WalletModel
            handleWallet(it.walletBalance)
            it.records?.let { it1 -> adapter.swapData(it1) }
        })
    }

    /**
     * A null balance is shown as 0. The currency comes from the stored user, or else from
     * currency.label, which must then be non-null.
     */
    private fun handleWallet(walletBalance: Float?) {
        binding.orderLayBalance.tvWallet
            .formatPrice(
                walletBalance ?: 0f,
                getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
            )
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.balance)
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    private fun handleRec() {
        binding.rvWallet.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWallet.adapter = adapter
        // Taps are routed through a function reference, so the adapter calls onClickItem with the
        // tapped item and its position.
        adapter.onClickItem = ::onClickItem
    }

    /**
     * Only the types "order" and "reservation" navigate; any other type, including null, is
     * ignored. For example, type "order" with relativeId 12 builds the deep link
     * "orderDetailsFragment/12".
     */
    private fun onClickItem(item: WalletItem, position: Int) {

        if (item.type == "order") {
            navigateDeepLink("orderDetailsFragment/${item.relativeId}")
        } else if (item.type == "reservation") {
            navigateDeepLink("reservationDetails/${item.relativeId}")
        }

    }

    private fun sendRequestWallet() {
        viewModel.wallet()
    }

}

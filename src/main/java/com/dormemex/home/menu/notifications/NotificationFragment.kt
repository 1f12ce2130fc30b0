/*
 * Shows the paged notification list. The fragment asks the activity-scoped MenuViewModel for page
 * pageNumber, observes notificationFlow and fills NotificationAdapter. A first page either
 * replaces the list or shows the empty group, and each later page is appended. The totalPages
 * value from each response limits further requests, while handlePagination advances pageNumber and
 * requests the next page as long as hasNext holds. Tapping a row navigates according to its type,
 * and the activity's notification counter is set to zero.
 */
package com.dormemex.home.menu.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.notification_model.NotificationItem
import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentNotificationsBinding
import com.dormemex.home.menu.MenuViewModel
import com.dormemex.utils.Paging
import com.dormemex.utils.extention.handlePagination
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.setAnimation
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.swipeDelete
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class NotificationFragment : Hilt_NotificationFragment(R.layout.fragment_notifications) {
    private val binding by FragmentViewBindingDelegate(FragmentNotificationsBinding::class.java, this)
    /**
     * Scoped to the activity, so the same MenuViewModel outlives this fragment's view.
     */
    private val viewModel: MenuViewModel by activityViewModels()
    private val notificationAdapter: NotificationAdapter by lazy {
        NotificationAdapter()
    }
    /**
     * Replaced by numberOfPages on every successful response. It becomes 0 when paginationInfo is
     * missing.
     */
    private var totalPages = 1
    private var pageNumber = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from a notification's target the list reloads from page 1, not after the last page.
        pageNumber = 1
        // The adapter is attached before observing and requesting, so the first result has a
        // RecyclerView to fill.
        showRecNotif()
        resetCount()
        observeNotif()
        sendRequest()
        setUpLoadMoreListener()
        setupActions()
        setupToolbar()
        resetCount()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            tvTitle.text=getString(R.string.notifications)
            ivBack.setOnClickListener { findNavController().navigateUp() }
        }
    }

    private fun resetCount() {
        (requireActivity() as HomeActivity).showNotificationsCounter(0)
    }

    private fun setupActions() {
        notificationAdapter.onClickItem = ::onItemClicked
    }

    private fun onItemClicked(notificationItem: NotificationItem, position: Int) {
        // Any type other than "order" or "wallet", including null, opens reservation details.
        // notifiableId is the target's id, as the row and the push service use it.
        when (notificationItem.type) {
            "order" -> navigateDeepLink("orderDetailsFragment/${notificationItem.notifiableId}")
            "wallet" -> findNavController().navigate(R.id.action_global_WalletFragment)
            else -> navigateDeepLink("reservationDetails/${notificationItem.notifiableId}")
        }
    }

    private fun setUpLoadMoreListener() {
        binding.root.handlePagination {
            // pageNumber goes up before the check. With totalPages 3 and page 3 loaded, the next
            // trigger sets it to 4 and sends nothing, and each later trigger raises it further.
            pageNumber += 1
            if (hasNext()) {
                sendRequest()
            }
        }
    }

    private fun sendRequest() {
        viewModel.showNotifications(
            pageNumber
        )
    }

    private fun showRecNotif() {
        binding.rvRecords.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = notificationAdapter
            setAnimation(requireContext(), R.anim.layout_anim_fall_down)
            swipeDelete { }
        }
    }

    private fun observeNotif() = with(viewModel) {
        handleStateFlow(
            notificationFlow,
            onLoading = {
                if (pageNumber == 1) {
                    // Page 1 uses the full-screen progress. Later pages show the small
                    // binding.progress only when Paging.hasMoreItems(pageNumber,
                    // pageNotificationNum) returns true.
                    showProgress()
                } else if (Paging.hasMoreItems(pageNumber, pageNotificationNum))
                    binding.progress?.show()
            },
            onHideLoading = {
                if (pageNumber == 1) {
                    hideProgress()
                } else if (Paging.hasMoreItems(pageNumber, pageNotificationNum))
                    binding.progress?.invisible()
            },
            onSuccess = {
                (it as NotificationModel).apply {
                    // A missing paginationInfo gives 0, which makes hasNext false for every page.
                    totalPages = this.paginationInfo?.numberOfPages ?: 0
                    // The empty state is used only for an empty first page. A null records list on
                    // page 1 fails this test, so an empty list is swapped in and the empty
                    // RecyclerView is shown instead.
                    if (pageNumber == 1 && records?.isEmpty() == true) {
                        showEmptyNotifications()
                    } else {
                        appendRecordsNotifications(records)
                        showNotifications()
                    }
                }
            }
        )
    }

    private fun showEmptyNotifications() = with(binding) {
        groupEmpty.show()
        rvRecords.hide()

    }


    private fun showNotifications() = with(binding) {
        groupEmpty.hide()
        rvRecords.show()
    }

    /**
     * True while pageNumber, already moved to the page about to be requested, does not exceed
     * totalPages. With 2 pages, page 2 passes and page 3 does not.
     */
    private fun hasNext() = pageNumber <= totalPages

    private fun appendRecordsNotifications(records: List<NotificationItem>?) {
        // Page 1 replaces the adapter's list, so a reload does not duplicate rows. Later pages are
        // added after the existing rows, and a null records list counts as empty.
        if (pageNumber == 1)
            notificationAdapter.swapData(records ?: arrayListOf())
        else
            notificationAdapter.appendData(records ?: arrayListOf())
    }
}

/*
 * Fills the menu screen with two fixed lists, a horizontal row of account tiles and a vertical
 * list of the other entries, and sends every tap from both to one handler. The handler first stops
 * visitors at entries in loginOnly, then navigates, opens an activity or asks the view model to
 * act. Results of the view model's work come back through shared flows that handleObservable
 * subscribes to: the currency list opens a picker, and the user flow restarts the app.
 */
package com.dormemex.home.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.addressfeature.AddressActivity
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.dialogs_utils.DeleteDialog
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentMenuBinding
import com.dormemex.home.menu.adapter.MenuHorizAdapter
import com.dormemex.home.menu.adapter.MenuItemAdapter
import com.dormemex.home.menu.contact_us.ContactUsActivity
import com.dormemex.home.menu.currency.BottomSheetCurrency
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.resources_utils.MenuItemModel
import com.dormemex.resources_utils.MenuItemType
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.startActivityWithAnimationOutPackageFinishBackStack
import dagger.hilt.android.AndroidEntryPoint

/**
 * The menu tab: account tiles on top, the other entries below. Entries that need an account send
 * visitors to login.
 */
@AndroidEntryPoint(BaseFragment::class)
class MenuFragment : Hilt_MenuFragment(R.layout.fragment_menu) {
    private val binding by FragmentViewBindingDelegate(FragmentMenuBinding::class.java, this)
    private val viewModel: MenuViewModel by viewModels()
    /**
     * The adapter is lazy, so it is created on first use in setupRec.
     */
    private val horizAdapter by lazy { MenuHorizAdapter() }
    /**
     * The language is read once, when setupRec first touches the adapter. A language switch
     * recreates the activity, and the fragment built afterwards reads the new value.
     */
    private val itemAdapter by lazy { MenuItemAdapter(getBaseRepository(requireContext()).lang) }

    /**
     * Entries that need a logged-in user; FAQs, the three pages, contact, currency and language
     * stay open to visitors.
     */
    private val loginOnly = setOf(
        MenuItemType.PROFILE, MenuItemType.WALLET, MenuItemType.FAVOURITES, MenuItemType.ANIMALS,
        MenuItemType.NOTIFICATIONS, MenuItemType.ADDRESSES, MenuItemType.LOGOUT, MenuItemType.DELETE_ACCOUNT
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRec()
        handleObservable()
    }

    private fun setupRec() {
        binding.rvHoriz.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHoriz.adapter = horizAdapter
        horizAdapter.swapData(
            mutableListOf(
                MenuItemModel(R.string.personal_data, android.R.drawable.ic_menu_myplaces, MenuItemType.PROFILE),
                MenuItemModel(R.string.balance, android.R.drawable.ic_menu_agenda, MenuItemType.WALLET),
                MenuItemModel(R.string.favourites, android.R.drawable.star_off, MenuItemType.FAVOURITES),
                MenuItemModel(R.string.animals, android.R.drawable.ic_menu_gallery, MenuItemType.ANIMALS)
            )
        )
        // The tile adapter's callback also passes a position, which the handler does not need.
        horizAdapter.onClickItem = { item, _ -> onClickItem(item) }

        binding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.adapter = itemAdapter
        itemAdapter.swapData(
            mutableListOf(
                MenuItemModel(R.string.notifications, android.R.drawable.ic_popup_reminder, MenuItemType.NOTIFICATIONS),
                MenuItemModel(R.string.addresses, android.R.drawable.ic_menu_mylocation, MenuItemType.ADDRESSES),
                MenuItemModel(R.string.faqs, android.R.drawable.ic_menu_help, MenuItemType.FAQS),
                MenuItemModel(R.string.menu_terms, android.R.drawable.ic_menu_info_details, MenuItemType.TERMS),
                MenuItemModel(R.string.menu_who_we, android.R.drawable.ic_menu_info_details, MenuItemType.WHO_WE),
                MenuItemModel(R.string.menu_policy, android.R.drawable.ic_menu_info_details, MenuItemType.POLICY),
                MenuItemModel(R.string.contact_us, android.R.drawable.ic_menu_call, MenuItemType.CONTACT_US),
                MenuItemModel(R.string.menu_currency, android.R.drawable.ic_menu_manage, MenuItemType.CURRENCY),
                MenuItemModel(R.string.menu_language, android.R.drawable.ic_menu_preferences, MenuItemType.LANGUAGE),
                MenuItemModel(R.string.menu_logout, android.R.drawable.ic_lock_power_off, MenuItemType.LOGOUT),
                MenuItemModel(R.string.menu_delete_account, android.R.drawable.ic_menu_delete, MenuItemType.DELETE_ACCOUNT)
            )
        )
        // Language entries report through a separate callback, but both callbacks lead to the same
        // handler.
        itemAdapter.onClickItem = ::onClickItem
        itemAdapter.onClickItemLang = ::onClickItem
    }

    private fun onClickItem(item: MenuItemModel) {
        // The guard runs before the when, so a visitor never reaches navigation or view-model
        // calls for these entries.
        if (item.menuItemType in loginOnly && !viewModel.isLogin()) {
            (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
                // Runs when the visitor dialog's action is chosen and opens the login screen
                // through the login_fragment deep link.
                navigateDeepLink("login_fragment")
            }
            // return ends the tap here, whatever the visitor then chooses in the dialog.
            return
        }
        when (item.menuItemType) {
            MenuItemType.PROFILE -> findNavController().navigate(R.id.action_global_profileFragment)
            MenuItemType.WALLET -> findNavController().navigate(R.id.action_global_WalletFragment)
            MenuItemType.FAVOURITES -> findNavController().navigate(R.id.action_global_favouritesFragment)
            MenuItemType.ANIMALS -> findNavController().navigate(R.id.action_global_animalsFragment)
            MenuItemType.NOTIFICATIONS -> findNavController().navigate(R.id.action_global_notificationsFragment)
            MenuItemType.FAQS -> findNavController().navigate(R.id.action_global_faqsFragment)
            MenuItemType.TERMS -> openPage(Bundle_Keys.TERMS)
            MenuItemType.WHO_WE -> openPage(Bundle_Keys.WHO_WE)
            MenuItemType.POLICY -> openPage(Bundle_Keys.POLICY)
            MenuItemType.ADDRESSES -> startActivity(Intent(requireContext(), AddressActivity::class.java))
            MenuItemType.CONTACT_US -> startActivity(Intent(requireContext(), ContactUsActivity::class.java))
            // This only requests the list; the picker opens later, when currencyFlow delivers it
            // in handleObservable.
            MenuItemType.CURRENCY -> viewModel.getCurrencies()
            MenuItemType.LANGUAGE -> {
                val repository = getBaseRepository(requireContext())
                // Toggles between the two languages: ar becomes en, and any other value, including
                // en, becomes ar.
                repository.lang = if (repository.lang == "ar") "en" else "ar"
                // Recreates the activity so its screens are built again under the stored language.
                requireActivity().recreate()
            }
            MenuItemType.LOGOUT -> viewModel.logout()
            // Nothing is sent to the view model until the dialog's confirm button is tapped.
            MenuItemType.DELETE_ACCOUNT -> DeleteDialog.show(requireActivity()) { viewModel.deleteAccount() }
            // Entries with no type do nothing.
            null -> {}
        }
    }

    private fun openPage(page: String) {
        // The pages screen receives which page to show under the key page, for example
        // Bundle_Keys.TERMS for the terms entry.
        findNavController().navigate(R.id.action_global_pagesFragment, bundleOf("page" to page))
    }

    private fun handleObservable() {
        // The flow's payload is untyped, so it is cast to a list of Currency. The sheet gets the
        // current selection and calls setCurrency with the user's pick.
        handleSharedFlow(viewModel.currencyFlow, onSuccess = {
            @Suppress("UNCHECKED_CAST")
            BottomSheetCurrency(it as List<Currency>, viewModel.getSelectedCurrency()) { currency ->
                viewModel.setCurrency(currency)
            }.show(childFragmentManager, "")
        })
        // A successful currency change needs no further action on this screen.
        handleSharedFlow(viewModel.setCurrencyFlow, onSuccess = {})
        // After logout or deletion the app starts again where a logged-out user starts.
        handleSharedFlow(viewModel.userFlow, onSuccess = {
            requireActivity().startActivityWithAnimationOutPackageFinishBackStack("com.dormemex.authfeature.AuthActivity")
        })
    }
}

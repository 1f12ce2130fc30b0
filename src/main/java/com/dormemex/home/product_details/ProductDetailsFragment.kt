/*
 * Shows one product's details screen. It reads the product id from the arguments and asks the view
 * model for that product's details. When they arrive through the view model's shared flow, it
 * fills the image slider, prices, rating, description, stock, PDF, attributes, options, related
 * products and merchant block. The view model holds the quantity state (current, minimum, maximum,
 * base price) and the required options. The plus, minus and option callbacks change that state,
 * redraw the count and total, and enable the cart button from isAddToCart. Cart and favourite
 * actions, from this product or from the related list, go through the same view model, and a cart
 * success refreshes the toolbar badge.
 */
package com.dormemex.home.product_details

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.home.Banner
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.home.Logo
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.orders.Vendor
import com.dormemex.app.data.model.product_details_model.GuestModel
import com.dormemex.app.data.model.product_details_model.OptionValue
import com.dormemex.app.data.model.product_details_model.Options
import com.dormemex.app.data.model.product_details_model.ProductDetails
import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentDetailsBinding
import com.dormemex.home.home.adapter.sliders.SliderProductAdapter
import com.dormemex.home.products.ProductsViewModel
import com.dormemex.home.products.adapters.AttributesAdapter
import com.dormemex.home.products.adapters.options.OptionTitlesAdapter
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.resources_utils.Bundle_Keys.BRAND
import com.dormemex.resources_utils.Bundle_Keys.PRODUCT
import com.dormemex.searchfeature.adapter.ProductAdapter
import com.dormemex.searchfeature.listenrs.ProductListener
import com.dormemex.utils.downloadPdfFile
import com.dormemex.utils.IntentUtils
import com.dormemex.utils.extention.DOWNLOAD_REQUEST_CODE
import com.dormemex.utils.extention.checkDownloadPermissions
import com.dormemex.utils.extention.isNullOrEmptyTrue
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.underLine
import com.dormemex.utils.extention.parseHtml
import com.dormemex.utils.extention.textWithNegativeFlag
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.invisible
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Locale

/**
 * The class extends Hilt_ProductDetailsFragment, which Hilt generates from the base class named in
 * the annotation. It implements ProductListener so that the related-products adapter reports its
 * clicks, cart and favourite actions back to this screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductDetailsFragment : Hilt_ProductDetailsFragment(R.layout.fragment_details), ProductListener {
    internal val binding by FragmentViewBindingDelegate(FragmentDetailsBinding::class.java, this)
    /**
     * Scoped to this fragment, so each opened product screen gets its own quantity and
     * required-option state, including screens reached from a related product.
     */
    internal val viewModel by viewModels<ProductsViewModel>()
    /**
     * Stays 0 when the arguments lack PRODUCT. It becomes null when there are no arguments at all,
     * and then the `!!` in onViewCreated throws.
     */
    private var productId: Int? = 0
    private val attrsAdapter by lazy { AttributesAdapter() }
    private val optionAdapter by lazy { OptionTitlesAdapter() }
    private val relatedAdapter by lazy { ProductAdapter() }
    /**
     * actualLineCount is the measured line count of the description. minimumLineCount is how many
     * lines the collapsed description shows.
     */
    var actualLineCount = 1
    var minimumLineCount = 4

    /**
     * Filled from the record's url when details arrive; the share button passes it to the share
     * intent.
     */
    private var shareUrl: String? = ""
    /**
     * Keeps the first PDF of the record so the permission-result callback can still download it
     * after the user grants access.
     */
    private var file: Logo? = null
    /**
     * Mirrors the wishlist state: loaded from inWishlist, then flipped by each heart tap before
     * the like request is sent.
     */
    private var isFav: Boolean = false
    /**
     * Set only when the record has a vendor; the show-brand tap serializes it as the brand
     * argument.
     */
    private var selectedBrand: Vendor? = null
    /**
     * Remembers the slider images so a tap on one image can pass every image URL along.
     */
    private var banners: List<Banner> = mutableListOf()

    /**
     * The adapters and flow collectors are set up before the details request goes out, and the
     * click listeners after it. The listeners only read fields that the details handler fills in
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productId = arguments?.getInt(PRODUCT, 0)
        handleRec()
        handleProduct()
        sendRequestDetails(productId!!)
        setupAction()
    }

    /**
     * Called when a guest taps favourite on a related product. The visitor dialog's action opens
     * the login screen through a deep link.
     */
    override fun onAnonymousClickFav() {
        (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
            findNavController().navigate(
                NavDeepLinkRequest.Builder
                    .fromUri("android-app://example.google.app/login_fragment".toUri())
                    .build()
            )
        }
    }

    /**
     * Opens the merchant's product list with the vendor as JSON under BRAND. A product without a
     * vendor does nothing.
     */
    override fun onClickItemMerchant(product: Product, position: Int?) {
        val vendor = product.vendor ?: return
        findNavController().navigate(
            R.id.action_global_products_brand_Fragment, bundleOf(
                BRAND to Gson().toJson(vendor, Vendor::class.java)
            )
        )
    }

    private fun setupAction() {
        // Until the details arrive, selectedBrand is null and Gson writes it as the text null.
        binding.tvShowBrand.onClick {
            findNavController().navigate(
                R.id.action_global_products_brand_Fragment, bundleOf(
                    BRAND to Gson().toJson(
                        selectedBrand,
                        Vendor::class.java
                    )
                )
            )
        }
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // The icon changes at once, before the server answers. sendRequestLike then reads the
        // already-flipped isFav to choose add or remove.
        binding.toolbar.heartIc.setOnClickListener {
            isFav = !isFav
            binding.toolbar.heartIc.setImageResource(if (isFav) R.drawable.delete_ic else R.drawable.heart_ic)
            sendRequestLike()
        }
        binding.toolbar.shareIc.setOnClickListener {
            IntentUtils.shareUrl(requireContext(), shareUrl)
        }
        binding.toolbar.heartIc.setOnClickListener {
            isFav = !isFav
            binding.toolbar.heartIc.setImageResource(if (isFav) R.drawable.delete_ic else R.drawable.heart_ic)
            sendRequestLike()
        }
        binding.toolbar.cartIc.setOnClickListener {
            findNavController().navigate(
                NavDeepLinkRequest.Builder
                    .fromUri("android-app://example.google.app/cart_fragment".toUri())
                    .build()
            )
        }
        // The quantity goes as a whole number (the server rejects "2.0"); a missing vendor id is
        // sent as 0.
        binding.saveBtn.setOnClickListener {
            viewModel.addToCart(
                productId.toString(),
                viewModel.vendorId ?: 0,
                viewModel.currentQuantity.toInt().toString()
            )
        }
        // isValidQuantity returns null when the proposed quantity is acceptable. For example, with
        // maxQuantity 5 and currentQuantity 5, the stock test fails: nothing changes and only the
        // button state is refreshed.
        binding.ivPlus.setOnClickListener {
            val response = viewModel.isValidQuantity(viewModel.currentQuantity + 1)
            // The stock caps the quantity too; -1 means no cap.
            if (response == null && (viewModel.maxQuantity < 0f || viewModel.currentQuantity < viewModel.maxQuantity)) {
                binding.run {
                    viewModel.currentQuantity = viewModel.currentQuantity.inc()
                    // Shows the available label alone when there is no cap. With a cap of 5 it
                    // shows the label followed by "/5".
                    tvAvailableQuantity?.text =
                        if (viewModel.maxQuantity == -1f) getString(R.string.available) else getString(
                            R.string.available
                        ) + "/" + String.format(
                            Locale.ENGLISH,
                            "%.0f",
                            viewModel.maxQuantity
                        )
                    tvCount?.text = viewModel.currentQuantity.formatFloat()
                    // The total is calculateTotalPrice of the new quantity and the base price. The
                    // currency comes from the stored user, or from currency.label when no user or
                    // currency is stored.
                    tvAfterSale.formatPrice(
                        viewModel.calculateTotalPrice(
                            viewModel.currentQuantity,
                            viewModel.originalPrice
                        ).toFloat(),
                        getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
                    )
                }
                // The quantity is now above the minimum, so minus is turned back on.
                handleButtonBaseRequired()
                enableMinusQuantity()
            } else {
                handleButtonBaseRequired()
            }
        }
        // Lowers the quantity only while it is above minQuantity. For example, with minimum 2 and
        // current 3, one tap gives 2 and then disables minus.
        binding.ivMinus?.setOnClickListener {
            if (viewModel.currentQuantity > viewModel.minQuantity) {
                viewModel.currentQuantity = viewModel.currentQuantity.dec()
                binding.run {
                    tvAvailableQuantity?.text =
                        if (viewModel.maxQuantity == -1f) getString(R.string.available) else getString(
                            R.string.available
                        ) + "/" + String.format(
                            Locale.ENGLISH,
                            "%.0f",
                            viewModel.maxQuantity
                        )
                    tvCount.text = viewModel.currentQuantity.formatFloat()
                    tvAfterSale.formatPrice(
                        viewModel.calculateTotalPrice(
                            viewModel.currentQuantity,
                            viewModel.originalPrice
                        ).toFloat(),
                        getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
                    )
                }
                if (viewModel.currentQuantity == viewModel.minQuantity) disableMinusQuantity()
            } else disableMinusQuantity()
        }
        // Opens the reviews screen for this product id.
        binding.tvReviewers.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_ratesFragment, bundleOf(
                    PRODUCT to productId
                )
            )
        }
        // From here, option ticks in the options list call onCheckOptions, and the related list
        // reports to this fragment's ProductListener methods.
        optionAdapter.onCheckOption = ::onCheckOptions
        relatedAdapter.setProductListeners(this)
    }

    // isFav is already flipped: true adds the product, false removes it.
    private fun sendRequestLike() {
        // A null productId is sent as 0.
        if (isFav) viewModel.addToFavourites(productId ?: 0) else viewModel.removeFavourite(productId ?: 0)
    }

    private fun disableMinusQuantity() {
        binding.ivMinus.disable()
    }

    private fun enableMinusQuantity() {
        binding.ivMinus.enable()
    }


    /**
     * Runs for every option tick or untick. The view model records the change first, so
     * isAddToCart reflects it when the button is refreshed at the end. The quantity is then
     * checked at one step above (checked) or below (unchecked) the current value. A null response
     * leaves the quantity as is and only redraws the total. Otherwise the response's quantity, or
     * 1 when it has none, replaces currentQuantity, and the stock label and total are redrawn.
     */
    private fun onCheckOptions(
        optionValue: OptionValue,
        option: Options,
        pos: Int,
        isChecked: Boolean,
        isMulti: Boolean,
        options: List<OptionValue>
    ) {
        viewModel.handleAddRemoveOptionClick(isChecked, option, optionValue)
        val currentQty = viewModel.currentQuantity
        val response =
            viewModel.isValidQuantity(if (isChecked) currentQty.inc() else currentQty.dec())
        if (response == null) {
            binding.run {
                tvAfterSale?.formatPrice(
                    viewModel.calculateTotalPrice(
                        viewModel.currentQuantity,
                        viewModel.originalPrice
                    ).toFloat(),
                    getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
                )
            }
        } else {
            binding.run {
                viewModel.currentQuantity = response.value.quantity ?: 1f
                tvAvailableQuantity?.text =
                    if (viewModel.maxQuantity == -1f) getString(R.string.available) else getString(
                        R.string.available
                    ) + "/" + String.format(
                        Locale.ENGLISH,
                        "%.0f",
                        viewModel.maxQuantity
                    )
                tvAfterSale?.formatPrice(
                    viewModel.calculateTotalPrice(
                        viewModel.currentQuantity,
                        viewModel.originalPrice
                    ).toFloat(),
                    getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
                )
            }
        }
        handleButtonBaseRequired()
    }

    /**
     * Called after every quantity or option change and at the end of loading details, so the cart
     * button always follows the view model's isAddToCart.
     */
    private fun handleButtonBaseRequired() {
        if (viewModel.isAddToCart) binding.saveBtn.enable() else binding.saveBtn.disable()
    }

    /**
     * Options and attributes scroll vertically; related products scroll horizontally.
     */
    private fun handleRec() {
        binding.rvOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOptions.adapter = optionAdapter
        binding.rvAttributes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAttributes.adapter = attrsAdapter
        binding.rvRelated.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayout.HORIZONTAL, false)
        binding.rvRelated.adapter = relatedAdapter
    }

    /**
     * Registers both collectors. The details handler stores the share URL and vendor id first,
     * because the add-to-cart button reads vendorId. It then asserts a non-null record for each
     * section handler. handleQuantity enables or disables the cart button from the stock, but
     * handleButtonBaseRequired runs last, so its isAddToCart decision is the one that stays.
     */
    private fun handleProduct() {
        handleSharedFlow(viewModel.singleProductFlow, onSuccess = { data ->
            val it = data as ProductDetailsModel
            shareUrl = it.record?.url
            viewModel.vendorId = it.record?.vendor?.id
            if (!it.record?.images.isNullOrEmpty()) {
                // Each image becomes a Banner; an image entry that is null gives a Banner with a
                // null URL.
                val omageList = it.record?.images?.map {
                    Banner(image = Image(url = it?.url))
                }
                setupSlider(omageList!!)
            }
            handleCategory(it.record!!)
            handlePrices(it.record!!)
            handleRate(it.record!!)
            handleTitles(it.record!!)
            handleQuantity(it.record!!)
            handlePdf(it.record!!)
            handleAttributes(it.record!!)
            handleOptions(it.record!!)
            handleRelatedProducts(it.record!!)
            handleBrand(it.record!!)
            handleToolbar(it.customer, it.record!!, it.guest)
            handleButtonBaseRequired()
        })
        // After a cart add, the badge uses the customer's cart total, then the guest's, and 0 when
        // neither is present.
        handleSharedFlow(viewModel.cartFlow, onSuccess = { data ->
            val it = data as CartModel
            showSuccessMsg(getString(R.string.add_cart_success))
            handleCounter(
                it.customer?.totalCartProducts ?: it.guest?.totalCartProducts ?: 0
            )
        })
    }

    /**
     * The click listener is attached either way, but with no category the view is hidden. A tap
     * passes both the category id and name to the sub-categories screen.
     */
    private fun handleCategory(record: ProductDetails?) {
        if (record?.category == null) {
            binding.tvCat.hide()
        } else {
            binding.tvCat.show()
            binding.tvCat.text = record?.category?.name!!
            binding.tvCat.underLine()
        }
        binding.tvCat.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_subCategoriesFragment, bundleOf(
                    Bundle_Keys.CAT to record?.category?.id,
                    Bundle_Keys.CAT_NAME to record?.category?.name
                )
            )
        }
    }

    /**
     * Totals of 0 or below hide the badge instead of showing 0.
     */
    private fun handleCounter(totals: Int) {
        if (totals > 0) {
            binding.toolbar.tvCounterCart.show()
            binding.toolbar.tvCounterCart.text = totals.toString()
        } else
            binding.toolbar.tvCounterCart.hide()
    }

    /**
     * Resets the quantity state from the record. For example, minimumPurchaseQuantity 3 and
     * quantity 10 start the count at 3 and allow plus up to 10. A missing quantity gives a maximum
     * of 0, which blocks plus entirely because the maximum is neither negative nor above the
     * current value.
     */
    private fun handleOptions(record: ProductDetails) {
        viewModel.run {
            minQuantity = record.minimumPurchaseQuantity ?: 1f
            maxQuantity = record.quantity ?: 0f
            currentQuantity = record.minimumPurchaseQuantity ?: 1f
            originalPrice = record.finalPrice ?: 0f
        }
        addRequiredOptions(record)
        if (record.options.isNullOrEmptyTrue()) {
            binding.rvOptions.hide()
        } else {
            binding.rvOptions.show()
            record.options?.let {
                optionAdapter.swapData(it.filterNotNull())
            }
        }
    }


    /**
     * Each option flagged required is added to the view model's list as not yet satisfied. An
     * option whose isRequired is null throws at the `!!`.
     */
    private fun addRequiredOptions(record: ProductDetails) {
        if (!record.options.isNullOrEmpty()) {
            val requiredOptions = record.options!!.filterNotNull().filter { it.isRequired!! }
            Log.e("size", requiredOptions.size.toString())
            for (i in 0 until requiredOptions.size) {
                viewModel.requiredOptions.add(ProductsViewModel.RequiredOptions(requiredOptions[i], false))
            }
        }
    }

    /**
     * The badge text is first set from the raw total, then handleCounter hides it when the total
     * is 0 or missing.
     */
    private fun handleToolbar(user: UserModel?, details: ProductDetails, guest: GuestModel?) {
        isFav = details.inWishlist ?: false
        binding.toolbar.tvCounterCart.text =
            (user?.totalCartProducts ?: guest?.totalCartProducts).toString()
        binding.toolbar.heartIc.setImageResource(if (details.inWishlist == true) R.drawable.delete_ic else R.drawable.heart_ic)
        handleCounter(
            user?.totalCartProducts ?: guest?.totalCartProducts ?: 0
        )
    }

    /**
     * The vendor's name is preferred, and its commercial name is used when the name is null; the
     * line reads as the merchant label, " / ", then that name.
     */
    private fun handleBrand(resp: ProductDetails) {
        if (resp.vendor == null) {
            binding.brandLay.hide()
        } else {
            binding.brandLay.show()
            val brand = if (resp.vendor?.name == null) resp.vendor?.commercialName else resp.vendor?.name
            binding.tvBrand.text = getString(R.string.merchant_only) + " / " + brand
            selectedBrand = resp.vendor
        }
    }

    /**
     * The heading and the list are shown or hidden together.
     */
    private fun handleRelatedProducts(resp: ProductDetails) {
        if (resp.relatedProducts.isNullOrEmpty()) {
            binding.rvRelated.hide()
            binding.tvRelated.hide()
        } else {
            binding.rvRelated.show()
            binding.tvRelated.show()
            relatedAdapter.swapData(resp.relatedProducts!!)
        }
    }

    private fun handleAttributes(resp: ProductDetails) {
        if (resp.attributesList.isNullOrEmpty()) {
            binding.tvAttrs.hide()
        } else {
            attrsAdapter.swapData(resp.attributesList!!.filterNotNull())
        }
    }

    /**
     * Only the first PDF of the record is offered.
     */
    private fun handlePdf(resp: ProductDetails) {
        if (resp.pdf.isNullOrEmpty()) {
            binding.pdfLay.hide()
        } else {
            file = resp.pdf?.first()
            binding.tvDocumentTitle.text = file?.fileName
            binding.ivDownload.setOnClickListener { handlePermissions(file!!) }
        }
    }

    /**
     * The download runs inside the lambda given to checkDownloadPermissions; the permission-result
     * callback below performs the same download for DOWNLOAD_REQUEST_CODE.
     */
    private fun handlePermissions(pdf: Logo) {
        requireActivity().checkDownloadPermissions {
            downloadPdfFile(requireActivity(), pdf.url!!, pdf.fileName)
        }
    }

    /**
     * Elvis binds tighter than the comparison, so a null stock counts as 0 and shows the product
     * as unavailable with plus, minus and the cart button off. In the other branch a stock of 7
     * shows the label with "/7"; a negative stock, such as -1, shows the label alone.
     */
    private fun handleQuantity(resp: ProductDetails) {
        if (resp.quantity ?: 0f == 0f) {
            binding.tvAvailableQuantity?.disable()
            binding.tvAvailableQuantity?.backgroundTintList =
                ColorStateList.valueOf(Color.RED)
            binding.tvAvailableQuantity?.text = getString(R.string.product_not_available)
            binding.saveBtn.disable()
            binding.tvCount.text = "0"
            disablePlusQuantity()
            disableMinusQuantity()
        } else {
            binding.saveBtn.enable()
            binding.tvAvailableQuantity?.text =
                if (resp.quantity ?: 0f > 0f) getString(R.string.available) + "/" + String.format(
                    Locale.ENGLISH,
                    "%.0f",
                    resp.quantity
                ) else getString(R.string.available)
            // The count starts at the minimum purchase quantity as a whole number, 1 when none is
            // given.
            binding.tvCount.text = (resp.minimumPurchaseQuantity ?: 1).toInt().toString()
        }
    }

    private fun disablePlusQuantity() {
        binding.ivPlus.disable()
    }

    /**
     * The description is parsed from HTML. Its line count is read inside post so the view has been
     * laid out first. For example, 9 lines collapse to 4 and show the more link, while 3 lines
     * hide it.
     */
    private fun handleTitles(resp: ProductDetails) {
        binding.tvTitle.text = resp.name
        binding.tvDesc.parseHtml(resp.description!!)
        binding.tvDesc.post {
            actualLineCount = binding.tvDesc.lineCount
            if (binding.tvDesc.lineCount > minimumLineCount) {
                binding.tvMore.show()
                binding.tvDesc.setLines(minimumLineCount)
            } else
                binding.tvMore.hide()
        }
        // showMore true means the text is currently expanded: the tap collapses it to
        // minimumLineCount and offers see_more, then flips the flag.
        binding.tvMore.setOnClickListener {
            if (viewModel.showMore) binding.tvMore.text = getString(R.string.see_more) else {
                binding.tvMore.text = getString(R.string.see_less)
            }

            binding.tvDesc.setLines(if (viewModel.showMore) minimumLineCount else actualLineCount)
            viewModel.showMore = !viewModel.showMore
        }
        if (resp.model != null) {
            binding.tvModel.text = getString(R.string.model) + "/" + resp.model
        } else {
            binding.tvModel.hide()
        }
    }

    /**
     * The rating block shows only for an average above 0. Reviewer visibility is changed only in
     * the no-rating case.
     */
    private fun handleRate(resp: ProductDetails) {
        if ((resp.avgRate ?: 0f) > 0f) {
            binding.rateLay.show()
            binding.avgRate.text = resp.avgRateText
        } else {
            binding.rateLay.hide()
            if (resp.availableReview == true) binding.tvReviewers.show() else binding.tvReviewers.hide()
        }
    }

    /**
     * With an active discount, the final price is shown with the original price struck through
     * beside it. Without one, only the final price shows.
     */
    private fun handlePrices(resp: ProductDetails) {
        binding.tvSalePrcent.visibility =
            if (resp.isDiscountActive == true) View.VISIBLE else View.GONE
        if (resp.taxInclusive == true) {
            binding.tvIncludeTax.show()
        } else
            binding.tvIncludeTax.invisible()
        if (resp.isDiscountActive == true) {
            binding.tvSalePrcent.text = resp.discountPercentageText
            binding.tvAfterSale.formatPrice(
                resp.finalPrice ?: 0f,
                getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
            )
            binding.tvBeforeSale.formatPrice(
                resp.price ?: 0f,
                getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!
            )
            binding.tvBeforeSale.textWithNegativeFlag()
            binding.tvBeforeSale.show()
        } else {
            binding.tvAfterSale.formatPrice(resp.finalPrice ?: 0f, getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!)
            binding.tvBeforeSale.hide()
        }
    }

    private fun sendRequestDetails(productId: Int) {
        viewModel.sendRequestDetails(productId)
    }

    /**
     * A single image gets no auto-scroll, padding or indicator tabs. With more than one, pages
     * advance every 4000 ms, neighbours peek through 45 px of side padding, and all pages shift 45
     * px left while the first item is current and 45 px right while the last is.
     */
    private fun setupSlider(banners: List<Banner>) {
        val sliderAdapter = SliderProductAdapter(banners as MutableList<Banner>, requireContext()) {}
        this.banners = banners
        binding.vpBanner.adapter = sliderAdapter
        if (banners.size > 1) {
            binding.vpBanner.setAutoScroll(4000)
            binding.vpBanner.pageMargin = 10
            binding.vpBanner.clipToPadding = false;
            binding.vpBanner.setPadding(45, 0, 45, 45);
            binding.vpBanner.setPageTransformer(false,
                ViewPager.PageTransformer { page, _ ->
                    if (binding.vpBanner.currentItem == 0) {
                        page.translationX = -45f
                    } else if (binding.vpBanner.currentItem == sliderAdapter.count - 1) {
                        page.translationX = 45f
                    } else {
                        page.translationX = 0f
                    }
                })
            binding.tabLayout.setupWithViewPager(binding.vpBanner, true)
        }
        sliderAdapter.onClickSlider = ::OnClickSlider
    }

    /**
     * The banners field is filled only when the record has images, which is also the only case in
     * which the slider exists to be tapped.
     */
    private fun OnClickSlider(slider: Banner) {
        // The deep link carries the tapped image URL in the path and every slider URL as a JSON
        // array in the query, both encoded so the '/' of a URL doesn't split the path.
        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(
                ("android-app://example.google.app/image_details/" + Uri.encode(slider.image?.url) + "?imagesSliderd=" + Uri.encode(Gson().toJson(
                    banners.map { it.image?.url }.toList(), List::class.java
                ))).toUri()
            ).build()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For DOWNLOAD_REQUEST_CODE, the stored file is downloaded when every requested permission
        // was granted.
        when (requestCode) {
            DOWNLOAD_REQUEST_CODE -> {
                // An empty result, as when the permission request is cancelled, downloads nothing.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    downloadPdfFile(requireActivity(), file?.url!!, file?.fileName)
                }
            }
        }
    }

    /**
     * A related product opens another copy of this screen for that product's id.
     */
    override fun onClickItem(product: Product, position: Int?) {
        findNavController().navigate(
            R.id.action_global_productDetailsFragment, bundleOf(
                PRODUCT to product.id?.toInt()
            )
        )
    }

    /**
     * Uses the related product's own vendor id, 0 when it has none. Success is reported through
     * cartFlow, just like the main cart button.
     */
    override fun onAddToCart(product: Product, position: Int?, quantity: Int?, vendorId: Int?) {
        viewModel.addToCart(product.id.toString(), product.vendor?.id ?: 0, quantity.toString())
    }

    /**
     * isLike is the new state requested from the list, so false removes and true adds; a missing
     * id is sent as 0.
     */
    override fun onClickItemFav(product: Product, isLike: Boolean, position: Int?) {
        if (!isLike) {
            viewModel.removeFavourite(product.id?.toInt() ?: 0)
        } else {
            viewModel.addToFavourites(product.id?.toInt() ?: 0)
        }
    }

    /**
     * Shows the product_options message when the list reports a failed cart add.
     */
    override fun onErrorAddCart() {
        showErrorMessage(getString(R.string.product_options))
    }
}

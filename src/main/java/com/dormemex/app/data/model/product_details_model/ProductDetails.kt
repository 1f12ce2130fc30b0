/*
 * Holds one product's detail data as read from JSON with Gson annotations, grouping price and tax
 * figures, stock and minimum purchase amounts, images and attachments, attributes and options,
 * related products, category and brand links, cart and wishlist flags, and ready-made text for
 * ratings and discounts.
 */
package com.dormemex.app.data.model.product_details_model

import com.google.gson.annotations.SerializedName
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.model.home.Logo
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.orders.Vendor

/**
 * The pdf property is filled from the JSON key "attachments". Because id has no default, Kotlin
 * gives no no-arg constructor. A plain Gson instance therefore creates objects without running the
 * constructor, and defaults such as false or 0 stay null when a key is missing.
 */
data class ProductDetails(
    val id: Int,
    val price: Float? = null,
    val model: String? = null,
    val quantity: Float? = null,
    val url: String? = null,
    val vendor: Vendor? = null,
    val availableReview: Boolean? = false,
    val minimumPurchaseQuantity: Float? = null,
    val cost: Float? = null,
    val taxPercentage: Float? = null,
    val taxValue: Float? = null,
    val priceWithoutTax: Float? = null,
    @SerializedName("attachments")
    val pdf: List<Logo?>? = null,
    val priceWithTax: Float? = null,
    val finalPriceWithoutTax: Float? = null,
    val finalPrice: Float? = null,
    val finalPriceWithTax: Float? = null,
    val finalPriceTaxValue: Float? = null,
    val isDiscountActive: Boolean? = false,
    val taxInclusive: Boolean? = false,
    val itemCount: Int? = 0,
    val name: String? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val relatedProducts: List<Product>? = null,
    val images: List<Logo?>? = null,
    val attributesList: List<Attribute?>? = null,
    val options: List<Options?>? = null,
    val inCart: Boolean? = null,
    val inWishlist: Boolean? = null,
    val avgRate: Float? = null,
    val avgRateText: String? = null,
    val category: CategoriesItem? = null,
    val brand: BrandsItem? = null,
    val priceBeforeDiscountText: String? = null,
    val priceAfterDiscountText: String? = null,
    val discountPercentageText: String? = null,
)

package com.dormemex.searchfeature.listenrs

import com.dormemex.app.data.model.orders.Product

/**
 * Position is null when the caller has no list index. Add to cart assumes a quantity of 1 unless
 * told otherwise.
 */
interface ProductListener {
    //click product item
    fun onClickItem(product: Product, position: Int? = null)

    //click item merchant
    fun onClickItemMerchant(product: Product, position: Int? = null)

    //add cart
    fun onAddToCart(product: Product, position: Int? = null, quantity: Int? = 1, vendorId: Int? = null)

    //click item fav
    fun onClickItemFav(product: Product, isLike:Boolean, position: Int? = null)

    //click fav as anonymous user
    fun onAnonymousClickFav()

    //errorAddCart
    fun onErrorAddCart()
}

/*
 * Declares the callbacks for cart quantity increments and decrements, item removal, view
 * attachment and quantity-limit errors.
 */
package com.dormemex.home.cart

import android.view.View

interface CartListener {
    fun onPlus(quantity: Int, pos: Int, id: Int)
    fun onMinus(quantity: Int, pos: Int, id: Int, size: Int)
    fun onRemoveItem(quantity: Int, pos: Int, id: Int, size: Int)
    fun onAttachVH(view: View)
    fun onErrorQuantityMin(maxQuantity: Int)
    fun onErrorQuantityMax(maxQuantity: Int)
}

/*
 * True while page does not exceed totalPages, so page 3 of 3 gives true.
 */
package com.dormemex.utils

object Paging {

    fun hasMoreItems(page: Int, totalPages: Int): Boolean = page <= totalPages
}

/*
 * Only keeps the ProductsViewModel it is given and declares no methods.
 */
package com.dormemex.home.products

internal class SendRequestDetailsAction(val viewModel: ProductsViewModel)

/*
 * Alias, so tweets code uses the address models' PaginationInfo type.
 */
package com.dormemex.app.data.model.tweets_model

typealias PaginationInfo = com.dormemex.app.data.model.address_model.PaginationInfo

/*
 * Alias, so tweets code uses the address models' Region type.
 */
package com.dormemex.app.data.model.tweets_model

typealias Region = com.dormemex.app.data.model.address_model.Region

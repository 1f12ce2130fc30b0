/*
 * A page of tweets; records is empty and PaginationInfo is a default one when they are not given.
 */
package com.dormemex.app.data.model.tweets_model

data class TweetsModel(
    val records: List<Tweets> = emptyList(),
    val paginationInfo: PaginationInfo = PaginationInfo()
)

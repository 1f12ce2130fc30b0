/*
 * Pairs an id with a tweetId and an optional whatsappNumber, which defaults to null.
 */
package com.dormemex.app.data.model.chanel_model

data class TweetIds(
    val id: Int,
    val tweetId: Int,
    val whatsappNumber: String? = null,
)

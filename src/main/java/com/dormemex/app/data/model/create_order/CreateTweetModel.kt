/*
 * Wraps a created tweet record and a success flag, both nullable.
 */
package com.dormemex.app.data.model.create_order

import com.dormemex.app.data.model.tweets_model.Tweets

data class CreateTweetModel(
    val record : Tweets? = null,
    val success : Boolean? = null)

/*
 * A tweet reduced to its id; Gson skips the other fields when it parses.
 */
package com.dormemex.app.data.model.tweets_model

data class Tweets(
    val id: Int? = null
)

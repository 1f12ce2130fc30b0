/*
 * Wraps an optional list of Region records, defaulting to null when absent.
 */
package com.dormemex.app.data.model.regions_model

import com.dormemex.app.data.model.tweets_model.Region

data class RegionsModel(
    val records: List<Region>? = null
)

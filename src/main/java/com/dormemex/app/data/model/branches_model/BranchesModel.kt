package com.dormemex.app.data.model.branches_model

import java.io.Serializable

/**
 * Wraps a list of branches as one serializable value.
 */
data class BranchesModel(
    val records: List<Branch>
):Serializable

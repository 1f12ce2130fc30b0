/*
 * Holds one optional string per social platform, each defaulting to null when not given.
 */
package com.dormemex.app.data.model.settings

data class Social(
 val facebook: String? =null,
 val twitter: String? =null,
 val instagram: String? =null,
 val linkedin: String? =null,
 val whatsapp: String? =null,
 val youtube: String? =null,
 val telegram: String? =null,
 val pinterest: String? =null,
 val snapchat: String? =null
)

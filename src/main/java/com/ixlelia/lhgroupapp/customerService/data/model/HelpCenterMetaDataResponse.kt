/*
 * Moshi model for help center metadata, holding one optional target customer status string.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterMetaDataResponse(
        @Json(name = "targetCustomerStatus") val targetCustomerStatus: String? = null
)

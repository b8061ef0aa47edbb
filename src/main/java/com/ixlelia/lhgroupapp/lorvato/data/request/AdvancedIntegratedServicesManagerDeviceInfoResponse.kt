/*
 * Moshi's generated adapter reads a device info reply: status is required, while status_reason and
 * additional_content may be null.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerDeviceInfoResponse(
    @Json(name = "status") val status: String,
    @Json(name = "status_reason") val statusReason: String?,
    @Json(name = "additional_content") val additionalContent: String?
)

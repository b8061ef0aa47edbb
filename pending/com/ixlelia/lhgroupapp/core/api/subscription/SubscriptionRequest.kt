package com.ixlelia.lhgroupapp.core.api.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields must be present and non-null when read from JSON.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
        @Json(name = "deviceData") val deviceData: DeviceData,
        @Json(name = "subscriptions") val subscriptions: List<Subscription>
)

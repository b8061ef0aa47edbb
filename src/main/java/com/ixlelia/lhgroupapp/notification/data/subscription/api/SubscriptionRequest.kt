/*
 * Request body that pairs device data with a list of subscriptions, serialized through the
 * generated adapter.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
    @Json(name = "deviceData") val deviceData: DeviceData,
    @Json(name = "subscriptions") val subscriptions: List<Subscription>
)

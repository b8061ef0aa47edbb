/*
 * Request body pairing one DeviceData with a list of Subscription values; @Json fixes the JSON
 * names, and @JsonClass asks Moshi to generate its adapter.
 */
package com.ixlelia.lhgroupapp.core.api.subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
        @Json(name = "deviceData") val deviceData: DeviceData,
        @Json(name = "subscriptions") val subscriptions: List<Subscription>
)

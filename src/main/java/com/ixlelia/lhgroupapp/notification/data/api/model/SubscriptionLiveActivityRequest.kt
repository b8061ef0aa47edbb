/*
 * Request body that pairs a DeviceData with LiveActivityData; both are required, and Moshi reads
 * and writes it through SubscriptionLiveActivityRequestJsonAdapter.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionLiveActivityRequest(
    @Json(name = "deviceData") val deviceData: DeviceData,
    @Json(name = "liveActivityData") val liveActivityData: LiveActivityData
)

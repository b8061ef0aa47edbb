/*
 * Holds the device fields sent with a subscription request, mapped to JSON names through Moshi.
 * deviceType and provider fall back to "phone" and "FCM" when omitted, and only
 * pushNotificationToken may be null.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceData(
        @Json(name = "language") val language: String,
        @Json(name = "countryRegion") val countryRegion: String,
        @Json(name = "deviceId") val deviceId: String,
        @Json(name = "osVersion") val osVersion: String,
        @Json(name = "deviceName") val deviceName: String,
        @Json(name = "deviceType") val deviceType: String = "phone",
        @Json(name = "appVersion") val appVersion: String,
        @Json(name = "pushNotificationToken") val pushNotificationToken: String?,
        @Json(name = "appId") val appId: String,
        @Json(name = "provider") val provider: String = "FCM"
)

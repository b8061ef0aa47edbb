/*
 * Describes device and app details sent as a JSON object. Moshi generates the adapter, which maps
 * each property to the key in its @Json annotation.
 */
package com.ixlelia.lhgroupapp.core.auth.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the JSON has no key for appPlatform, deviceType or permissions, the generated adapter leaves
 * these defaults in place.
 */
@JsonClass(generateAdapter = true)
data class DeviceParameters(
    @Json(name = "language") val language: String,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "pushNotificationToken") val pushNotificationToken: String?,
    @Json(name = "appPlatform") val appPlatform: String = "ANDROID",
    @Json(name = "osVersion") val osVersion: String,
    @Json(name = "deviceName") val deviceName: String,
    @Json(name = "deviceType") val deviceType: String = "phone",
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "appId") val appId: String,
    @Json(name = "permissions") val permissions: List<String> = emptyList(),
)

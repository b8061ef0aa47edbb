/*
 * Holds the version rules sent as remote config: newest, minimum supported and minimum
 * non-deprecated versions, a list of excluded versions and a minimum non-deprecated system
 * version.
 */
package com.ixlelia.lhgroupapp.core.api.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigResponse(
    @Json(name = "newestVersion") val newestVersion: String,
    @Json(name = "minSupportedVersion") val minSupportedVersion: String,
    @Json(name = "minNonDeprecatedVersion") val minNonDeprecatedVersion: String,
    @Json(name = "excludedVersions") val excludedVersions: List<String>,
    @Json(name = "minNonDeprecatedSystemVersion") val minNonDeprecatedSystemVersion: String
)

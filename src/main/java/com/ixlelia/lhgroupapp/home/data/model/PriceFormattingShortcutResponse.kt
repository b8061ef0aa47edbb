/*
 * Moshi model for one shortcut entry: two required integers and a required replacement string.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi throws JsonDataException if any of the three keys is absent.
 */
@JsonClass(generateAdapter = true)
data class PriceFormattingShortcutResponse(
    @Json(name = "applyFromExp") val applyFromExp: Int,
    @Json(name = "exponent") val exponent: Int,
    @Json(name = "replacement") val replacement: String,
)

/*
 * Holds default positive and negative pattern strings and a list of shortcut entries, all
 * required, decoded by Moshi.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingCurrencyPatternsDefaultResponse(
    @Json(name = "positivePattern") val positivePattern: String,
    @Json(name = "negativePattern") val negativePattern: String,
    @Json(name = "shortcuts") val shortcuts: List<PriceFormattingShortcutResponse>
)

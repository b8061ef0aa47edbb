/*
 * Moshi parses a price-formatting number object into this model: a string list under "nu" plus
 * nested options, patterns and symbols.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the properties has a default and none is nullable, so Moshi throws JsonDataException if
 * any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PriceFormattingNumberResponse(
    @Json(name = "nu") val nu: List<String>,
    @Json(name = "options") val options: PriceFormattingOptionsResponse,
    @Json(name = "patterns") val patterns: PriceFormattingPatternsResponse,
    @Json(name = "symbols") val symbols: PriceFormattingSymbolsResponse,
)

/*
 * Wraps default currency options, which Moshi reads from the key currencyoptionsDefault rather
 * than from the property name.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingCurrencyResponse(
    @Json(name = "currencyoptionsDefault") val currencyOptionsDefault: PriceFormattingCurrencyOptionsDefaultResponse
)

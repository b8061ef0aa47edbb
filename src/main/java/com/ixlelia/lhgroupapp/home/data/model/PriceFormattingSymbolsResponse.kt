/*
 * Moshi model whose only field is the required "numberingSystem" object, parsed into decimal and
 * group strings.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingSymbolsResponse(
    @Json(name = "numberingSystem") val numberingSystem: PriceFormattingNumberingSystemResponse,
)

/*
 * Pairs a start and an end DateTime, read from the JSON keys dateFrom and dateTo.
 */
package com.ixlelia.lhgroupapp.core.irreg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class IrregularMessagePublishDates(
    @Json(name = "dateFrom") val dateFrom: DateTime,
    @Json(name = "dateTo") val dateTo: DateTime,
)

/*
 * Holds the start and end of a publish window, read from the JSON keys "dateFrom" and "dateTo",
 * with Moshi code generation requested.
 */
package com.ixlelia.lhgroupapp.irreg.data.irregularmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class IrregularMessagePublishDatesResponse(
    @Json(name = "dateFrom") val dateFrom: DateTime,
    @Json(name = "dateTo") val dateTo: DateTime
)

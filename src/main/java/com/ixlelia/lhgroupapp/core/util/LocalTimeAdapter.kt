/*
 * Moshi adapter that converts a Joda LocalTime to and from an HH:mm string and passes null
 * through. Seconds are dropped on write, and text in any other shape makes parse throw.
 */
package com.ixlelia.lhgroupapp.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LocalTimeAdapter {
    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    @FromJson
    fun fromJson(timeString: String?): LocalTime? =
        timeString?.let { LocalTime.parse(it, formatter) }


    @ToJson
    fun toJson(localTime: LocalTime?): String? =
        localTime?.toString(formatter)
}

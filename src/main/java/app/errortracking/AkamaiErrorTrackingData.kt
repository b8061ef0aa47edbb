/*
 * Pairs a reference ID with a UTC millisecond timestamp; isRecent is true only if that timestamp
 * is later than 48 hours before the given time.
 */
package app.errortracking

import org.joda.time.DateTime

data class AkamaiErrorTrackingData(
    val referenceId: String,
    val utcTimestampMilis: Long,
) {
    private val maxAgeHours: Int = 1 * 24 * 2

    fun isRecent(dateTimeUtc: DateTime): Boolean =
        utcTimestampMilis > dateTimeUtc.minusHours(maxAgeHours).millis
}

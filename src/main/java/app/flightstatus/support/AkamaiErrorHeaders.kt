/*
 * Builds support fields from the stored Akamai error. The map holds a reference id and a
 * reformatted error time, and is filled only when the stored error is recent against the injected
 * clock.
 */
package app.flightstatus.support

import app.errortracking.AkamaiErrorTrackingData as AkamaiError
import app.errortracking.ErrorTrackingStore
import datetime.DateProvider
import datetime.IsoDateFormatter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

class AkamaiErrorHeaders constructor(
    private val akamaiErrorDataStore: ErrorTrackingStore,
    private val currentDateTimeProvider: DateProvider,
    private val isoDateFormatter: IsoDateFormatter,
    private val dateFormatter: DateTimeFormatter
) {
    fun getAkamaiErrorFields() : Map<String, String> {
        val akamaiError: AkamaiError? = akamaiErrorDataStore.load()

        // A missing error and a stale one both give an empty map, so neither key is ever present
        // on its own.
        return if (akamaiError != null && akamaiError.isRecent(currentDateTimeProvider.getUtcNow())) {
            mapOf(
                Pair("AkamaiReferenceId", akamaiError.referenceId),
                Pair("AkamaiErrorDateUtc", formatUtcTimestamp(akamaiError.utcTimestampMilis))
            )
        } else {
            mapOf()
        }
    }

    private fun formatUtcTimestamp(utcTimestampMilis: Long): String {
        // The time goes to ISO text and is parsed back into a DateTime, so the final output format
        // rests entirely on the injected dateFormatter.
        val errorDateStr: String = isoDateFormatter.format(DateTime(utcTimestampMilis))
        val errorDateTime: DateTime = DateTime.parse(errorDateStr)
        return dateFormatter.print(errorDateTime)
    }
}

/*
 * Builds the check-in strings shown to the user by looking up resource ids through
 * ResourceProvider. Where a string needs a time value, DateTimeFormatter2 formats it first.
 */
package app.checkin3

import app.common.ResourceProvider
import app.res.ResourceIds
import datetime.format.DateTimeFormatter2
import org.joda.time.DateTime
import org.joda.time.Period

class CheckInTextProvider(
  private val stringProvider: ResourceProvider,
  private val dtf: DateTimeFormatter2
) {

  fun formatDays(days: Int) =
    stringProvider.getStringFormatted(ResourceIds.checkInInDays, days)

  fun formatPeriod(period: Period) =
    stringProvider.getStringFormatted(
      ResourceIds.checkInInPeriod,
      dtf.formatPeriodCompact(period)
    )

  /**
   * The start time becomes a LocalDateTime in its own zone before formatting, so the text shows
   * that wall-clock time without any zone.
   */
  fun formatCheckInStart(checkInStart: DateTime) =
    dtf.formatDateTime(checkInStart.toLocalDateTime())
      .let {
        stringProvider.getStringFormatted(
          ResourceIds.checkInStartsAt,
          it
        )
      }

  /**
   * This getter and the ones below pass no format arguments, so their strings are used as they
   * stand.
   */
  fun getCheckInNotAvailableText() =
    stringProvider.getStringFormatted(ResourceIds.checkInNotAvailable)

  fun getCheckInClosedText() =
    stringProvider.getStringFormatted(ResourceIds.checkInClosed)

  fun getCheckInUnavailableLabel() =
    stringProvider.getStringFormatted(ResourceIds.checkInUnavailable)

  fun getCheckInOpenText() =
    stringProvider.getStringFormatted(ResourceIds.checkInOpen)

  fun getCheckInHintText() =
    stringProvider.getStringFormatted(ResourceIds.checkInHint)
}

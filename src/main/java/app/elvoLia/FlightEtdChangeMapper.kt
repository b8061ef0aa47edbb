/*
 * Builds the title and message text for a departure-time change, either from a raw payload or from
 * parsed ElvoLiaData. Both paths meet in buildNotification, which reads the scheduled and new
 * times in the departure airport's zone and fills string resources. The raw-payload path looks up
 * the airport to get that zone, while ElvoLiaData already carries it.
 */
package app.elvoLia

import io.reactivex.rxjava3.core.Single
import airport2.Airport
import app.common.ResourceProvider
import app.flightstatus.FlightId
import app.flights.filter.AirportLookup
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.notification.data.FlightDataParser
import datetime.format.DateTimeFormatter2
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class FlightEtdChangeMapper(
        private val stringProvider: ResourceProvider,
        private val formatter: DateTimeFormatter2,
        private val getAirportInteractor: AirportLookup,
        private val flightIdCreator: FlightDataParser,
        private val mapper: NotificationDataParser
) : NotificationContentMapper {

    override fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent> {
        // zip waits for the flight id, std and new ETD; a failing source, or an exception thrown
        // while building, ends the result with an error.
        return Single.zip(
                flightIdCreator.parseFromNotification(notificationData),
                mapper.validStd(notificationData),
                mapper.validNewEtd(notificationData),
                { flightId, std, etd -> buildNotification(flightId, std, etd, loadAirportFor(flightId).timeZone) }
        )
    }

    fun createNotificationFromData(notificationData: ElvoLiaData): NotificationContent {
        return buildNotification(notificationData.flightId, notificationData.std, notificationData.newEtd, notificationData.departureTimeZone)
    }

    private fun buildNotification(flightId: FlightId, std: String, etd: String, timeZone: DateTimeZone): NotificationContent {
        // Both times are read in the same zone, so the message compares wall-clock times at the
        // departure airport.
        val stdTime = parseLocalDateTime(std, timeZone)
        val etdTime = parseLocalDateTime(etd, timeZone)

        // The new time alone fills the first text; the flight number, both airports and both times
        // fill the second.
        val newDepartureMessage: String = formatNewDepartureMessage(formatter.formatLocalDateTime(etdTime))
        val department: String = formatDepartureMessage(flightId, formatter.formatDateTimePattern(stdTime), formatter.formatDateTimePattern(etdTime))

        return NotificationContent(newDepartureMessage, department)
    }

    // Blocks until the departure airport has been loaded.
    private fun loadAirportFor(flightId: FlightId): Airport {
        return getAirportInteractor.findAirport(flightId.departureAirportIataCode).blockingGet()
    }

    private fun parseLocalDateTime(text: String, dateTimeZone: DateTimeZone): LocalDateTime {
        // The text must match ISO8601_TZ_EV, including an offset. The instant is shifted into the
        // given zone before the offset is dropped, so 10:00 at +0000 read in a +02:00 zone gives
        // local 12:00.
        return DateTimeFormat.forPattern(ISO8601_TZ_EV).withZone(dateTimeZone).parseDateTime(text).toLocalDateTime()
    }

    private fun formatDepartureMessage(flightId: FlightId, scheduledDepartureTime: String, newDepartureTime: String): String {
        return stringProvider.getStringFormatted(ResourceIds.sc, flightId.flightNumber, flightId.departureAirportIataCode,
                flightId.arrivalAirportIataCode, scheduledDepartureTime, newDepartureTime)

    }

    private fun formatNewDepartureMessage(newDepartureTime: String): String {
        return stringProvider.getStringFormatted(ResourceIds.tc, newDepartureTime)
    }

    companion object {
        private const val ISO8601_TZ_EV = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}

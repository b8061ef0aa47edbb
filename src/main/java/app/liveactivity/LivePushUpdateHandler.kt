/*
 * Turns one push payload, given as a string map, into LiveNotificationData, or into a Single error
 * that tells the caller to skip the update. The steps run in a fixed order: read and parse every
 * field, reject on older OS versions, reject when a required value is missing or unknown, and
 * reject when the flight's notification was already dismissed. Only after these checks does it
 * load the flight info. That load maps into the data object, which stores the travel status,
 * reports discrepancies and logs the result.
 */
package app.liveactivity

import app.core.AndroidVersion
import app.livenotification.LiveNotificationReporter
import logging.Logger2
import app.notification.flight.NotificationFlightLoader
import app.notification11.NotificationChecker
import app.notification11.TravelStatusUpdater
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import datetime.format.DateTimeFormatter2
import datetime2.DateTimePattern
import flight.timeline.BoardingPhase
import flight.timeline.FlightNumberHasher
import flight.timeline.LegStatus
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Turns a push payload into LiveNotificationData. When an update must be ignored, it returns a
 * Single error carrying NotificationError.OtherError with reportNonFatal = false.
 */
class LivePushUpdateHandler(
    private val dateTimeFormatter: DateTimeFormatter2,
    private val systemVersionChecker: AndroidVersion,
    private val wasLiveActivityDismissedInteractor: NotificationChecker,
    private val liveNotificationIdCreator: FlightNumberHasher,
    private val liveActivitiesTechnicalTracker: LiveNotificationReporter,
    private val setLiveActivityTravelStatusInteractor: TravelStatusUpdater,
    private val flightHelper: NotificationFlightLoader
) {
    /**
     * Parses with the pattern that includes a timezone. A null result is treated as a missing
     * value by the required-data check.
     */
    private fun parseDateTime(value: String): DateTime? =
        dateTimeFormatter.parse(value, DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern)

    fun handlePushUpdate(notificationData: Map<String, String>): Single<LiveNotificationData> {
        val firstName = notificationData["firstName"]
        val lastName = notificationData["lastName"]

        // Enum names must match exactly, case included. For example, "DELAYED" becomes
        // LegStatus.DELAYED, while "delayed" or a missing key becomes UNKNOWN, which the check
        // below then rejects.
        val flightStatus = LegStatus.entries.find { it.name == notificationData["flightStatus"].orEmpty() } ?: LegStatus.UNKNOWN

        val operatingFlightNumber = notificationData["operatingFlightNumber"]
        val departureAirport = notificationData["departureAirport"]
        val arrivalAirport = notificationData["arrivalAirport"]
        // A missing key is passed to the parser as empty text instead of null, because
        // parseDateTime takes a non-null String.
        val bestDepartureTime = parseDateTime(notificationData["bestDepartureTime"] ?: "")
        val scheduledDepartureTime = parseDateTime(notificationData["scheduledDepartureTime"] ?: "")
        val bestArrivalTime = parseDateTime(notificationData["bestArrivalTime"] ?: "")
        val boardingTime = parseDateTime(notificationData["boardingTime"] ?: "")

        val travelStatus = BoardingPhase.entries.find { it.name == notificationData["travelStatus"].orEmpty() } ?: BoardingPhase.UNKNOWN

        // This check runs after all fields are parsed but before any of them are validated, so on
        // older systems the payload's content never matters.
        if (!systemVersionChecker.isAtLeastAndroid12()) {
            return Single.error(NotificationError.OtherError("LiveActivity: Live notification not supported on this OS version.", reportNonFatal = false))
        }

        // Passing this guard lets the compiler treat the names, flight number, airports and the
        // four times as non-null inside the map lambda below.
        if (firstName.isNullOrBlank()
            || lastName.isNullOrBlank()
            || flightStatus == LegStatus.UNKNOWN
            || operatingFlightNumber.isNullOrBlank()
            || departureAirport.isNullOrBlank()
            || arrivalAirport.isNullOrBlank()
            || bestDepartureTime == null
            || scheduledDepartureTime == null
            || bestArrivalTime == null
            || boardingTime == null
            || travelStatus == BoardingPhase.UNKNOWN
        ) {
            return Single.error(NotificationError.OtherError("LiveActivity: Ignoring push update for flight $operatingFlightNumber, because some of the required data is missing.", reportNonFatal = false))
        }

        // The same flight-number hash becomes data.id below, so the id checked here matches the
        // key the builder uses for the dismiss intent.
        if (wasLiveActivityDismissedInteractor.hasNotification(liveNotificationIdCreator.hashFlightNumber(operatingFlightNumber))) {
            return Single.error(NotificationError.OtherError("LiveActivity: Ignoring push update for flight $operatingFlightNumber, because the notification was already dismissed.", reportNonFatal = false))
        }

        // Everything inside map runs only when loadFlightInfo emits, and once per subscription. If
        // nobody subscribes, no status is stored and nothing is reported.
        return flightHelper.loadFlightInfo(notificationData).map { (boundId, flight) ->
            val data = LiveNotificationData(
                id = liveNotificationIdCreator.hashFlightNumber(operatingFlightNumber),
                boundId = boundId,
                flightId = flight.flightId,
                seat = notificationData["seat"],
                boardingGroup = notificationData["boardingGroup"],
                firstName = firstName,
                lastName = lastName,
                multiPassenger = notificationData["multiPassenger"].toBoolean(),
                flightStatus = flightStatus,
                terminal = notificationData["terminal"],
                gate = notificationData["gate"],
                operatingFlightNumber = operatingFlightNumber,
                departureAirport = departureAirport,
                arrivalAirport = arrivalAirport,
                bestDepartureTime = bestDepartureTime,
                scheduledDepartureTime = scheduledDepartureTime,
                bestArrivalTime = bestArrivalTime,
                boardingTime = boardingTime,
                travelStatus = travelStatus,
                legNumber = notificationData["legNumber"],
            )
            // The travel status is stored under the same hashed id that identifies the
            // notification.
            setLiveActivityTravelStatusInteractor.update(data.id, data.travelStatus)
            liveActivitiesTechnicalTracker.reportDataDiscrepancies(data, flight)
            // The name masking in LiveNotificationData.toString applies to this log line.
            Logger2.info("LiveActivity: Updating via push for flight $operatingFlightNumber, with the following data: $data")
            return@map data
        }
    }
}

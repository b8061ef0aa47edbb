/*
 * Formats gate change notification text: one line with the new gate from
 * NotificationCenter_GateUpdated_Label, and one with the flight number and the departure and
 * arrival codes. mapToContent works from a raw payload map, while buildMessage works from data
 * that is already parsed. Both go through composeMessage, so the text is the same either way.
 */
package app.notification.gate

import io.reactivex.rxjava3.core.Single
import app.flightstatus.FlightId
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.common.ResourceProvider
import app.res.R
import com.ixlelia.lhgroupapp.notification.data.FlightDataParser

class GateChangeNotificationMapper(
    private val stringProvider: ResourceProvider,
    private val notificationFlightIdCreator: FlightDataParser,
    private val dataMapper: GateChangeNotificationParser
): NotificationContentMapper {


    private fun composeMessage(flight: FlightId, gate: String): NotificationContent {
        val message = formatGateText(gate)
        val details = formatFlightLabel(flight)

        return NotificationContent(message, details)
    }


    private fun formatFlightLabel(flight: FlightId): String {
        return stringProvider.getStringFormatted(
            R.string.NotificationCenter_Flight_Description2,
            flight.flightNumber,
            flight.departureAirportIataCode,
            flight.arrivalAirportIataCode
        )
    }

    private fun formatGateText(gate: String): String {
        return stringProvider.getStringFormatted(R.string.NotificationCenter_GateUpdated_Label, gate)
    }

    /**
     * Parses the flight ID and new gate from the raw map and joins them through Single.zip into
     * content.
     */
    override fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent> {

        // Single.zip emits only when both parses succeed. The first error fails the result, for
        // example MissingGate when newGate is absent or empty.
        val zip = Single.zip(
            notificationFlightIdCreator.parseFromNotification(notificationData),
            dataMapper.parseNewGate(notificationData),
            { flightId, gate -> composeMessage(flightId, gate) }
        )

        return zip
    }

    /**
     * Unlike mapToContent, this uses the flightId stored in the data, which the parser takes from
     * the loaded flight's marketingFlightId rather than from the payload.
     */
    fun buildMessage(notificationData: GateChangeNotificationData): NotificationContent {

        val message = composeMessage(notificationData.flightId, notificationData.newGate)
        return message
    }
}

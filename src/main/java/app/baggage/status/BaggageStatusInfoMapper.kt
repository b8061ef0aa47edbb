/*
 * Turns a baggage record's current status into a display description, giving
 * StatusDescription.Empty when the status is null and otherwise a Registered description with one
 * sentence of text. Each status picks its own string resource. Loading and transfer texts insert
 * the flight number, and arrival texts insert the destination airport code. Each of these falls
 * back to a plain resource when the value is missing or fails a length check. All text is fetched
 * through the injected ResourceProvider via the one getString helper.
 */
package app.baggage.status

import app.common.ResourceProvider
import app.common.isNotNull
import app.flightstatus.baggage.CurrentBaggageStatus
import app.flightstatus3.BaggageStatus
import app.res.ResourceIds
import ui.baggage.StatusDescription

class BaggageStatusInfoMapper(private val stringProvider: ResourceProvider) {
    /**
     * The null check happens here, so toDisplayStatus is reached only with a non-null status.
     */
    fun map(currentBaggageStatus: CurrentBaggageStatus): StatusDescription =
        if (currentBaggageStatus.status.isNotNull) {
            toDisplayStatus(currentBaggageStatus)
        } else {
            StatusDescription.Empty
        }

    private fun toDisplayStatus(currentBaggageStatus: CurrentBaggageStatus): StatusDescription.Registered {
        val statusText =
            when (currentBaggageStatus.status) {
                // The null branch keeps the when exhaustive over the nullable status type.
                null -> getString(ResourceIds.baggage_status_unknown)
                BaggageStatus.TAG_ISSUED -> getString(ResourceIds.baggage_status_info_tag_issued)
                BaggageStatus.CHECKED_IN -> getString(ResourceIds.baggage_status_info_checked_in)
                BaggageStatus.IN_PROGRESS -> getString(ResourceIds.baggage_status_info_in_progress)
                // A flight number of "LH123" gives the with-flight text. A null or two-character
                // number gives the plain loaded text.
                BaggageStatus.LOADED_ON_AIRCRAFT -> flightNumberText(currentBaggageStatus.flightNumber)
                BaggageStatus.NOT_LOADED_ON_AIRCRAFT -> getString(ResourceIds.baggage_status_info_not_loaded_on_aircraft)
                BaggageStatus.OFFLOADING -> getString(ResourceIds.baggage_status_info_offloading)
                BaggageStatus.OFFLOADED -> getString(ResourceIds.baggage_status_info_offloaded)
                // "FRA" is inserted into the destination text, while null, "" or "EDDF" fall back
                // to the plain arrived text.
                BaggageStatus.ARRIVED_AT_AIRPORT -> defaultDestinationText(currentBaggageStatus.destinationAirportIataCode)
                BaggageStatus.NOT_ARRIVED_AT_AIRPORT -> arrivalText(currentBaggageStatus.destinationAirportIataCode)
                BaggageStatus.TRANSFER_IN_PROGRESS -> transferFlightText(currentBaggageStatus.flightNumber)
                BaggageStatus.BAG_ARRIVED -> getString(ResourceIds.baggage_status_info_bag_arrived)
            }
        return StatusDescription.Registered(statusText)
    }

    /**
     * A null flight number becomes "", which has length 0 and fails isFlightNumber, so the plain
     * resource is used.
     */
    private fun flightNumberText(flightNumber: String?): String =
        textForFlight(
            flightNumber ?: "",
            ResourceIds.baggage_status_info_loaded_on_aircraft_with_flight,
            ResourceIds.baggage_status_info_loaded_on_aircraft,
        )

    private fun textForFlight(
        flightNumber: String,
        formatResId: Int,
        resId: Int,
    ): String =
        if (flightNumber.isFlightNumber()) {
            getString(formatResId, flightNumber)
        } else {
            getString(resId)
        }

    /**
     * Only the length is checked: any string of three or more characters passes, for example
     * "123".
     */
    private fun String.isFlightNumber(): Boolean = length >= 3

    private fun defaultDestinationText(destinationAirport: String?): String =
        textForAirport(
            destinationAirport ?: "",
            ResourceIds.baggage_status_info_arrived_at_airport_with_destination,
            ResourceIds.baggage_status_info_arrived_at_airport,
        )

    private fun textForAirport(
        destinationAirport: String,
        formatResId: Int,
        resId: Int,
    ): String =
        if (destinationAirport.isIataCode()) {
            getString(formatResId, destinationAirport)
        } else {
            getString(resId)
        }

    /**
     * Exactly three characters pass, so a four-letter code or an empty string selects the plain
     * text.
     */
    private fun String.isIataCode(): Boolean = length == 3

    private fun transferFlightText(flightNumber: String?): String =
        textForFlight(
            flightNumber ?: "",
            ResourceIds.baggage_status_info_transfer_in_progress_with_flight,
            ResourceIds.baggage_status_info_transfer_in_progress,
        )

    private fun arrivalText(destinationAirport: String?): String =
        textForAirport(
            destinationAirport ?: "",
            ResourceIds.baggage_status_info_not_arrived_at_airport_with_destination,
            ResourceIds.baggage_status_info_not_arrived_at_airport,
        )

    /**
     * Spreads the varargs into the provider call, so a call with no extra arguments passes an
     * empty list. The unchecked cast changes only the static element type from Any? to Any.
     */
    private fun getString(
        resId: Int,
        vararg parameter: Any?,
    ): String = @Suppress("UNCHECKED_CAST") stringProvider.getStringFormatted(resId, *(parameter as Array<out Any>))
}

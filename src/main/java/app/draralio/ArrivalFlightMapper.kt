/*
 * Builds the arrival half of a shared flight message. createModel reads airport, terminal, gate
 * and date from the arrival flight, while the scheduled time and status also receive the departure
 * flight, which the formatter and status mapper need. Missing values are replaced by the localized
 * not-available text from the resource provider. emptyModel gives empty text fields plus the
 * status mapper's empty status, which the formatter skips.
 */
package app.draralio

import app.common.ResourceProvider
import app.flight.text.FlightTimeFormatter
import app.res.ResourceIds
import app.trip3.Flight

class ArrivalFlightMapper(
    private val eventFormatter: FlightTimeFormatter,
    private val stringProvider: ResourceProvider,
    private val statusDescriptionModelMapper: ArrivalStatusModelMapper
) {

    /**
     * A null name and a blank name both fall back to the not-available text: ifBlank covers blank,
     * and the elvis covers null.
     */
    private fun airportName(flight: Flight): String =
        flight.arrivalAirport.name?.ifBlank { defaultText() } ?: defaultText()

    private fun terminal(flight: Flight): String = flight.arrivalEvent.terminal ?: defaultText()

    private fun airportIataCode(flight: Flight): String = flight.arrivalAirport.iataCode

    private fun defaultText(): String = stringProvider.getStringFormatted(ResourceIds.shareFlightNotAvailable)

    private fun gate(flight: Flight): String = flight.arrivalEvent.gate ?: defaultText()

    private fun date(flight: Flight): String = eventFormatter.formatFlightDate(flight.arrivalEvent)

    /**
     * The arrival event is formatted together with the departure event of the first leg; for a
     * single flight both arguments are the same flight.
     */
    private fun scheduledTime(departureFlight: Flight, arrivalFlight: Flight): String = eventFormatter.formatArrivalTime(
        arrivalFlight.arrivalEvent,
        departureFlight.departureEvent
    )

    private fun statusModel(departureFlight: Flight, arrivalFlight: Flight): StatusDescriptionModel =
        statusDescriptionModelMapper.toStatusModel(departureFlight, arrivalFlight)

    fun createModel(departureFlight: Flight, arrivalFlight: Flight): FlightDescriptionModel = FlightDescriptionModel(
        airportIataCode(arrivalFlight),
        airportName(arrivalFlight),
        terminal(arrivalFlight),
        gate(arrivalFlight),
        date(arrivalFlight),
        scheduledTime(departureFlight, arrivalFlight),
        statusModel(departureFlight, arrivalFlight)
    )

    fun emptyModel(): FlightDescriptionModel = FlightDescriptionModel(
        "", "", "", "", "", "",
        statusDescriptionModelMapper.emptyStatusModel()
    )
}

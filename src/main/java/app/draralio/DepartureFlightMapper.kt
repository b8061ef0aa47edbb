/*
 * Builds the departure half of a shared flight message from one flight: airport code, name,
 * terminal, gate, date, scheduled departure time and a status model from
 * DepartureStatusModelMapper. A null terminal, gate or airport name, and a blank name, become the
 * localized not-available text. Unlike the arrival mapper, every value here comes from this single
 * flight.
 */
package app.draralio

import app.common.ResourceProvider
import app.flight.text.FlightTimeFormatter
import app.res.ResourceIds
import app.trip3.Flight

class DepartureFlightMapper(
    private val eventFormatter: FlightTimeFormatter,
    private val stringProvider: ResourceProvider,
    private val statusDescriptionModelMapper: DepartureStatusModelMapper
) {

    private fun airportName(flight: Flight): String =
        flight.departureAirport.name?.ifBlank { defaultText() } ?: defaultText()

    private fun terminal(flight: Flight): String = flight.departureEvent.terminal ?: defaultText()

    private fun airportIataCode(flight: Flight): String = flight.departureAirport.iataCode

    private fun defaultText(): String = stringProvider.getStringFormatted(ResourceIds.shareFlightNotAvailable)

    private fun gate(flight: Flight): String = flight.departureEvent.gate ?: defaultText()

    private fun date(flight: Flight): String = eventFormatter.formatFlightDate(flight.departureEvent)

    /**
     * Only this flight's departure event is formatted; no second flight is involved, unlike the
     * arrival time.
     */
    private fun scheduledTime(flight: Flight): String = eventFormatter.formatDepartureTime(flight.departureEvent)

    private fun statusModel(flight: Flight): StatusDescriptionModel =
        statusDescriptionModelMapper.toStatusModel(flight)

    fun createModel(flight: Flight):
            FlightDescriptionModel = FlightDescriptionModel(
        airportIataCode(flight),
        airportName(flight),
        terminal(flight),
        gate(flight),
        date(flight),
        scheduledTime(flight),
        statusModel(flight)
    )

    /**
     * Used when there are no bookings: text fields are empty and the status is the empty model, so
     * no status line is printed.
     */
    fun emptyModel(): FlightDescriptionModel = FlightDescriptionModel(
        "", "", "", "", "", "",
        statusDescriptionModelMapper.emptyStatusModel()
    )
}

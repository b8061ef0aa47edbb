/*
 * Assembles the ShareMessageModel for a journey: a flights preview line, a departure model, an
 * arrival model and the tracking link. For several bookings the departure comes from the first leg
 * and the arrival from the last. The first leg is also passed in so the arrival time can be
 * formatted against it. A single flight plays both roles, and empty input gives empty models and
 * strings.
 */
package app.draralio

import app.trip3.Flight
import app.trip3.FlightBooking

class ShareMessageMapper(
    private val arrivalMapper: ArrivalFlightMapper,
    private val departureMapper: DepartureFlightMapper,
    private val flightsPreviewMapper: FlightsPreviewMapper,
    private val trackingLinkProvider: TrackingLinkProvider,
) {

    private fun getTrackingLink(): String = trackingLinkProvider.getTrackingLink()

    /**
     * first() and last() expect a non-empty list; createShareMessage checks for emptiness before
     * these are reached.
     */
    private fun lastFlight(flightBookings: List<FlightBooking>): Flight = flightBookings.last().flight

    private fun firstFlight(flightBookings: List<FlightBooking>): Flight = flightBookings.first().flight

    /**
     * No tracking link is fetched for an empty message.
     */
    private fun createEmptyMessage(): ShareMessageModel = ShareMessageModel(
        "",
        emptyDepartureModel(),
        emptyArrivalModel(),
        ""
    )

    /**
     * With legs A, B and C, the preview lists all three, the departure describes A, and the
     * arrival describes C's arrival, formatted with A's departure event.
     */
    private fun createMultiFlightMessage(flightBookings: List<FlightBooking>): ShareMessageModel {
        val firstFlight = firstFlight(flightBookings)
        val lastFlight = lastFlight(flightBookings)
        return ShareMessageModel(
            formatFlightsPreview(flightBookings),
            createDepartureModel(firstFlight),
            createArrivalModel(firstFlight, lastFlight),
            getTrackingLink()
        )
    }

    private fun formatFlightsPreview(flightBookings: List<FlightBooking>): String =
        flightsPreviewMapper.formatBookings(flightBookings)

    private fun formatSingleFlightsPreview(flight: Flight): String = flightsPreviewMapper.formatFlight(flight)

    private fun createArrivalModel(departureFlight: Flight, arrivalFlight: Flight): FlightDescriptionModel =
        arrivalMapper.createModel(departureFlight, arrivalFlight)

    private fun createDepartureModel(departureFlight: Flight): FlightDescriptionModel =
        departureMapper.createModel(departureFlight)

    private fun emptyArrivalModel(): FlightDescriptionModel = arrivalMapper.emptyModel()

    private fun emptyDepartureModel(): FlightDescriptionModel = departureMapper.emptyModel()

    /**
     * Branches on the count: zero gives the empty message, one gives the single-flight message for
     * that booking, and more gives the first-to-last message.
     */
    fun createShareMessage(flightBookings: List<FlightBooking>): ShareMessageModel =
        if (flightBookings.isEmpty()) createEmptyMessage()
        else if (flightBookings.size > 1) createMultiFlightMessage(flightBookings)
        else createSingleFlightMessage(flightBookings.first().flight)

    /**
     * The same flight is passed as both departure and arrival flight, so its arrival time is
     * formatted against its own departure event.
     */
    fun createSingleFlightMessage(flight: Flight): ShareMessageModel =
        ShareMessageModel(
            formatSingleFlightsPreview(flight),
            createDepartureModel(flight),
            createArrivalModel(flight, flight),
            getTrackingLink()
        )
}

package app.booking.summary

import app.config.FeatureConfig
import app.navigation6.AirportRoute
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.HubAirports
import evvilin.FlightCardState

/**
 * FlightSummaryMapper is responsible for transforming FlightBooking data into UI-ready summary cards.
 * It handles formatting all necessary information about a flight including transportation details, gates,
 * walking time between connections, and airport location information if applicable.
 */
class FlightSummaryMapper(
    private val stringProvider: FlightBookingFormatter,
    private val featureConfig: FeatureConfig,
    private val supportedAirports: HubAirports
) {

    /**
     * Creates airport gate information based on available gate data.
     * If both departure and arrival gates are available, creates an airport map route with both gates.
     * Otherwise, falls back to a simple airport map route.
     *
     * @param iataCode The airport's IATA code
     * @param departureGate The departure gate (if known)
     * @param arrivalGate The arrival gate (if known)
     * @return Appropriate AirportRoute based on available gate information
     */
    private fun createGateInfo(
        iataCode: String,
        departureGate: String?,
        arrivalGate: String?
    ): AirportRoute = when {
        // A route with gates needs both ends of the transfer, and a single unknown gate means only
        // the plain map is offered. The gates are passed as the previous booking's arrival gate
        // first, then the current departure gate. With no previous booking, the arrival gate is
        // null, so the plain map is always used.
        departureGate == null || arrivalGate == null -> AirportRoute.AirportMap(iataCode)
        else -> AirportRoute.AirportMapWithGates(iataCode, arrivalGate, departureGate)
    }

    /**
     * Creates a detailed flight summary with walking time information.
     * Used when there is a transfer between flights.
     *
     * @param previousBooking The preceding flight booking
     * @param currentBooking The current flight booking
     * @return FlightCardState.WalkingState.WithWalkingTime containing all necessary display information
     */
    private fun buildDetailedSummary(
        previousBooking: FlightBooking?,
        currentBooking: FlightBooking
    ): FlightCardState.WalkingState.WithWalkingTime = FlightCardState.WalkingState.WithWalkingTime(
        title = stringProvider.getFlightIataCode(
            currentBooking
        ),
        talkBackTitle = stringProvider.getFlightNumber(currentBooking),
        arrivalInfo = stringProvider.getPreviousTransportLabel(previousBooking),
        departureInfo = stringProvider.getCurrentTransportLabel(currentBooking),
        boardingStartTime = stringProvider.formatArrivalLabel(currentBooking),
        estimatedWalkingTime = stringProvider.formatWalkingLabel(currentBooking),
        showAirportMapCta = isAirportSupported(currentBooking),
        airportMapsDestination = createGateInfo(
            iataCode = currentBooking.flight.departureAirport.iataCode,
            departureGate = currentBooking.flight.departureEvent.gate,
            arrivalGate = previousBooking?.flight?.arrivalEvent?.gate
        )
    )

    /**
     * Creates a simple flight summary without walking time information.
     * Used when the booking has no transfer.
     *
     * @param previousBooking The preceding flight booking
     * @param currentBooking The current flight booking
     * @return FlightCardState.WalkingState.WithoutWalkingTime containing all necessary display information
     */
    private fun buildSummary(
        previousBooking: FlightBooking?,
        currentBooking: FlightBooking
    ): FlightCardState.WalkingState.WithoutWalkingTime = FlightCardState.WalkingState.WithoutWalkingTime(
        title = stringProvider.getFlightIataCode(
            currentBooking
        ),
        talkBackTitle = stringProvider.getFlightNumber(currentBooking),
        arrivalInfo = stringProvider.getPreviousTransportLabel(previousBooking),
        departureInfo = stringProvider.getCurrentTransportLabel(currentBooking),
        boardingStartTime = stringProvider.formatArrivalLabel(currentBooking),
        showAirportMapCta = isAirportSupported(currentBooking),
        airportMapsDestination = createGateInfo(
            iataCode = currentBooking.flight.departureAirport.iataCode,
            departureGate = currentBooking.flight.departureEvent.gate,
            arrivalGate = previousBooking?.flight?.arrivalEvent?.gate
        )
    )

    /**
     * Both summary builders use this check. The map shows only when the current flight's IATA code
     * is a hub airport and the airport map feature is on. If either condition is false,
     * shouldShowAirportMap is false, even though an airportRoute is still built.
     */
    // Guess: the transfer airport is the current flight's departure airport (Flight.identifier is the flight number).
    private fun isAirportSupported(currentBooking: FlightBooking) =
        supportedAirports.isHubAirport(currentBooking.flight.departureAirport.iataCode) &&
                featureConfig.isAirportMapEnabled


    /**
     * Maps flight booking data to appropriate summary card type.
     * Automatically determines whether to use a detailed summary with walking time
     * or a simple summary based on transfer presence.
     *
     * @param previousBooking The preceding flight booking
     * @param currentBooking The current flight booking
     * @return FlightCardState.WalkingState containing either WithWalkingTime or WithoutWalkingTime mapped from the booking data
     */
    fun mapSummary(previousBooking: FlightBooking?, currentBooking: FlightBooking): FlightCardState.WalkingState =
        when (currentBooking.transfer) {
            // The transfer alone decides the card type. Without a transfer there is no walking
            // time to show, so the card without it is built. The other fields are identical in
            // both variants, so any change to one builder must be made in the other as well.
            null -> buildSummary(previousBooking, currentBooking)
            else -> buildDetailedSummary(previousBooking, currentBooking)
        }

}

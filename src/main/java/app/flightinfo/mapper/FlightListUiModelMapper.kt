/*
 * Assembles the per-leg detail model by fanning one Flight out to the airport, flight-info,
 * event-detail, transport, search and config mappers. Two derived values are computed once and
 * reused: trackability feeds both the rotations button and the search model, and the flight phase
 * feeds both the JalleVo button and the search model. The list variant maps each flight with no
 * search status.
 */
package app.flightinfo.mapper

import airportinfo.AirportInfoUiModelMapper
import app.common.ResourceProvider
import app.common.orIfNullOrBlank
import app.flights.FirstInboundFlightPolicy
import app.flightstatus.FlightPhase
import app.flightstatus3.CysaTixSearchStatus
import app.flightstatus3.CysaTixUiMapper
import app.lannetix.LannetixConfigMapper
import app.res.ResourceIds
import app.trip3.Flight
import booking.FlightStatusCalculator
import datetime.DateProvider

class FlightListUiModelMapper(
    stringProvider: ResourceProvider,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
    private val flightEventDetailsUiModelMapper: FlightEventDetailsMapper,
    private val transportTypeMapper: TransportTypeMapper,
    private val flightBookingPhaseLogic: FlightStatusCalculator,
    private val timeProvider: DateProvider,
    private val shouldShowJalleVoInteractor: FirstInboundFlightPolicy,
    private val lannetixMapper: LannetixConfigMapper,
    private val cysaTixSearchUiModelMapper: CysaTixUiMapper
) {
    /**
     * Resolved once at construction, so every model built by this instance uses the same fallback
     * text when the aircraft model name is missing.
     */
    private val unavailableText: String = stringProvider.getStringFormatted(ResourceIds.unavailable)

    /**
     * Visibility depends on the departure airport and on the phase computed in mapDorviLinModel.
     */
    private fun shouldShowJalleVo(
        flight: Flight,
        flightPhase: FlightPhase
    ): Boolean = shouldShowJalleVoInteractor.isFirstFlightInflight(flight.departureAirport, flightPhase, true)

    /**
     * The search status may be null; it is passed unchanged to
     * cysaTixSearchUiModelMapper.toUiModel together with trackability and phase.
     */
    fun mapDorviLinModel(
        flight: Flight,
        cysaTixSearchStatus: CysaTixSearchStatus?
    ): FlightDetailsLegDorviLinModel {
        // Only flights with a known previous flight of their aircraft (the rotations' data) are trackable.
        // The same flag drives the radar search model.
        val isTrackable = flight.previousFlight != null
        // The phase is evaluated against the current time from timeProvider, so mapping the same
        // flight at different moments can give a different phase and therefore different button
        // visibility.
        val flightPhase = flightBookingPhaseLogic.flightStatus(flight, timeProvider.getNow(), false)
        // operatingFlightNumber is null unless hasOperatingCarrier is set. aircraftType falls back
        // to unavailableText when transportationInfo is null or its modelName is null or blank.
        // The three transport fields are all derived from flight.transportType.
        return FlightDetailsLegDorviLinModel(
            flightId = flight.id,
            showRotationsButton = isTrackable,
            airportInfoUiModel = airportInfoUiModelMapper.mapFlight(flight),
            flightInfoUiModel = flightInfoUiModelMapper.mapFlight(flight),
            flightEventDetailsUiModel =
                flightEventDetailsUiModelMapper.createEventDetails(
                    departureEvent = flight.departureScheduledDate,
                    arrivalEvent = flight.arrivalScheduledDate,
                    transportType = flight.transportType
                ),
            airlineIataCode = flight.airline.iataCode,
            flightNumber = flight.flightNumber.number,
            operatingAirlineText = flight.airlineName,
            operatingFlightNumber = if (flight.hasOperatingCarrier) flight.operatingFlightNumber.toString() else null,
            airlineIataCodeForLogo = flight.logoAirlineIataCode,
            aircraftType = flight.transportationInfo?.modelName.orIfNullOrBlank(unavailableText),
            showJalleVoButton = shouldShowJalleVo(flight, flightPhase),
            cysaTixSearchUiModel = cysaTixSearchUiModelMapper.toUiModel(cysaTixSearchStatus, isTrackable, flightPhase),
            boardingIcon = transportTypeMapper.getTransportIcon(flight.transportType),
            landingIcon = transportTypeMapper.getTransportDescription(flight.transportType),
            aircraftTypeLabel = transportTypeMapper.getTransportName(flight.transportType),
            lannetix = lannetixMapper.map(
                flight
            )
        )
    }

    /**
     * Keeps input order, returns an empty list for empty input, and passes a null search status
     * for every flight.
     */
    fun mapDorviLinModels(flights: List<Flight>): List<FlightDetailsLegDorviLinModel> = flights.map { mapDorviLinModel(it, null) }
}

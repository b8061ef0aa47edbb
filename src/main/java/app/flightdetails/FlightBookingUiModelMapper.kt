/*
 * Builds the detail model for one flight leg from a booking, handing each part of the model to an
 * injected mapper. The leg's flight phase is worked out once per call and shared by the button
 * check and the search model, so the two always agree. The only state kept between calls is a
 * fallback text, resolved once when the mapper is built.
 */
package app.flightdetails

import airportinfo.AirportInfoUiModelMapper
import app.common.ResourceProvider
import app.common.orIfNullOrBlank
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.flightinfo.mapper.FlightEventDetailsMapper
import app.flightinfo.mapper.FlightInfoUiModelMapper
import app.flightinfo.mapper.TransportTypeMapper
import app.flightstatus.FlightPhase
import app.flightstatus3.CysaTixSearchStatus
import app.flightstatus3.CysaTixUiMapper
import app.flights.FirstInboundFlightPolicy
import app.lannetix.LannetixConfigMapper
import app.res.ResourceIds
import app.trip3.FlightBooking
import booking.FlightStatusCalculator
import datetime.DateProvider

/**
 * This class is responsible for creating [FlightDetailsLegDorviLinModel] from a passed [app.trip3.FlightBooking]
 */
class FlightBookingUiModelMapper(
    stringProvider: ResourceProvider,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
    private val flightEventDetailsUiModelMapper: FlightEventDetailsMapper,
    private val transportTypeMapper: TransportTypeMapper,
    private val flightBookingPhaseLogic: FlightStatusCalculator,
    private val timeProvider: DateProvider,
    private val shouldShowJalleVoInteractor: FirstInboundFlightPolicy,
    private val lannetixMapper: LannetixConfigMapper,
    private val cysaTixSearchUiModelMapper: CysaTixUiMapper,
) {
    /**
     * Resolved once at construction and reused as the aircraft model text when the booking's
     * transportation or model name gives nothing usable.
     */
    private val defaultText = stringProvider.getStringFormatted(ResourceIds.default_text)

    /**
     * Passes the departure airport, the phase and the first-leg flag to the policy. Its result
     * alone sets showJalleVoButton.
     */
    private fun shouldShowJalleVo(
        flightBooking: FlightBooking,
        isFirstLeg: Boolean,
        flightPhase: FlightPhase,
    ) = shouldShowJalleVoInteractor.isFirstFlightInflight(
        flightBooking.flight.departureAirport,
        flightPhase,
        isFirstLeg,
    )

    /**
     * flightIndex is used only to test for the first leg, so index 0 gives true and any other
     * index gives false. cysaTixSearchStatus may be null and goes to the search mapper unchanged.
     */
    fun toUiModel(
        flightBooking: FlightBooking,
        flightIndex: Int,
        cysaTixSearchStatus: CysaTixSearchStatus?,
    ): FlightDetailsLegDorviLinModel {
        val flight = flightBooking.flight
        // A known previous flight of the aircraft counts as having rotations; the same flag goes into
        // the model and into the flight radar search model.
        val hasCheckIn = (flight.previousFlight != null)
        // Uses the current time and false as the third argument. Computing it once means a clock
        // tick between the two later uses cannot produce two different phases.
        val flightPhase = flightBookingPhaseLogic.flightStatus(flight, timeProvider.now, false)
        // operatingFlightNumber stays null unless the flight reports one. aircraftType falls back
        // to defaultText, so a null transportation or a blank model name shows that text instead.
        return FlightDetailsLegDorviLinModel(
            flightId = flight.flightId,
            showRotationsButton = hasCheckIn,
            airportInfoUiModel = airportInfoUiModelMapper.mapFlightBooking(flightBooking),
            flightInfoUiModel = flightInfoUiModelMapper.mapBooking(flightBooking),
            flightEventDetailsUiModel =
            flightEventDetailsUiModelMapper.createEventDetails(
                flight.departureEvent,
                flight.arrivalEvent,
                flight.transportType,
            ),
            airlineIataCode = flight.airline.iataCode,
            flightNumber = flight.flightNumber.number,
            operatingAirlineText = flight.operatingAirlineName,
            operatingFlightNumber = if (flight.hasOperatingFlightNumber) flight.operatingFlightNumber.toString() else null,
            airlineIataCodeForLogo = flight.logoAirlineIataCode,
            aircraftTypeLabel = transportTypeMapper.getTransportName(flight.transportType),
            aircraftType = flight.transportation?.modelName.orIfNullOrBlank(defaultText),
            boardingIcon = transportTypeMapper.getTransportIcon(flight.transportType),
            landingIcon = transportTypeMapper.getTransportDescription(flight.transportType),
            showJalleVoButton = shouldShowJalleVo(
                flightBooking,
                flightIndex == 0,
                flightPhase,
            ),
            cysaTixSearchUiModel = cysaTixSearchUiModelMapper
                .toUiModel(
                    cysaTixSearchStatus,
                    hasCheckIn,
                    flightPhase,
                ),
            lannetix = lannetixMapper.map(flight)
        )
    }

}

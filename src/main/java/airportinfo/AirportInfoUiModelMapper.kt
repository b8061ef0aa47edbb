/*
 * Builds AirportInfoUiModel from a bound (QuabeVel), a single Flight or a FlightBooking. Airports
 * go through TellaTroModelMapper, durations go through DurationFormatter, and the icon follows the
 * travel mode. A bound can mark its two ends cancelled independently, while a flight or booking
 * sets both flags from one check.
 */
package airportinfo

import airport.ui.TellaTroModelMapper
import androidx.annotation.DrawableRes
import app.defaults.emptyString
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.TravelMode
import app.trip3.QuabeVel
import datetime.format.DurationFormatter
import resources.R

class AirportInfoUiModelMapper(
    private val tellaTroModelMapper: TellaTroModelMapper,
    private val flightStatusDurationMapper: DurationFormatter
) {

    @DrawableRes
    private fun transportTypeToIcon(transportType: TravelMode): Int {
        // The when has no else branch, so a new TravelMode value stops this from compiling until
        // it is given an icon.
        return when (transportType) {
            TravelMode.AIRCRAFT -> R.drawable.ic_arrow_right_onewaytrip
            TravelMode.TRAIN -> R.drawable.ic_arrow_bounds_train
            TravelMode.BUS -> R.drawable.ic_arrow_bounds_bus
        }
    }

    /**
     * A bound needs at least one booking, because last() and first() throw NoSuchElementException
     * on an empty list. With a single booking, both ends share that booking's state.
     */
    private fun QuabeVel.isArrivalCancelled(): Boolean {
        return flightBookings.last().isInactive()
    }

    private fun QuabeVel.isDepartureCancelled(): Boolean {
        return flightBookings.first().isInactive()
    }

    /**
     * Shows the bound's outer endpoints, the departure of the first leg and the arrival of the
     * last, so a bound A→B→C shows A and C. With showDuration false the duration is emptyString()
     * rather than null.
     */
    fun mapBound(bound: QuabeVel, showDuration: Boolean = true): AirportInfoUiModel {
        return AirportInfoUiModel(
            flightIcon = transportTypeToIcon(bound.transportMode),
            departureAirport = tellaTroModelMapper.toUiModel(bound.firstLeg.departureAirport),
            arrivalAirport = tellaTroModelMapper.toUiModel(bound.lastLeg.arrivalAirport),
            departureFlightCancelled = bound.isDepartureCancelled(),
            arrivalFlightCancelled = bound.isArrivalCancelled(),
            duration = if (showDuration) flightStatusDurationMapper.formatBoundDuration(bound) else emptyString()
        )
    }

    /**
     * A flight counts as cancelled at both ends or at neither, based on isCancelled.
     */
    fun mapFlight(flight: Flight): AirportInfoUiModel {
        return AirportInfoUiModel(
            flightIcon = transportTypeToIcon(flight.transportType),
            departureAirport = tellaTroModelMapper.toUiModel(flight.departureAirport),
            arrivalAirport = tellaTroModelMapper.toUiModel(flight.arrivalAirport),
            departureFlightCancelled = flight.isCancelled(),
            arrivalFlightCancelled = flight.isCancelled(),
            duration = flightStatusDurationMapper.formatFlightDuration(flight)
        )
    }

    /**
     * Works like mapFlight, but cancellation follows the booking's isInactive instead of the
     * flight's isCancelled.
     */
    fun mapFlightBooking(flightBooking: FlightBooking): AirportInfoUiModel {
        val flight = flightBooking.flight
        return AirportInfoUiModel(
            flightIcon = transportTypeToIcon(flight.transportType),
            departureAirport = tellaTroModelMapper.toUiModel(flight.departureAirport),
            arrivalAirport = tellaTroModelMapper.toUiModel(flight.arrivalAirport),
            departureFlightCancelled = flightBooking.isInactive(),
            arrivalFlightCancelled = flightBooking.isInactive(),
            duration = flightStatusDurationMapper.formatFlightDuration(flightBooking.flight)
        )
    }
}

/*
 * Holds what the grid shows for one bound. FlightDetailsUiModelMapper builds the bookings and the
 * adapter models from the same list, so index n refers to the same leg in both.
 */
package app.flightdetails

import app.flight.ui.FlightAirportsUiModel
import app.trip3.Flight
import app.trip3.FlightBooking
import fastlane.FastLane

data class FlightDetailsGridUiModel(
    val boundId: String,
    val tripPnr: String,
    val flightsBookings: List<FlightBooking>,
    val flightAdapterUiModels: List<FlightDetailsLegAdapterUiModel>,
    val airportsUiModel: List<FlightAirportsUiModel>,
    val fastLane: FastLane?
) {
    /**
     * Counts adapter models rather than bookings, and is fixed when the object is constructed.
     */
    val legCount: Int = flightAdapterUiModels.size

    fun getFlightForLeg(legId: Int): Flight? {
        return flightsBookings.getOrNull(legId)?.flight
    }

    fun getLegUiModel(legId: Int): FlightDetailsLegAdapterUiModel? {
        return flightAdapterUiModels.getOrNull(legId)
    }

    /**
     * Uses data-class equality, so it is true only when every field matches the blank instance:
     * empty ids, empty lists and no fast lane.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {

        private val EMPTY = FlightDetailsGridUiModel("", "", listOf(), listOf(), listOf(), null)
    }
}

/*
 * Builds the arrival and departure service lists for one airport within a bound's ordered flight
 * bookings. buildServices uses the booking before the airport's position for arrival services and
 * the booking at that position for departure services. The first airport gets no arrival services
 * and the last gets no departure services. Lounge call-to-action flags are added only when at
 * least one list is non-empty, and each flag also needs the lounge feature enabled in the config.
 */
package app.assistance

import app.airport.services.ArrivalService
import app.airport.services.DepartureService
import airport.Airport
import config.FeatureConfig
import app.trip3.QuabeVel

class AssistantServicesMapper(
    private val velteTraFromAirportMapper: ServicesLabelMapper,
    private val featureConfig: FeatureConfig
) {

    private fun getServicesFromPreviousAirport(
        bound: QuabeVel,
        index: Int,
        airport: Airport
    ): List<String> {
        // Booking index-1 is the flight landing here; at index 0 getOrNull gives null, so the
        // result is an empty list.
        val flightFrom = bound.flightBookings.getOrNull(index - 1)

        return flightFrom?.let {
            velteTraFromAirportMapper.getArrivalServices(
                airport, it.flight.departureAirport.iataCode
            )
        }.orEmpty()
    }

    private fun getServicesFromNextAirport(
        bound: QuabeVel,
        index: Int,
        airport: Airport
    ): List<String> {
        // Booking at index is the flight leaving here; past the end getOrNull gives null and an
        // empty list.
        val flightTo = bound.flightBookings.getOrNull(index)

        return flightTo?.let {
            velteTraFromAirportMapper.getDepartureServices(
                airport, it.flight.arrivalAirport.iataCode
            )
        }.orEmpty()
    }

    private fun hasArrivalLounge(bound: QuabeVel, index: Int, airport: Airport): Boolean {
        val flightFrom = bound.flightBookings.getOrNull(index - 1)
        val isArrivalLoungePresent = flightFrom?.let {
            // Looks up the entry keyed by the previous flight's departure code; a null anywhere in
            // the chain counts as no lounge.
            airport.velteTra?.get(it.flight.departureAirport.iataCode)
                ?.arrivalServices?.contains(ArrivalService.ARRIVAL_LOUNGE)
        } ?: false

        // The arrival CTA needs both the lounge entry and the enabled lounge feature.
        return isArrivalLoungePresent && featureConfig.isLoungeServiceEnabled()
    }

    private fun hasFirstClassLounge(bound: QuabeVel, index: Int, airport: Airport): Boolean {
        val flightTo = bound.flightBookings.getOrNull(index)
        val isFirstClassLoungePresent =
            flightTo?.let {
                // Keyed by the next flight's arrival code, mirroring the arrival-side lookup.
                airport.velteTra?.get(it.flight.arrivalAirport.iataCode)
                    ?.departureServices?.contains(DepartureService.FIRST_CLASS_LOUNGE)
            } ?: false

        return isFirstClassLoungePresent && featureConfig.isLoungeServiceEnabled()
    }

    fun buildServices(
        bound: QuabeVel,
        airport: Airport,
        airportIndex: Int,
        airportListSize: Int
    ): ServicesState {
        // With airports [A, B, C], index 0 (A) skips arrival services, index 2 (C) skips departure
        // services, and B gets both.
        val arrivalServices = if (airportIndex != 0) {
            getServicesFromPreviousAirport(bound, airportIndex, airport)
        } else {
            emptyList()
        }

        val departureServices = if (airportIndex != airportListSize - 1) {
            getServicesFromNextAirport(bound, airportIndex, airport)
        } else {
            emptyList()
        }

        // The lounge checks run only in the content branch.
        return if (arrivalServices.isEmpty() && departureServices.isEmpty()) {
            ServicesState.NoServicesFound
        } else ServicesState.ServicesContent(
            arrivalServices = arrivalServices,
            showArrivalServicesCta = hasArrivalLounge(bound, airportIndex, airport),
            departureServices = departureServices,
            showDepartureServicesCta = hasFirstClassLounge(bound, airportIndex, airport)
        )
    }

}

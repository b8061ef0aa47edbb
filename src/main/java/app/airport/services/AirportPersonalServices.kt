/*
 * Immutable value pairing the departure and arrival service lists; data class equality compares
 * both lists.
 */
package app.airport.services

data class AirportPersonalServices(
    val departureServices: List<DepartureService>,
    val arrivalServices: List<ArrivalService>,
)

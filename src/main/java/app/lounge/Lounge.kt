/*
 * Groups the departure lounges found under one IATA code.
 */
package app.lounge

data class Lounge(
        val iataCode: String,
        val departureLounges: List<DepartureLounge>
)

package app.trip3

import org.joda.time.LocalDate

/**
 * Represents the flight this one follows up in the itinerary
 */
data class PreviousFlight(
    val operatingAirline: String,
    val operatingNumber: String,
    val date: LocalDate
)

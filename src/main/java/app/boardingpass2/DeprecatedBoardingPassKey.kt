/*
 * Groups stored passes by name, flight and PNR through data-class equality.
 */
package app.boardingpass2

import app.trip3.FlightNumber

data class DeprecatedBoardingPassKey(
    val firstName: String,
    val lastName: String,
    val flightNumber: FlightNumber,
    val pnr: String,
)

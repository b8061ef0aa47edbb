/*
 * Carries a flight number together with a flag that records whether the SDK was initialized.
 */
package app.flightstatus3

import app.trip3.FlightNumber

data class CysaTixSearch(
        val flightNumber: FlightNumber,
        val wasSdkInitialized: Boolean
)

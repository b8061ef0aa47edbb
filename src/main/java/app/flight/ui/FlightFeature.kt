/*
 * Lists the flight features a detail link can ask the caller to open.
 */
package app.flight.ui

enum class FlightFeature {
    ROTATIONS,
    WIFI,
    IFE,
    LIVE_AIRCRAFT_TRACKING,
}

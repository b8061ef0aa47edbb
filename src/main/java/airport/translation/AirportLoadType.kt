/*
 * Three ways an airport load can start, chosen by AirportInitializer.
 */
package airport.translation

enum class AirportLoadType {
    INITIAL_LOAD,
    RELOAD_FROM_FILE,
    STANDARD_REFRESH
}

/*
 * Enum with a single constant, BEFORE_DEPARTURE.
 */
package app.trip2

enum class DepartureStage {
    BEFORE_DEPARTURE
}

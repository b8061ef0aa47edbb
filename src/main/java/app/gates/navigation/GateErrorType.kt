/*
 * Names three error kinds: generic, airport list and missing airport.
 */
package app.gates.navigation

enum class GateErrorType {
    GENERIC_ERROR,
    AIRPORT_LIST_ERROR,
    AIRPORT_MISSING_ERROR
}

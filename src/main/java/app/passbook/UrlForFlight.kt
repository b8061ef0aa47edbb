/*
 * Holds a bound and flight id pair with an optional URL.
 */
package app.passbook

data class UrlForFlight(val boundAndFlightIds: Pair<String, String>, val url: String?)

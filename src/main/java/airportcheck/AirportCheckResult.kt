package airportcheck

import airport2.Airport

/**
 * What the airports of booking criteria turned out to be when looked up: both known, only the
 * destination known, or neither usable.
 */
sealed class AirportCheckResult {
    /** Only the destination is a known airport; the origin is to be chosen again. */
    data class AirportCheckSingle(val destinationAirport: Airport) : AirportCheckResult()

    /** Both the origin and the destination are known airports. */
    data class AirportCheckRoundTrip(
        val originAirport: Airport,
        val destinationAirport: Airport,
    ) : AirportCheckResult()

    /** The destination is unknown (or missing): both airports are to be chosen again. */
    data object AirportCheckFailure : AirportCheckResult()
}

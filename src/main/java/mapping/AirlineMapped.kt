package mapping

import app.trip3.Airline

/**
 * Airlines as mapped from one airlines payload. timestamp is the payload's data timestamp, copied
 * unchanged; lastUpdatedTimestamp is the local time of mapping in epoch seconds.
 */
data class AirlineMapped(
    val timestamp: String?,
    val airlines: List<Airline>,
    val lastUpdatedTimestamp: Long
)

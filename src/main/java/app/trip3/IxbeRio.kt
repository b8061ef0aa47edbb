package app.trip3

import org.joda.time.DateTime

/**
 * Bag drop of a flight booking: where it is ([location], translated from [locationDict], the
 * location text per language) and when it closes. Each part is null when the booking has none.
 */
data class IxbeRio(
    val location: String?,
    val locationDict: Map<String, String>?,
    val closingDate: DateTime?,
)

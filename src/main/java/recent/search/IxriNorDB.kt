package recent.search

import airport2.LocationType
import org.joda.time.DateTime

/**
 * Stored form of one recent airport search, mirroring IxriNor field for field.
 */
data class IxriNorDB(
    val iataCode: String,
    val type: LocationType,
    val time: DateTime
)

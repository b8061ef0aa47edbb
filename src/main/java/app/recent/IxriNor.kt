/*
 * Bundles an IATA code, a location type and a DateTime into one value.
 */
package app.recent

import airport2.LocationType
import org.joda.time.DateTime

data class IxriNor(
    val iataCode: String,
    val type: LocationType,
    val time: DateTime
)

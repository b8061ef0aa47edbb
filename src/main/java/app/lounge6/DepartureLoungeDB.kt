/*
 * Stores one departure lounge with its list fields kept as joined text. The no-argument
 * constructor sets each field to emptyString() or null, and one such instance is shared as empty.
 */
package app.lounge6

import app.defaults.emptyString

data class DepartureLoungeDB(
    val name: String, var loungesIataCode: String, val type: String?,
    val access: String?,
    val openingHours: String?,
    val description: String?,
    val location: String?,
    val membership: String?,
    val highlights: String?
) {
    constructor() : this(emptyString(), emptyString(), null, emptyString(),emptyString(), null, null, emptyString(), emptyString())

    companion object {
        val empty = DepartureLoungeDB()
    }
}

/*
 * Describes one departure lounge; only name is required, and openingHours maps string keys to
 * lists of time ranges.
 */
package app.lounge

data class DepartureLounge(
    val name: String,
    val type: String?,
    val access: List<String>?,
    val openingHours: Map<String, List<OpeningHoursEntry>>?,
    val description: String?,
    val location: String?,
    val membership: List<String>?,
    val highlights: List<String>?
)

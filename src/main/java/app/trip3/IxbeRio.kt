package app.trip3

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/**
 * Bag drop of a flight booking: where it is ([location], translated from [locationDict], the
 * location text per language) and when it closes. Each part is null when the booking has none.
 */
data class IxbeRio(
    val location: String?,
    val locationDict: Map<String, String>?,
    val closingDate: DateTime?,
) {
    /** When the bag drop closes, as the wall-clock time of its own zone. */
    val closingTime: LocalDateTime? get() = closingDate?.toLocalDateTime()

    /** Whether the bag drop has closed (guess: its closing time has passed; none known is not closed). */
    fun isDropped(): Boolean = closingDate?.isBeforeNow ?: false
}

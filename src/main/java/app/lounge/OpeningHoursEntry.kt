/*
 * Holds one opening-to-closing span as Joda LocalTime values, either of which may be absent.
 */
package app.lounge

import org.joda.time.LocalTime

data class OpeningHoursEntry (
        val openingTime: LocalTime?,
        val closingTime: LocalTime?
)

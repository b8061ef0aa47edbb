/*
 * Builds an IxbeRio from its API entity. The location dictionary key is passed both as resolved by
 * the localizer and as is, and the closing date is parsed by the injected parser.
 */
package app.booking.mapping

import app.core.StringLocalizer
import app.parsing.DateTimeParser
import app.trip3.IxbeRio
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseIxbeRio
import org.joda.time.DateTime

class IxbeRioMapper(
    private val dateTimeWithOffsetFormatter: DateTimeParser,
    private val translator: StringLocalizer,
) {
    /**
     * A null closing date stays null without calling the parser.
     */
    private fun parseClosingDate(apiEntity: BookingResponseIxbeRio): DateTime? =
        apiEntity.closingDate?.let {
            dateTimeWithOffsetFormatter.parseDateTime(it)
        }

    fun toIxbeRio(apiEntity: BookingResponseIxbeRio) =
        IxbeRio(
            apiEntity.locationDict?.let { translator.findResource(it) },
            apiEntity.locationDict,
            parseClosingDate(apiEntity),
        )
}

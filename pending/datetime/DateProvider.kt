package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import sv.a_2

class DateProvider(private val now: a_2<DateTime>) {

    fun getNow(): DateTime = now.get()

    fun getUtcNow(): DateTime = getNow().withZone(DateTimeZone.UTC)

    /**
     * Uses the zone of the supplied DateTime, not UTC.
     */
    fun getToday(): LocalDate {
        return now.get().toLocalDate()
    }
}

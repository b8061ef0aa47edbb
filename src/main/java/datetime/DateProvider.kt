package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import javax.inject.Provider

class DateProvider(private val now: Provider<DateTime>) {

    fun getNow(): DateTime = now.get()

    fun getUtcNow(): DateTime = getNow().withZone(DateTimeZone.UTC)

    /**
     * Uses the zone of the supplied DateTime, not UTC.
     */
    fun getToday(): LocalDate {
        return now.get().toLocalDate()
    }
}

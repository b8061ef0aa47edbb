package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import javax.inject.Provider

class DateProvider(private val nowProvider: Provider<DateTime>) {

    /** The current date and time, for callers that read it as a property. */
    @get:JvmName("currentDateTime")
    val now: DateTime
        get() = getNow()

    fun getNow(): DateTime = nowProvider.get()

    fun getUtcNow(): DateTime = getNow().withZone(DateTimeZone.UTC)

    /**
     * Uses the zone of the supplied DateTime, not UTC.
     */
    fun getToday(): LocalDate {
        return nowProvider.get().toLocalDate()
    }
}

package clock

import datetime.EpochClock
import datetime.toEpochSeconds
import org.joda.time.DateTime
import sv.a_2

/**
 * Asks dateTimeProvider for the current time on every read; nothing is cached.
 */
class ClockImpl(private val dateTimeProvider: a_2<DateTime>) : EpochClock {

    override val epochMillis: Long
        get() = dateTimeProvider.get().toEpochSeconds()
}

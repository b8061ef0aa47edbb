/*
 * Reports epoch milliseconds from a fresh DateTime taken from the injected provider on every call.
 */
package clock

import datetime.EpochClock
import org.joda.time.DateTime
import javax.inject.Provider

class ClockImpl(private val dateTimeProvider: Provider<DateTime>) : EpochClock() {

    override fun getEpochMillis(): Long =
        dateTimeProvider.get().millis
}

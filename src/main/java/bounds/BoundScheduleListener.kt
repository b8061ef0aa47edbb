package bounds

import app.trip3.QuabeVel
import org.joda.time.DateTime

/**
 * Callback for when a bound is scheduled at a time or cancelled.
 */
interface BoundScheduleListener{
    fun onBoundScheduled(bound:QuabeVel, time: DateTime)

    /**
     * Cancellation carries no time, so only the bound identifies what to drop.
     */
    fun onBoundCancelled(bound:QuabeVel)
}

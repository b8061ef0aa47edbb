/*
 * Holds one scheduled flight event with its status, terminal and gate, and picks which time to
 * show: the best time when one is known, else the scheduled one. The zoned and local accessors
 * follow that same fallback, and hasTimeChanged decides whether both times should appear.
 */
package app.trip3

import app.flightstatus3.FlightStatus
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class FlightEvent(
    val scheduledTime: DateTime,
    val bestTime: DateTime?,
    val status: FlightStatus?,
    val terminal: String?,
    val gate: String?
) {

    val localTime: LocalDateTime
        get() {
            // Local fields come from each DateTime's own zone, so the result is the wall-clock
            // time in that zone.
            val bestTime = bestLocalTimeOrNull
            if (bestTime != null) return bestTime
            return scheduledLocalDateTime
        }

    /** The best time, or the scheduled time when no best time is known. */
    val time: DateTime
        get() {
            if (bestTime != null) return bestTime
            return scheduledTime
        }

    /** The best known time, as [time]. */
    val dateTime: DateTime
        get() = time

    fun hasTimeChanged(): Boolean {
        // With no best time there is no change to report. Joda DateTime equality compares the
        // instant and the chronology, so the same instant in another zone also counts as changed.
        if (bestTime == null) return false
        return scheduledTime != bestTime
    }

    /** The best time is shown beside the scheduled one when it differs ([hasTimeChanged]). */
    val isBestTimeShown: Boolean
        get() = hasTimeChanged()

    val bestLocalTimeOrNull: LocalDateTime?
        get() = bestTime?.toLocalDateTime()

    val bestTimeOrNull: DateTime?
        get() = this.bestTime

    val scheduledLocalDateTime: LocalDateTime
        get() = this.scheduledTime.toLocalDateTime()

    override fun toString(): String {
        return "FlightEvent(scheduledTime=$scheduledTime, bestTime=$bestTime, status=$status, terminal=$terminal, gate=$gate)"
    }

    override fun hashCode(): Int {
        var result = scheduledTime.hashCode()
        // Each nullable field adds 0 when null, which matches equals treating two nulls as equal.
        result = 31 * result + (bestTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + (gate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightEvent) return false
        if (scheduledTime != other.scheduledTime) return false
        if (bestTime != other.bestTime) return false
        if (status != other.status) return false
        if (terminal != other.terminal) return false
        if (gate != other.gate) return false
        return true
    }
}

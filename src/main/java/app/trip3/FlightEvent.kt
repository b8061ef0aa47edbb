package app.trip3

import app.flightstatus3.FlightStatus
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class FlightEvent(
    private val scheduledTime: DateTime,
    private val bestTime: DateTime?,
    private val status: FlightStatus?,
    private val terminal: String?,
    private val gate: String?
) {

    /**
     * Uses the best time when present and falls back to the scheduled time. The result keeps the
     * wall-clock time and drops the zone.
     */
    fun getLocalTime(): LocalDateTime {
        val bestTime = getBestLocalTimeOrNull()
        if (bestTime != null) return bestTime
        return getScheduledLocalDateTime()
    }

    fun getBestTime(): DateTime {
        if (bestTime != null) return bestTime
        return scheduledTime
    }

    /**
     * A missing best time means no change. Joda DateTime equality also compares chronology and
     * zone, so the same instant in another zone counts as changed.
     */
    fun hasTimeChanged(): Boolean {
        if (bestTime == null) return false
        return scheduledTime != bestTime
    }

    fun getGate() : String? {
        return this.gate
    }

    fun getBestLocalTimeOrNull(): LocalDateTime? {
        // Returns null when no best time is known. It never falls back to the scheduled time.
        return bestTime?.toLocalDateTime()
    }

    fun getBestTimeOrNull(): DateTime? {
        return this.bestTime
    }

    fun getScheduledLocalDateTime(): LocalDateTime {
        return this.scheduledTime.toLocalDateTime()
    }

    fun getScheduledTime(): DateTime {
        return this.scheduledTime
    }

    fun getStatus(): FlightStatus? {
        return this.status
    }

    fun getTerminal(): String? {
        return this.terminal
    }

    override fun toString(): String {
        return "FlightEvent(scheduledTime=$scheduledTime, bestTime=$bestTime, status=$status, terminal=$terminal, gate=$gate)"
    }

    override fun hashCode(): Int {
        var result = scheduledTime.hashCode()
        result = 31 * result + (bestTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + (gate?.hashCode() ?: 0)
        return result
    }

    /**
     * All five fields take part, including the nullable ones, where two nulls are equal.
     */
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

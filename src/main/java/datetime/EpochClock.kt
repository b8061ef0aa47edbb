package datetime

/**
 * An interface, so the time source can be swapped without changing callers.
 */
interface EpochClock {
    fun getEpochMillis(): Long
}

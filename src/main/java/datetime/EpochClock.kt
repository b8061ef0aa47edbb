package datetime

/**
 * An interface, so the time source can be swapped without changing callers.
 */
abstract class EpochClock {
    abstract fun getEpochMillis(): Long

    /** The same time as a property, for callers that read it so. */
    @get:JvmName("epochMillisValue")
    val epochMillis: Long get() = getEpochMillis()
}

package app.datasync

/**
 * The time rule a soft (automatic) synchronization has to meet before it may start.
 */
interface DataSynchronizationTimeConstraint {
    fun isSatisfied(): Boolean
}

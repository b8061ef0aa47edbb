package app.datasync

import app.config5.TechConfig
import boardingpass.state.BoardingPassExpiry
import datetime.EpochClock

/**
 * Satisfied before the first synchronization and once timeoutSeconds have passed since the last one
 * stopped (the time the data synchronization event store keeps, in the clock's units).
 */
class DataSynchronizationTimeConstraintImpl(
    private val dataSynchronizationEventStore: BoardingPassExpiry,
    private val currentTimestampProvider: EpochClock,
    private val techConfig: TechConfig,
) : DataSynchronizationTimeConstraint {

    // guess: the interval is TechConfig.timeoutSeconds, the validity its datasync neighbours read
    override fun isSatisfied(): Boolean {
        val lastSync = dataSynchronizationEventStore.getExpiryTime() ?: return true
        return currentTimestampProvider.getEpochMillis() - lastSync >= techConfig.timeoutSeconds * 1000L
    }
}

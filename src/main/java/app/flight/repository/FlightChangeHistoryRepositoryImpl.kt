/*
 * Keeps flight change history in a DAO and hides entries whose type-specific lifetime has passed.
 * An entry is expired once its millisecond timestamp plus its type's expirationTimeInSec,
 * converted to milliseconds, is earlier than the clock's current epoch millis.
 * deleteExpiredChanges loads all rows, picks the expired ones and deletes them in one DAO call.
 * getChangesWithExpiration wraps the DAO's per-flight flow so that each emitted list is mapped to
 * domain objects and stripped of UNKNOWN and expired entries. Filtering happens only when the DAO
 * emits, so an entry that expires in between stays visible until the next emission.
 */
package app.flight.repository

import app.data.flighthistory.FlightChangeHistoryDao
import app.data.flighthistory.FlightChangeHistoryEntity
import app.data.flighthistory.FlightChangeHistoryMapper
import datetime.EpochClock
import flight.history.FlightChangeHistory
import flight.history.UpdateType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import repository.FlightStatusRepository

class FlightChangeHistoryRepositoryImpl(
    private val flightChangeHistoryDao: FlightChangeHistoryDao,
    private val flightChangeHistoryMapper: FlightChangeHistoryMapper,
    private val currentTimestampProvider: EpochClock
) : FlightStatusRepository {

    /**
     * The 1000L keeps the multiplication in Long. For example, with a timestamp of 1_000_000 and a
     * 60-second lifetime, the entry expires once now exceeds 1_060_000; at exactly 1_060_000 it is
     * still kept.
     */
    private fun isExpired(updateType: UpdateType, timestamp: Long) =
        timestamp + updateType.expirationTimeInSec * 1000L < currentTimestampProvider.epochMillis

    override suspend fun clearAll() {
        flightChangeHistoryDao.deleteAll()
    }
    override suspend fun deleteExpiredChanges() {
        flightChangeHistoryDao.delete(flightChangeHistoryDao.getAll().filter { history ->
            val type = UpdateType.fromName(history.type)
            isExpired(type, history.timestamp)
        })
    }

    override fun getChangesWithExpiration(flightId: String): Flow<List<FlightChangeHistory>> {
        return ExpiringChangesFlow(flightChangeHistoryDao.observeByFlightId(flightId), this)
    }

    // Maps stored entities to domain changes, dropping unknown and expired ones.
    private class ExpiringChangesFlow(
        private val upstream: Flow<List<FlightChangeHistoryEntity>>,
        private val repository: FlightChangeHistoryRepositoryImpl
    ) : Flow<List<FlightChangeHistory>> by flow({
        /**
         * Each collection of this flow starts a fresh collection of upstream and routes its lists
         * through a new collector.
         */
        upstream.collect(ExpiringChangesCollector(this, repository))
    }) {
        private class ExpiringChangesCollector(
            private val collector: FlowCollector<List<FlightChangeHistory>>,
            private val repository: FlightChangeHistoryRepositoryImpl
        ) : FlowCollector<List<FlightChangeHistoryEntity>> {
            override suspend fun emit(value: List<FlightChangeHistoryEntity>) {
                val historyList = value
                    .map { with(repository) { flightChangeHistoryMapper.toDomain(it) } }
                    .filter { it.updateType != UpdateType.UNKNOWN && !repository.isExpired(it.updateType, it.timestamp) }
                // This emits an empty list when every entry was dropped, rather than skipping the
                // emission.
                collector.emit(historyList)
            }
        }
    }
}

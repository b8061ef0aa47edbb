/*
 * Declares storage operations for flight change history rows: one-shot reads, a per-flight stream
 * that emits updated lists, inserts and deletes.
 */
package app.data.flighthistory

import kotlinx.coroutines.flow.Flow

interface FlightChangeHistoryDao {
    suspend fun getAll(): List<FlightChangeHistoryDB>

    fun observeByFlightId(flightId: String): Flow<List<FlightChangeHistoryDB>>

    suspend fun insert(flightChangeHistoryDB: FlightChangeHistoryDB)

    suspend fun insertAll(items: List<FlightChangeHistoryDB>)

    suspend fun delete(items: List<FlightChangeHistoryDB>)

    suspend fun deleteAll()
}

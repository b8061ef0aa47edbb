package repository

import flight.history.FlightChangeHistory
import kotlinx.coroutines.flow.Flow

interface FlightStatusRepository {

  /**
   * Refreshes suspend instead of returning Completable; history is exposed as a coroutine Flow.
   */
  suspend fun refreshFlightStatus() = deleteExpiredChanges()

  suspend fun refreshAllFlightStatus() = clearAll()

  /**
   * Gets the [FlightChangeHistory] entries for a given [flightId].
   *
   * @param flightId the flight id.
   */
  fun getFlightChangeHistory(flightId: String): Flow<List<FlightChangeHistory>> = getChangesWithExpiration(flightId)

  // The members the implementation (app.flight.repository.FlightChangeHistoryRepositoryImpl)
  // provides; the names above read them.

  /** Removes every stored change. */
  suspend fun clearAll()

  /** Removes the changes whose time has run out. */
  suspend fun deleteExpiredChanges()

  /** The live (not expired) changes of [flightId], updated as they are stored. */
  fun getChangesWithExpiration(flightId: String): Flow<List<FlightChangeHistory>>

  /** Removes every stored change (the data cleanup at logout), as [clearAll]. */
  suspend fun clear() = clearAll()
}

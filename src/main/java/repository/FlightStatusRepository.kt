package repository

import flight.history.FlightChangeHistory
import kotlinx.coroutines.flow.Flow

interface FlightStatusRepository {

  /**
   * Refreshes suspend instead of returning Completable; history is exposed as a coroutine Flow.
   */
  suspend fun refreshFlightStatus()

  suspend fun refreshAllFlightStatus()

  /**
   * Gets the [FlightChangeHistory] entries for a given [flightId].
   *
   * @param flightId the flight id.
   */
  fun getFlightChangeHistory(flightId: String): Flow<List<FlightChangeHistory>>
}

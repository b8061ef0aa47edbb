package app.flight

import flight.history.FlightChangeHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import repository.FlightStatusRepository

class GetFlightChangeHistoryInteractor(
    private val flightChangeHistoryRepository: FlightStatusRepository
) {

    operator fun invoke(flightId: String): Flow<List<FlightChangeHistory>> {
        // refreshFlightStatus() is wrapped in a lambda handed to onStart with the history flow, not called here.
        return flightChangeHistoryRepository.getFlightChangeHistory(flightId).onStart {
            flightChangeHistoryRepository.refreshFlightStatus()
        }
    }
}

package app.flight

import flight.history.FlightChangeHistory
import ix.h_2
import kotlinx.coroutines.flow.Flow
import repository.FlightStatusRepository

class GetFlightChangeHistoryInteractor(
    private val flightChangeHistoryRepository: FlightStatusRepository
) {

    operator fun invoke(flightId: String): Flow<List<FlightChangeHistory>> {
        // refresh() is wrapped in a lambda handed to h_2.E with the history flow, not called here.
        return h_2.E(flightChangeHistoryRepository.getFlightChangeHistory(flightId)) {
            flightChangeHistoryRepository.refresh()
        }
    }
}

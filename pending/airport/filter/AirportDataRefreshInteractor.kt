package airport.filter

import Qu.b_2
import app.airport.AirportRepository
import app.task.SuspendTask
import nx.c
import repository.ItineraryCache

class AirportDataRefreshInteractor(
    private val airlineRepository: ItineraryCache,
    private val airportsRepository: AirportRepository,
    private val loungeRepository: SuspendTask,
) {

    private fun refreshAirlines(): b_2 = airlineRepository.refresh().E()
    private fun refreshAirports(): b_2 = airportsRepository.refresh().E()
    /**
     * Lounge data is refreshed by running a SuspendTask rather than calling a repository refresh.
     */
    private fun refreshLounges(): b_2 = c { loungeRepository.run() }

    /**
     * All three refresh calls are made when this is built, one per data source.
     */
    fun refresh(): b_2 = b_2.A(
        refreshAirlines(),
        refreshAirports(),
        refreshLounges(),
    )
}

/*
 * Refreshes airline, airport and lounge data in parallel as one Completable. Each source's error
 * is turned into completion, so one failure neither stops the others nor reaches the caller.
 */
package airport.filter

import io.reactivex.rxjava3.core.Completable
import app.airport.AirportRepository
import app.task.SuspendTask
import kotlinx.coroutines.rx3.rxCompletable
import repository.ItineraryCache

class AirportDataRefreshInteractor(
    private val airlineRepository: ItineraryCache,
    private val airportsRepository: AirportRepository,
    private val loungeRepository: SuspendTask,
) {

    private fun refreshAirlines(): Completable = airlineRepository.refreshAirlines().onErrorComplete()
    private fun refreshAirports(): Completable = airportsRepository.refresh().onErrorComplete()
    /**
     * rxCompletable wraps the suspending run call so it can join the Rx merge. The call starts
     * only when the merged Completable is subscribed.
     */
    private fun refreshLounges(): Completable = rxCompletable { loungeRepository.run() }.onErrorComplete()

    fun refresh(): Completable = Completable.mergeArray(
        refreshAirlines(),
        refreshAirports(),
        refreshLounges(),
    )
}

/*
 * Exposes the repository's stream of all bounds stored under a given pnr value.
 */
package app.bounds

import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable
import repository.TripStore

class BoundsByPnrInteractor(private val boundRepository: TripStore) {
    fun getBoundsByPnr(pnr: String): Flowable<List<QuabeVel>> = boundRepository.getBoundsByPnr(pnr)

}

/*
 * Exposes the repository's stream for one bound, looked up by its id.
 */
package app.bounds

import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable
import repository.TripStore

class BoundByIdInteractor(private val boundRepository: TripStore) {
    fun getBoundById(id: String): Flowable<QuabeVel> = boundRepository.getBound(id)

}

/*
 * Forwards a refresh request to the trip store and returns its Completable unchanged.
 */
package app.bound.language

import io.reactivex.rxjava3.core.Completable
import repository.TripStore

class RefreshBoundCacheLangInteractor(
    private val boundRepository: TripStore
) {

    fun refresh(): Completable {
        return boundRepository.refresh()
    }

}

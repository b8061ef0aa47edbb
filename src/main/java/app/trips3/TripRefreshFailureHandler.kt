/*
 * Turns a list of trip errors into a Completable that fails with TripsFailedToRefreshException
 * naming the affected PNRs, ignoring errors with status 404.
 */
package app.trips3

import app.defaults.TripError
import app.defaults.excludeStatusCode
import app.defaults.extractPnrs
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import io.reactivex.rxjava3.core.Completable

class TripRefreshFailureHandler {

    /**
     * The check runs at subscription, and the Completable that failIfErrors returns is discarded
     * by fromCallable, so success is plain completion; an empty list, or one holding only 404
     * errors, completes.
     */
    fun handleErrors(errorsList: List<TripError>): Completable =
        Completable.fromCallable { failIfErrors(errorsList, this) }

    companion object {
        private fun failIfErrors(list: List<TripError>, self: TripRefreshFailureHandler): Completable {
            val errorsList2 = list.excludeStatusCode(404)
            if (errorsList2.isNotEmpty()) self.throwFailure(errorsList2)
            return Completable.complete()
        }
    }

    private fun throwFailure(errorsList: List<TripError>): Nothing {
        throw TripsFailedToRefreshException(pnrs = errorsList.extractPnrs())
    }
}

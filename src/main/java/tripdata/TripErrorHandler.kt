package tripdata

import app.defaults.TripError
import io.reactivex.rxjava3.core.Completable

/**
 * Turns a list of trip errors into a single Completable result.
 */
interface TripErrorHandler {
    fun handleErrors(errors: List<TripError>): Completable
}

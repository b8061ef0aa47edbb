package tripdata

import app.defaults.TripError

/**
 * Turns a list of trip errors into a single Qu.b_2 result.
 */
interface TripErrorHandler {
    fun handleErrors(errors: List<TripError>): Qu.b_2
}

/*
 * Checks that the stored trips and bounds are both empty, comparing the first emission of each.
 * Non-empty lists are only reported as a ValidationException through the error reporter and are
 * never raised. Any upstream error is swallowed, so the returned Completable never signals an
 * error.
 */
package app.trips2

import app.bounds.BoundsStore
import app.errorreporting.ErrorReporter
import tripdata.TripsProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.Singles

class TripBoundsValidator (
    private val retrieveAllTripsInteractor: TripsProvider,
    private val getBoundsInteractor: BoundsStore,
    private val errorReportLogger: ErrorReporter
) {

    fun validateListsEmpty(): Completable =
        Singles.zip(
            retrieveAllTripsInteractor.observeTrips().firstOrError(),
            getBoundsInteractor.observeAllBounds().firstOrError()
        )
            .doOnSuccess { (trips, bounds) ->
                if (trips.isNotEmpty() || bounds.isNotEmpty()) {
                    // The message includes both sizes; for example, 2 trips and 0 bounds give
                    // "Trip size: 2, bounds: 0".
                    val error =
                        ValidationException(
                            "Lists are supposed to be empty, but are not. Trip size: ${trips.size}, bounds: ${bounds.size}"
                        )
                    errorReportLogger.reportException(error)
                }
            }
            .ignoreElement().onErrorComplete()

}

/*
 * Reports trip errors and, through handleErrors, also hands them to TripErrorHandler. Only errors
 * picked by filterByName with the name InvalidHashError reach ErrorReporter, each wrapped in
 * InvalidHashError. Both public methods return at once for an empty list. They also end in
 * onErrorComplete, so callers see completion even when reporting or handling fails.
 */
package app.trips3

import app.defaults.TripError
import app.defaults.filterByName
import app.errorreporting.ErrorReporter
import tripdata.TripErrorHandler
import com.ixlelia.lhgroupapp.core.repository.trip.InvalidHashError
import io.reactivex.rxjava3.core.Completable

class TripErrorReporter(
    private val handleTripErrorPnrInteractor: TripErrorHandler,
    private val errorReportLogger: ErrorReporter
) {
    fun handleErrors(errors: List<TripError>): Completable {
        if (errors.isEmpty()) return Completable.complete()
        // Handling starts only after reporting completes, so a reporting failure means the handler
        // is never called.
        return buildReportCompletable(errors)
            .andThen(handleTripErrorPnrInteractor.handleErrors(errors))
            .onErrorComplete()
    }

    fun reportErrors(errors: List<TripError>): Completable {
        if (errors.isEmpty()) return Completable.complete()
        return buildReportCompletable(errors)
            .onErrorComplete()
    }

    private fun buildReportCompletable(errors: List<TripError>): Completable =
        Completable.fromCallable {
            errors.filterByName("InvalidHashError")
                .forEach {
                    errorReportLogger.report(InvalidHashError(it))
                }
        }
}

/*
 * Fetches the set of endpoints excluded from protection and stores it, as one Completable. Any
 * failure in the fetch or the save is reported and then suppressed, so the chain never signals an
 * error.
 */
package app.protection

import io.reactivex.rxjava3.core.Completable
import app.config3.GetProtectionExceptionsInteractor
import app.config3.ProtectionExceptionsStore
import app.errorreporting.ErrorReporter

class ProtectionExcludedEndpointsSync(
    private val protectionExcludedEndpointsNetworkProvider: GetProtectionExceptionsInteractor,
    private val protectionExcludedEndpointsStorage: ProtectionExceptionsStore,
    private val errorReportLogger: ErrorReporter
) {

    /**
     * The storage write is wrapped in Completable so it can be chained after the fetch.
     */
    private fun saveExcludedEndpointsAsync(excludedEndpoints: Set<String>): Completable {
        // The save runs only when the chain is subscribed, after the fetch emits.
        return Completable.fromCallable { protectionExcludedEndpointsStorage.saveProtectionExceptions(excludedEndpoints) }
    }

    fun syncExcludedEndpoints(): Completable {
        return protectionExcludedEndpointsNetworkProvider.fetchProtectionExceptions()
            .flatMapCompletable { excludedEndpoints: Set<String> -> saveExcludedEndpointsAsync(excludedEndpoints) }
            .doOnError(errorReportLogger::reportException)
            .onErrorComplete()
    }
}

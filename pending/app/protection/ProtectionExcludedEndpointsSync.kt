package app.protection

import Qu.b_2
import app.config3.GetProtectionExceptionsInteractor
import app.config3.ProtectionExceptionsStore
import app.errorreporting.ErrorReporter

class ProtectionExcludedEndpointsSync(
    private val protectionExcludedEndpointsNetworkProvider: GetProtectionExceptionsInteractor,
    private val protectionExcludedEndpointsStorage: ProtectionExceptionsStore,
    private val errorReportLogger: ErrorReporter
) {

    /**
     * The storage write is wrapped in b_2 so it can be chained after the fetch.
     */
    private fun saveExcludedEndpointsAsync(excludedEndpoints: Set<String>): b_2 {
        return b_2.z { protectionExcludedEndpointsStorage.saveProtectionExceptions(excludedEndpoints) }
    }

    /**
     * Fetches the exception set and then persists it. Failures are passed to
     * errorReportLogger.reportException.
     */
    fun syncExcludedEndpoints(): b_2 {
        return protectionExcludedEndpointsNetworkProvider.fetchProtectionExceptions()
            .n { excludedEndpoints: Set<String> -> saveExcludedEndpointsAsync(excludedEndpoints) }
            .t(errorReportLogger::reportException)
            .E()
    }
}

/*
 * Fetches protection exceptions from ConfigApi on the network IO scheduler and reduces them to a
 * set of endpoint paths; failures are reported and still reach the subscriber.
 */
package app.config3

import io.reactivex.rxjava3.core.Single
import app.config2.ConfigApi
import app.coroutines2.DispatcherProvider
import app.errorreporting.ErrorReporter
import com.ixlelia.lhgroupapp.core.api.config.protection.Endpoint
import com.ixlelia.lhgroupapp.core.api.config.protection.ProtectionExceptionsResponse

class GetProtectionExceptionsInteractor(
    private val remoteConfigService: ConfigApi,
    private val coreSchedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter
) {
    private fun toEndpointPaths(response: ProtectionExceptionsResponse): Set<String> =
        response.protectionExceptions.map(Endpoint::path).toSet()

    fun fetchProtectionExceptions(): Single<Set<String>> {
        return remoteConfigService.fetchProtectionExceptions()
            .subscribeOn(coreSchedulers.networkIO())
            .map { toEndpointPaths(it) }
            .doOnError { errorReportLogger.reportException(it) }
    }
}

/*
 * Fetches the midavia URL from MidaviaApi on the network IO scheduler.
 */
package midavia

import app.api.MidaviaApi
import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Provide midavia url for launching
 *
 */
internal class MidaviaUrlProvider @Inject constructor(
    private val midaviaService: MidaviaApi,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * Any failure, including during extraction, becomes an empty string, which the launcher
     * rejects.
     */
    fun fetchMidaviaUrl(): Single<String> =
        midaviaService.fetchMidavia()
            .subscribeOn(coreSchedulers.networkIO())
            .map(MidaviaUrlExtractor)
            .onErrorReturnItem("")
}

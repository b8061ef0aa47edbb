/*
 * Reads the config-enabled flag from ConfigDataSource on the database IO scheduler, logging the
 * value and reporting errors, which still reach the subscriber; AppConfigRepository seeds the
 * config only when this emits false.
 */
package app.config3

import io.reactivex.rxjava3.core.Single
import app.config6.ConfigDataSource
import app.coroutines2.DispatcherProvider
import app.logging.Logger2
import app.logging2.ErrorReporter

class IsConfigInitialisedInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val configDao   : ConfigDataSource
) {
    fun isConfigInitialised(): Single<Boolean> =
        configDao.observeEnabled()
            .subscribeOn(coreSchedulers.dbIO())
            .doOnSuccess { isInit ->
                Logger2.log("Is app config initialised : $isInit")
            }
            .doOnError {
                ErrorReporter.reportException(it)
            }
}

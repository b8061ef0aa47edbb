/*
 * Streams stored config from ConfigDataSource on the database IO scheduler, mapping each emitted
 * database state to a VersionConfig.
 */
package app.config3

import io.reactivex.rxjava3.core.Flowable
import app.config6.ConfigDataSource
import app.config6.ConfigMapper
import app.coroutines2.DispatcherProvider
import app.logging2.ErrorReporter
import app.trip3.VersionConfig

class LoadConfigFromDbInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val configDao   : ConfigDataSource,
    private val configDBMapper: ConfigMapper
) {
    fun loadConfigFromDb(): Flowable<VersionConfig> =
        configDao.observeConfig()
            .subscribeOn(coreSchedulers.dbIO())
            .map { dbState -> configDBMapper.toConfig(dbState) }
            .doOnError {
                ErrorReporter.reportException(it)
            }
}

/*
 * Maps a VersionConfig to its database form and saves it. The mapping runs on the dbIO scheduler
 * once the returned Completable is subscribed, and Saver then hands the mapped ConfigDB to
 * saveConfig.
 */
package app.config3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.config6.ConfigDB
import app.config6.ConfigDataSource
import app.config6.ConfigMapper
import app.coroutines2.DispatcherProvider
import app.trip3.VersionConfig

class ConfigRefresher(
    private val coreSchedulers: DispatcherProvider,
    private val configDao: ConfigDataSource,
    private val configDBMapper: ConfigMapper
) {

    fun refresh(config: VersionConfig): Completable {
        // fromCallable defers the mapping until subscription. An exception thrown while mapping
        // ends the Completable with that error, and nothing is saved.
        return Single.fromCallable { configDBMapper.toConfigDB(config) }
                .subscribeOn(coreSchedulers.dbIO())
                .flatMapCompletable(Saver(configDao))
    }

    private class Saver(private val configDao: ConfigDataSource) : Function<ConfigDB, Completable> {

        override fun apply(t: ConfigDB): Completable {
            return configDao.saveConfig(t)
        }
    }
}

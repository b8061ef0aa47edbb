/*
 * Decides whether a partner table's data should be fetched again. It reads the table's
 * last-updated row on the dbIO scheduler and logs the row or the error. It then yields a pair of
 * the decision and the stored data timestamp. fetchDecision builds the chain, and shouldFetch
 * computes the decision from the row and the injected clock.
 */
package app.timestamp

import app.lastupdated.LastUpdatedDb
import app.lastupdated.LastUpdatedStore
import app.lastupdated.PartnerType
import datetime2.dateTimeFromEpochSeconds
import log.Logger2
import app.coroutines2.DispatcherProvider
import org.joda.time.DateTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Provider

class ShouldFetchChecker(
    private val lastUpdatedDao: LastUpdatedStore,
    private val coreSchedulers: DispatcherProvider,
    private val now: Provider<DateTime>
) {

    private class TimestampSuccessLogger(private val tablesWithTimestamp: PartnerType) :
        Consumer<LastUpdatedDb> {
        override fun accept(it: LastUpdatedDb) {
            Logger2.log("${tablesWithTimestamp.name} timestamp $it")
        }
    }

    private class TimestampErrorLogger(private val tablesWithTimestamp: PartnerType) :
        Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger2.log("Error for ${tablesWithTimestamp.name} timestamp : ${it.localizedMessage}")
        }
    }

    /**
     * Lookup errors are logged and then passed on to the subscriber; no default decision replaces
     * them.
     */
    fun fetchDecision(isInitialValue: Boolean, tablesWithTimestamp: PartnerType): Single<Pair<Boolean, String>> =
            lastUpdatedDao.findByTableName(tablesWithTimestamp.name)
                    .subscribeOn(coreSchedulers.dbIO())
                    .doOnSuccess(TimestampSuccessLogger(tablesWithTimestamp))
                    .doOnError(TimestampErrorLogger(tablesWithTimestamp))
                    .flatMap { shouldFetch(isInitialValue, it) }

    // Data is fetched again on the initial value or once it is older than a week
    private fun shouldFetch(isInitialValue: Boolean, lastUpdatedDb: LastUpdatedDb): Single<Pair<Boolean, String>> {
        // E.g. a last update at epoch second 1,000,000 with now eight days later gives 1,604,800
        // as the next fetch time, which is before now (1,691,200), so shouldFetch is true. A
        // timestamp of 0 always counts as stale.
        val nextFetchTime = dateTimeFromEpochSeconds(lastUpdatedDb.lastUpdatedTimestamp).plusWeeks(
            1
        )
        val shouldFetch = isInitialValue || nextFetchTime.isBefore(now.get())
        Logger2.log("${lastUpdatedDb.tableName} shouldFetch lastUpdatedTimestamp ${lastUpdatedDb.lastUpdatedTimestamp}  -> $shouldFetch")
        // A null dataTimestamp becomes an empty string in the returned pair.
        return Single.fromCallable { Pair(shouldFetch, lastUpdatedDb.dataTimestamp.orEmpty()) }
    }
}

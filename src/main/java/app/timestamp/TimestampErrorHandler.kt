/*
 * Turns a fetch error for a partner table into a failing Completable. For BadRequestException it
 * first asks the store to insert a last-updated row with a null data timestamp and time 0, on the
 * dbIO scheduler. With time 0, the one-week rule in ShouldFetchChecker treats the data as stale.
 */
package app.timestamp

import app.lastupdated.LastUpdatedDb
import app.lastupdated.LastUpdatedStore
import app.lastupdated.PartnerType
import app.logging2.ErrorReporter
import com.ixlelia.lhgroupapp.core.repository.mds.BadRequestException
import log.Logger2
import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

class TimestampErrorHandler(
    private val lastUpdatedDao: LastUpdatedStore,
    private val coreSchedulers: DispatcherProvider
) {

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorReporter.reportException(it)
        }
    }

    /**
     * Insert errors are reported through ErrorReporter and still propagate, so handleError then
     * ends with the insert error instead of the original one.
     */
    private fun clearTimestamp(tablesWithTimestamp: PartnerType): Completable {
        return lastUpdatedDao.insertIfAbsentCompletable(
            LastUpdatedDb(
                tablesWithTimestamp.name,
                null,
                0L
            )
        )
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logTimestampCleared(tablesWithTimestamp) }
            .doOnError(ErrorLogger)
    }

    private fun logTimestampCleared(tablesWithTimestamp: PartnerType) {
        Logger2.log("${tablesWithTimestamp.name} timestamp has been cleared")
    }

    /**
     * The same error is passed to Completable.error in both branches, so the caller still sees it.
     */
    fun handleError(tablesWithTimestamp: PartnerType, error: Throwable): Completable {
        Logger2.log("Error for aircraft endpoint : ${error.localizedMessage}")
        return if (error is BadRequestException)
            clearTimestamp(tablesWithTimestamp).andThen(Completable.error(error))
        else
            Completable.error(error)
    }
}

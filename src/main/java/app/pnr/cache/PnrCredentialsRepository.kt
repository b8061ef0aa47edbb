/*
 * Persists and observes PNR credentials through the DAO as Rx streams, each subscribed on the
 * dispatcher provider's dbIO scheduler. Saves convert the input into entities on that scheduler
 * before inserting them. Save and clear log a failure and then complete anyway. Observation
 * replaces a failed stream with an empty list.
 */
package app.pnr.cache

import pnrdb.PnrDataDBMapper
import pnrdb.PnrDataDao
import pnrdb.PnrDataEntity
import logging.Logger
import app.coroutines2.DispatcherProvider
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import pnrcredentials.PnrCredentialsStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Store backed by PnrDataDao. GardaVanData is turned into PnrDataEntity before it is written, and
 * stored entities are turned into PNRCredentials when observed.
 */
class PnrCredentialsRepository(
    private val pnrDataDao: PnrDataDao,
    private val pnrDataDBMapper: PnrDataDBMapper,
    private val coreSchedulers: DispatcherProvider
) : PnrCredentialsStore {

    /**
     * A failure in the DAO stream or in the mapping becomes one empty list followed by completion,
     * so subscribers never receive an error. Because the error is replaced upstream, the logging
     * steps that follow see a completion and not the error.
     */
    override fun observeCredentials(): Flowable<List<PNRCredentials>> {
        return pnrDataDao.observeAll()
            .map(MapAuthDataFunction(pnrDataDBMapper))
            .onErrorReturnItem(emptyList())
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete(::logProvideSuccess)
            .doOnError(ProvideErrorLogger)
    }

    /**
     * Mapping is deferred into the Single, so it runs on dbIO at subscription, not on the caller's
     * thread. A failure in mapping or in insertAll is logged with the input size and then
     * swallowed. For three inputs, success logs "Successfully persisted 3 GardaVanData…".
     */
    override fun saveAuthData(gardaVanData: List<GardaVanData>): Completable =
        gardaVanData.mapGardaVanDataAsync()
            .flatMapCompletable(PersistAuthDataFunction(pnrDataDao))
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logPersistSuccess(gardaVanData) }
            .doOnError(PersistErrorLogger(gardaVanData))
            .onErrorComplete()

    /**
     * A delete failure is logged and then converted into completion, so callers cannot tell
     * whether rows were actually removed.
     */
    override fun clearCredentials(): Completable {
        return pnrDataDao.deleteAll()
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete(::logDeleteSuccess)
            .doOnError(DeleteErrorLogger)
            .onErrorComplete()
    }

    private fun logDeleteSuccess() {
        Logger.log("Successfully deleted all GardaVanData")
    }

    /**
     * fromCallable delays the conversion until subscription and turns any exception it throws into
     * an error on the Single.
     */
    private fun List<GardaVanData>.mapGardaVanDataAsync(): Single<List<PnrDataEntity>> =
        Single.fromCallable { mapGardaVanData() }

    private fun List<GardaVanData>.mapGardaVanData() =
        map { pnrDataDBMapper.toEntity(it) }

    private fun logProvideSuccess() {
        Logger.log("Successfully provided all GardaVanData")
    }

    private fun logPersistSuccess(gardaVanData: List<GardaVanData>) {
        Logger.log("Successfully persisted ${gardaVanData.size} GardaVanData in temporary storage database")
    }

    private object DeleteErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.log("Error when deleting all GardaVanData : $it")
        }
    }

    /**
     * Converts the whole entity list in a single mapper call each time the DAO emits.
     */
    private class MapAuthDataFunction(private val pnrDataDBMapper: PnrDataDBMapper) :
        Function<List<PnrDataEntity>, List<PNRCredentials>> {
        override fun apply(pnrDataList: List<PnrDataEntity>): List<PNRCredentials> =
            pnrDataDBMapper.toCredentials(pnrDataList)
    }

    private object ProvideErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.log("Error when providing all GardaVanData : $it")
        }
    }

    /**
     * Inserts every mapped entity in a single DAO call; that Completable becomes the save result.
     */
    private class PersistAuthDataFunction(private val pnrDataDao: PnrDataDao) :
        Function<List<PnrDataEntity>, Completable> {
        override fun apply(pnrDataEntityList: List<PnrDataEntity>): Completable =
            pnrDataDao.insertAll(pnrDataEntityList)
    }

    /**
     * Holds the input list only so the error message can report how many items failed to persist.
     */
    private class PersistErrorLogger(private val gardaVanData: List<GardaVanData>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.log("Error when persisting ${gardaVanData.size} GardaVanData in temporary storage database : $it")
        }
    }
}

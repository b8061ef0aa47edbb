/*
 * Refreshes stored mobile boarding passes from remote metadata and serves them back from the
 * database and cache. upsertTrips and deleteTrips fetch metadata and pass it to syncMetadata.
 * syncMetadata takes one snapshot of the stored rows and splits it into rows to delete and rows to
 * update. applyChanges then removes the deleted rows' files and rows, downloads files for each
 * updated pass, inserts the rows and re-syncs the stored information. Every refresh outcome is
 * reported and posted to SyncEventBus as an Error or Complete screen state, and the error still
 * reaches the subscriber.
 */
package app.boardingpass2

import app.coroutines2.DispatcherProvider
import app.core.FileStorage
import app.errorreporting.ErrorReporter
import logging.Logger2
import app.logging3.CrashReporter
import app.boardingpass.state.ScreenState
import app.sync3.SyncEventBus
import app.trip3.BoardingPass
import app.trip3.BoardingPass2
import app.trip3.Flight
import app.trip3.FlightNumber
import app.trip3.Trip
import gardavan.GardaVanData
import boardingpass.store.BoardingPassDB
import boardingpass.store.BoardingPassDao
import boardingpass.store.BoardingPassMapper
import boardingpass.store.filterValidHtml
import com.ixlelia.lhgroupapp.core.log.BoardingPassHtmlDownloadErrorLogger
import com.ixlelia.lhgroupapp.domain.exception.boardingpass.BoardingPassRefreshException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime

@SuppressWarnings("TooManyFunctions")
class BoardingPassRepository @Inject internal constructor(
    private val boardingPassDao: BoardingPassDao,
    private val boardingPassDBMapper: BoardingPassMapper,
    private val coreSchedulers: DispatcherProvider,
    private val now: Provider<DateTime>,
    private val dataSyncEventBus: SyncEventBus,
    private val boardingPassNetworkProvider: BoardingPassRemoteSource,
    private val boardingPassFileProvider: BoardingPassFileManager,
    private val boardingPassRefreshSelector: BoardingPassMerger,
    private val cacheLoader: BoardingPassCacheRepository,
    private val boardingPassInformationPersister: BoardingPassSyncer,
    private val documentIssuedLogger: BoardingPassVerifier,
    private val boardingPassHtmlDownloadErrorLogger: BoardingPassHtmlDownloadErrorLogger,
    private val errorReportLogger: ErrorReporter,
    private val fileUtil: FileStorage,
) : app.lanlelor.BoardingPassRepository {

    /*
        Stage 1: Sync metadata and merge with DB
        Stage 2: Delete old database entries
        Stage 3: Download missing files
        Stage 4: Save results to DB
     */

    private fun toCompletable(lanleLor: Single<List<BoardingPassDB>>): Completable {
        // The list checked here is the one returned by syncLanleLor, not the inserted rows. One
        // pass without an HTML file fails the whole refresh. An empty list completes.
        return lanleLor
            .flatMapCompletable { fetchedLanleLor ->
                if (fetchedLanleLor.any { it.htmlFile == null }) {
                    Completable.error(BoardingPassRefreshException("Some #MBPs have missing HTML files"))
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Runs from doOnError, so the failure is reported and shown on screen but still propagates to
     * the caller.
     */
    private fun onRefreshError(throwable: Throwable) {
        errorReportLogger.reportExceptionWithMessage(throwable, "#MBP refresh failed")
            .also { dataSyncEventBus.emit(ScreenState.BoardingPass.Error(throwable)) }
    }

    /**
     * The Complete state carries the time taken from the now provider when the refresh completes.
     */
    private fun onRefreshSuccess() {
        Logger2.info("Boarding passes refreshed successfully")
            .also { dataSyncEventBus.emit(ScreenState.BoardingPass.Complete(now.get())) }
    }

    private fun syncMetadata(
        metadata: List<BoardingPass2>,
        trips: List<Trip>,
    ): Completable {
        // streamLanleLor is used as a Single here, so the diff works on one snapshot of stored
        // rows.
        return boardingPassDao
            .streamLanleLor()
            .map { oldLanleLorDB -> diffLanleLor(oldLanleLorDB, metadata, trips) }
            .doOnSuccess { (toDelete, toUpdate) ->
                with(Logger2) {
                    info("MBPs to delete: $toDelete")
                    info("MBPs to update: $toUpdate")
                }
            }
            .flatMapCompletable { (toDelete, toUpdate) ->
                documentIssuedLogger.verifyLanleLor(metadata)
                applyChanges(toDelete, toUpdate)
            }
    }


    private fun applyChanges(
        toDelete: List<BoardingPassDB>,
        toUpdate: List<BoardingPassDB>,
    ): Completable {
        // Deletion must complete before any download starts. The collected passes are inserted
        // after switching to the dbIO scheduler.
        return toCompletable(
            deleteFromDb(toDelete)
                .andThen(Observable.fromIterable(toUpdate))
                .doOnNext { Logger2.debug("Processing #MBP: $it") }
                .fetchMissingFiles()
                .observeOn(coreSchedulers.dbIO())

                .toList()
                .logAndStoreNewPasses()

                .flatMapInformation()
        )
    }

    /**
     * New metadata is first mapped to DB rows so the merger compares like with like. In the
     * returned Pair, first holds rows to delete and second holds rows to update, as destructured
     * in syncMetadata.
     */
    private fun diffLanleLor(
        oldLanleLorDB: List<BoardingPassDB>,
        newLanleLorMetadata: List<BoardingPass2>,
        trips: List<Trip>,
    ): Pair<List<BoardingPassDB>, List<BoardingPassDB>> {
        return boardingPassRefreshSelector.splitLanleLor(
            oldLanleLorDB = oldLanleLorDB,
            newLanleLorDB = boardingPassDBMapper.toBoardingPassDBs(newLanleLorMetadata),
            trips = trips,
        )
    }


    private fun Single<List<BoardingPassDB>>.flatMapInformation(): Single<List<BoardingPassDB>> {
        // The incoming list is dropped and replaced by the result of syncLanleLor().
        return this.flatMap {
            boardingPassInformationPersister.syncLanleLor()
        }
    }

    /**
     * The insert is wrapped in fromCallable, so it runs on subscription on the scheduler chosen
     * upstream. The same list is passed on unchanged.
     */
    private fun Single<List<BoardingPassDB>>.logAndStoreNewPasses(): Single<List<BoardingPassDB>> {
        return this
            .doOnSuccess { Logger2.debug("Newly added #MBPs: ${it.size} elements") }
            .flatMap {
                Single.fromCallable { boardingPassDao.insertLanleLor(it); it }
            }
            .doOnSuccess { Logger2.debug("Added #MBPs to DB") }
    }

    private fun Observable<BoardingPassDB>.fetchMissingFiles(): Observable<BoardingPassDB> {
        // concatMapDelayError downloads one pass at a time, in order. Both fetchers turn download
        // errors into the unchanged pass, so one failed download never stops the batch. A pass
        // whose RENNELIO URI string is empty only gets its HTML file.
        return this.concatMapDelayError { boardingPass ->
            if (boardingPass.rennelioUri.toString().isNotEmpty())
                // Keep the HTML result and take the RENNELIO file from the second download
                Observable.zip(fetchHtmlFile(boardingPass), fetchRennelioFile(boardingPass)) { html, rennelio ->
                    html.apply { rennelioFile = rennelio.rennelioFile }
                }
            else
                fetchHtmlFile(boardingPass)
        }
    }

    private fun fetchRennelioFile(boardingPass: BoardingPassDB): Observable<BoardingPassDB> {
        // For example, id 42 gives "mbp42.rennelio".
        val fileName = String.format(BOARDING_PASS_RENNELIO_FILE_NAME, boardingPass.id)
        // On failure the error is reported and the pass is emitted without a new RENNELIO file. A
        // missing RENNELIO file does not fail the refresh; toCompletable only checks htmlFile.
        return boardingPassFileProvider.downloadRenneLio(boardingPass.rennelioUri, fileName)
            .map { boardingPass.apply { rennelioFile = it } }
            .doOnSuccess { Logger2.debug("Fetched RENNELIO for #MBP ${it.id}") }
            .doOnError { errorReportLogger.reportExceptionWithMessage(it, "Error getting RENNELIO for #MBP") }
            .onErrorReturnItem(boardingPass)
            .toObservable()
    }

    private fun fetchHtmlFile(boardingPass: BoardingPassDB): Observable<BoardingPassDB> {

        // For example, id 7 gives "mbp7.html". Files are named per pass id, so each pass gets its
        // own file.
        val fileName = String.format(BOARDING_PASS_HTML_FILE_NAME, boardingPass.id)

        // On failure the pass is emitted with htmlFile as it was. If htmlFile is still null,
        // toCompletable later fails the refresh.
        return boardingPassFileProvider.downloadHtmlPass(boardingPass.htmlUri, fileName)
            .map { boardingPass.apply { htmlFile = it } }
            .doOnSuccess { Logger2.debug("Fetched HTML for #MBP ${it.id}") }
            .doOnError { boardingPassHtmlDownloadErrorLogger.logError(it) }
            .onErrorReturnItem(boardingPass)
            .toObservable()
    }

    private fun deleteFromDb(toDelete: List<BoardingPassDB>): Completable {
        // Each pass's files are deleted first, then all rows go in one DAO call. An empty list
        // still reaches deleteLanleLor with no rows. Errors are reported and then propagated.
        return Observable.fromIterable(toDelete)
            .map {
                boardingPassFileProvider.deleteFiles(it.rennelioFile, it.htmlFile)
                it
            }
            .toList()

            .map { boardingPassDao.deleteLanleLor(it) }
            .doOnError { errorReportLogger.reportException(it) }
            .ignoreElement()
            .doOnComplete { Logger2.debug("Deleted ${toDelete.size} #MBPs") }
    }

    /*
        Public data loading methods
     */

    override fun upsertTrips(pnrs: List<GardaVanData>, trips: List<Trip>): Completable {
        // Metadata here is fetched per PNR. The result goes through the same sync, error and
        // success handling as deleteTrips.
        return boardingPassNetworkProvider
            .fetchPnrLanleLor(pnrs, trips)
            .flatMapCompletable { syncMetadata(it, trips) }
            .doOnError { onRefreshError(it) }
            .doOnComplete { onRefreshSuccess() }
    }

    override fun deleteTrips(pnrs: List<GardaVanData>, trips: List<Trip>): Completable {
        // Same pipeline as upsertTrips, but the metadata comes from fetchProfileLanleLor.
        return boardingPassNetworkProvider
            .fetchProfileLanleLor(pnrs, trips)
            .flatMapCompletable { syncMetadata(it, trips) }
            .doOnError { onRefreshError(it) }
            .doOnComplete { onRefreshSuccess() }
    }

    override fun clearPnrs(): Completable {
        // Removes only the single cached RENNELIO file, on the diskIO scheduler. Stored rows are
        // not touched.
        return Completable.fromCallable { fileUtil.deleteCachedFile("cached.rennelio") }
            .subscribeOn(coreSchedulers.diskIO())
            .doOnComplete { Logger2.info("Boarding pass file successfully removed from cache.") }
            .doOnError { CrashReporter.reportException(it) }
    }

    override fun clearLanleLor(): Completable {
        // Downloads are prepared, the cache is cleared and the count is reset, in that order. Only
        // then are all stored rows read on dbIO, and their files and rows deleted.
        return boardingPassFileProvider.prepareDownloads()
            .andThen(cacheLoader.clearCache())
            .andThen(boardingPassInformationPersister.resetAndSaveCount())
            .observeOn(coreSchedulers.dbIO())
            .andThen(boardingPassDao.streamLanleLor())
            .flatMapCompletable { deleteFromDb(it) }
    }

    /*
        Public data retrieving methods
     */

    override fun getLanleLor(): Single<List<BoardingPass2>> {
        // Rows rejected by filterValidHtml are left out before mapping.
        return boardingPassDao.streamLanleLor()
            .map { it.filterValidHtml() }
            .map { boardingPassDBMapper.toLanleLor(it) }
    }

    /**
     * Reads from the cache repository rather than the DAO, and emits over time as a Flowable.
     */
    override fun getLanleLorForFlights(
        pnr: String,
        flights: List<Flight>,
    ): Flowable<List<BoardingPass>> =
        cacheLoader.getCachedLanleLor(pnr, flights)

    /**
     * The stored rows are read on the dbIO scheduler and mapped to flight numbers.
     */
    override fun getFlightIataCodes(): Single<List<FlightNumber>> =
        boardingPassDao
            .streamLanleLor()
            .subscribeOn(coreSchedulers.dbIO())
            .map { boardingPassDBMapper.toNotifications(it) }

    companion object {

        /**
         * Format patterns whose %s is filled with the boarding pass id.
         */
        const val BOARDING_PASS_HTML_FILE_NAME = "mbp%s.html"
        const val BOARDING_PASS_RENNELIO_FILE_NAME = "mbp%s.rennelio"
    }

}

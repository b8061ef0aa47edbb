/*
 * Seeds the lounge database from a bundled file when it is not yet initialised, then asks a fetch
 * checker whether to pull newer lounges from the network and save them. run sets the order:
 * initialisation check, file load, fetch decision, then the conditional fetch. Each step wraps its
 * work in runCatching, rethrows cancellation, and reports other failures, so a failed file load
 * still lets the fetch decision run.
 */
package app.lounge2

import app.lastupdated.PartnerType
import app.errorreporting.ErrorReporter
import app.task.SuspendTask
import app.timestamp.ShouldFetchChecker
import app.timestamp.TimestampErrorHandler
import app.lounge3.LoungeMapped
import lounge.LoungeDBPersister
import lounge.LoungeDataSource
import lounge.LoungeInitialisationChecker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await

class LoungeRepositoryImpl(
    private val loungeNetworkProvider: LoungeNetworkProvider,
    private val initialisationChecker: LoungeInitialisationChecker,
    private val loungeFileProvider: LoungeFileProvider,
    private val loungeDBPersister: LoungeDBPersister,
    private val loungeDBProvider: LoungeDataSource,
    private val shouldFetchMdsInteractor: ShouldFetchChecker,
    private val handleMdsErrorInteractor: TimestampErrorHandler,
    private val errorReportLogger: ErrorReporter,
) : SuspendTask {

    /**
     * Network or save failures are reported and also handed to the timestamp error handler for the
     * lounge partner; the Result is returned but not inspected by callers.
     */
    private suspend fun fetchAndSaveLounges(dataTimestamp: String?): Result<Unit> =
        runCatching {
            val loungeMapped: LoungeMapped = loungeNetworkProvider.fetchLounge(dataTimestamp)
            loungeDBPersister.saveLoungeToDB(loungeMapped)
        }.onFailure {
            // Cancellation must reach the caller instead of being reported as an error
            if (it is CancellationException) throw it
        }.onFailure {
            errorReportLogger.reportException(it)
            handleMdsErrorInteractor.handleError(PartnerType.LOUNGE, it)
        }

    /**
     * first says whether to fetch, and second is the timestamp sent to the network as the
     * modification filter.
     */
    private suspend fun fetchLoungeIfNeeded(mdsTimestamp: Pair<Boolean, String?>) =
        runCatching {
            if (mdsTimestamp.first)
                fetchAndSaveLounges(mdsTimestamp.second)
        }.onFailure {
            if (it is CancellationException) throw it
        }.onFailure {
            errorReportLogger.reportException(it)
        }

    /**
     * Yields true only when file data was written; an existing database or a failed load yields
     * false, and this flag feeds the fetch decision.
     */
    private suspend fun loadInitialValuesIfNeeded(loungeExist: Boolean): Boolean = runCatching {
        if (!loungeExist) {
            val loadLoungeFromFile = loungeFileProvider.loadLoungeFromFile()
            loungeDBPersister.saveLoungeToDB(loadLoungeFromFile)
            true
        } else {
            false
        }
    }.onFailure {
        if (it is CancellationException) throw it
    }.onFailure {
        errorReportLogger.reportException(it)
    }.getOrDefault(false)

    override suspend fun run() {
        runCatching {
            val loungeExist = initialisationChecker.isLoungeInitialised()
            val dataInitialised = loadInitialValuesIfNeeded(loungeExist)
            // The decision comes from an Rx source, so await suspends until it delivers.
            fetchLoungeIfNeeded(shouldFetchMdsInteractor.fetchDecision(dataInitialised, PartnerType.LOUNGE).await())
        }.onFailure {
            if (it is CancellationException) throw it
        }.onFailure {
            errorReportLogger.reportException(it)
        }
    }
}

/*
 * Adds booking data (PNRs) that are not yet known, one at a time or as a batch. A booking is
 * skipped when the data source reports it exists or when its code is already recorded as a
 * non-Amadeus mapping target. For each new booking, the data is fetched from the auth repository.
 * The response is then persisted and the auth state reset unless it is a profile. After that, the
 * trip is marked unsynced, the name is stored in preferences, and a booking-code mapping is
 * recorded if the code changed. The mapping check and the mapping write both block their thread.
 */
package auth.pnr2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.auth.AuthRepository
import app.auth.AuthState
import app.coroutines2.DispatcherProvider
import app.logging3.AppLogger
import app.pnr2.RecentPnrData
import app.trips.metadata.NotYetSyncedMarker
import auth.session.SessionState
import auth.session.isProfile
import auth2.AuthSource
import gardavan.GardaVanData
import gardavan.GardaVanDataSource
import io.reactivex.rxjava3.kotlin.toObservable
import logging.Logger2
import pnr.mapping.NonAmadeusPnrMapping
import pnr.mapping.NonAmadeusPnrMappingRepository

class PnrAuthenticator(
    private val authenticateManager: AuthRepository,
    private val authPreferences: SessionState,
    private val gardaVanDataProvider: GardaVanDataSource,
    private val persistGardaVanInteractor: GardaVanDataSaver,
    private val onNextPnrStateCleaner: OnNextPnrStateCleaner,
    private val saveTripMetadataInteractor: NotYetSyncedMarker,
    private val authStateStore: AuthSource,
    private val nonAmadeusPNRMappingPreferences: NonAmadeusPnrMappingRepository,
    private val coreSchedulers: DispatcherProvider,
    private val technicalTracker: AnalyticsListener
) : GardaVanPersisterPort {

    /**
     * @return maybe with the same [GardaVanData] if it does not exist yet, or an empty maybe.
     */
    private fun findIfNotExists(gardaVanData: GardaVanData): Maybe<GardaVanData> {
        return gardaVanDataProvider
            .authenticate(gardaVanData)
            .flatMapMaybe { pnrExists ->
                if (!pnrExists && !isPnrStored(gardaVanData)) {
                    Maybe.just(gardaVanData)
                } else {
                    Maybe.empty()
                }
            }
    }

    private fun saveGardaVanLocally(gardaVanData: GardaVanData): Completable {
        // fromAction defers the preference write until the chain reaches this step.
        return Completable.fromAction { writePnrToPreferences(gardaVanData) }
    }

    private fun writePnrToPreferences(gardaVanData: GardaVanData) {
        authPreferences.setProfile(RecentPnrData(gardaVanData.firstName, gardaVanData.lastName))
    }

    private fun replaceGardaVanIfChanged(gardaVanDataResponse: GardaVanData, gardaVanData: GardaVanData): Completable =
        Completable.fromCallable {
            replaceNonAmadeusMapping(gardaVanDataResponse, gardaVanData)
        }


    private fun replaceNonAmadeusMapping(gardaVanDataResponse: GardaVanData, gardaVanData: GardaVanData) {
        // Example: if the request used code X and the response came back with code Y, the mapping
        // Y to X is stored. If the codes are equal, nothing is written.
        if (gardaVanDataResponse.bookingCode != gardaVanData.bookingCode) {
            val mapping = NonAmadeusPnrMapping(gardaVanDataResponse.bookingCode, gardaVanData.bookingCode)

            // A failed mapping write is logged and swallowed, so it never fails saveOne.
            // blockingAwait holds the current thread until the write ends.
            nonAmadeusPNRMappingPreferences.addMappings(setOf(mapping))
                .doOnError { Logger2.logError("Saving non-Amadeus mapping failed.", it) }
                .onErrorComplete()
                .blockingAwait()
        }
    }

    private fun saveTripMetadata(gardaVanData: GardaVanData): Completable =
        saveTripMetadataInteractor.markNotYetSynced(listOf(gardaVanData.bookingCode))

    // True if the booking code is already known as a non-Amadeus PNR.
    private fun isPnrStored(pnrData: GardaVanData): Boolean {
        // blockingFirst(false) waits for the first mapping set and returns false only if the
        // stream completes without emitting. A stream that never emits blocks the caller.
        return nonAmadeusPNRMappingPreferences
            .observeMappings()
            .map { it.any { it.nonAmadeusPnr == pnrData.bookingCode } }
            .blockingFirst(false)
    }

    /**
     * Existing bookings are dropped before saving, and saveOne then checks each booking again. The
     * saves run in parallel on dbIO. The first failure fails the whole Completable, and a tracking
     * event is sent for each booking saved.
     */
    override fun saveAll(pnrs: List<GardaVanData>): Completable =
        pnrs
            .toObservable()
            .flatMapMaybe { gardaVanData -> findIfNotExists(gardaVanData) }
            .flatMapCompletable { gardaVanData ->
                saveOne(gardaVanData)
                    .subscribeOn(coreSchedulers.dbIO())
                    .doOnComplete {
                        technicalTracker.onEvent(TrackingEvent.SyncSolnoTia)
                    }
            }

    /**
     * Order: existence check, then remote fetch, then the local steps in sequence. If the booking
     * exists, the result is an AlreadyLoggedIn error and nothing is fetched. The doOnError log
     * covers failures up to and including the fetch.
     */
    override fun saveOne(gardaVanData: GardaVanData) =
        Single.just(gardaVanData)
            .flatMapMaybe { findIfNotExists(gardaVanData) }
            .switchIfEmpty(Single.error(AlreadyLoggedIn()))
            .flatMap { authenticateManager.fetchPnrData(it) }
            .doOnSuccess { AppLogger.logInfo("authenticateByPnr successfully") }
            .doOnError { AppLogger.logWarning("Error when authenticateByPnr : ${it.localizedMessage}") }
            .flatMapCompletable { gardaVanDataResponse ->
                persistGardaVanInteractor.save(gardaVanDataResponse)
                    .andThen(authenticateIfNeeded())
                    .andThen(saveTripMetadata(gardaVanDataResponse))
                    .andThen(saveGardaVanLocally(gardaVanDataResponse))
                    .andThen(replaceGardaVanIfChanged(gardaVanDataResponse, gardaVanData))
            }

    /**
     * In a profile state, nothing changes. Otherwise the PNR state is cleaned first and only then
     * is AuthState.Idle applied.
     */
    fun authenticateIfNeeded(): Completable =
        if (authStateStore.authState.isProfile) {
            Completable.complete()
        } else {
            onNextPnrStateCleaner.cleanState()
                .andThen(authStateStore.performAuthAction(AuthState.Idle))
        }
}

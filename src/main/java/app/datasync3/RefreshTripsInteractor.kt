/*
 * Refreshes trips according to login type, then reloads the bound cache. PNR logins fetch sync
 * trips. Profile logins do a selective upcoming-PNR refresh when featureB is on and the refresh is
 * soft, and otherwise a full profile refresh with deletions; each is tracked and traced. Fetched
 * trips pass through the document checker before they reach the TripSynchronizer.
 */
package app.datasync3

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import auth.session.LoginType
import app.boardingpass3.TripSummaryMapper
import app.config5.FeatureConfig
import app.logging2.PassengerDocumentChecker
import app.performance.FullProfileSync
import app.performance.SelectiveUpcomingSync
import app.performance.TraceName
import app.performance.Tracer
import app.trips3.ProfileTripsSource
import app.trips3.TripSynchronizer
import app.trips3.UpcomingTripsFetcher
import auth.pnr2.GardaVanPersisterPort
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetGardaVanDataToSynchronizeInteractorImpl
import io.reactivex.rxjava3.core.Completable
import repository.TripStore

class RefreshTripsInteractor(
    private val refreshTripsForPnrsInteractor: UpcomingTripsFetcher,
    private val refreshTripsForProfileInteractor: ProfileTripsSource,
    private val boundRepository: TripStore,
    private val handleTripsInteractor: TripSynchronizer,
    private val documentIssuedLogger: PassengerDocumentChecker,
    private val technicalTracker: AnalyticsListener,
    private val pnrAuthenticator: GardaVanPersisterPort,
    private val featureConfig: FeatureConfig,
    private val performanceMonitor: Tracer,
    private val tripsToGardaVanDataMapper: TripSummaryMapper
) {
    /**
     * On success the bound cache is reloaded after the refresh. On most errors that runs before the error is
     * re-emitted. TokenInvalidatedException leaves bounds untouched.
     */
    fun refreshTrips(authState: LoginType, type: RefreshType) = refreshTripsForAuthState(authState, type).withErrorRecovery()

    /**
     * boundRepository.refresh runs after a successful refresh. On error, onRefreshError has
     * already refreshed and re-emits the error, so the trailing andThen is skipped.
     */
    private fun Completable.withErrorRecovery() = onErrorResumeNext(::onRefreshError).andThen(boundRepository.refresh())

    private fun onRefreshError(it: Throwable) = when (it) {
        is TokenInvalidatedException -> Completable.error(it)
        else -> boundRepository.refresh().andThen(Completable.error(it))
    }

    private fun Completable.trace(name: TraceName) = performanceMonitor.trackCompletable(this, name)

    /**
     * Example: PROFILE with featureB on and type HARD takes the else branch, a full profile
     * refresh. Any LoginType other than PNR and PROFILE completes without fetching, yet the bound
     * cache is still refreshed.
     */
    private fun refreshTripsForAuthState(authState: LoginType, type: RefreshType) = when (authState) {
        LoginType.PNR -> refreshTripsForPnrs()
        LoginType.PROFILE -> when {
            featureConfig.featureB && type == RefreshType.SOFT -> {
                // The tracking event fires when the Completable is built, not when it is
                // subscribed.
                technicalTracker.onEvent(TrackingEvent.SyncSelectiveRefreshEvent)
                refreshTripsForPnrsWithFallback().trace(SelectiveUpcomingSync)
            }
            else -> {
                technicalTracker.onEvent(TrackingEvent.SyncFullRefreshEvent)
                refreshTripsForProfile().trace(FullProfileSync)
            }
        }
        else -> Completable.complete()
    }

    private fun refreshTripsForPnrs() = refreshTripsForPnrsInteractor.fetchSyncTrips().flatMapCompletable { (trips, errors) ->
        documentIssuedLogger.processTrips(trips)
        handleTripsInteractor.syncTrips(trips, errors)
    }

    private fun refreshTripsForProfile() = refreshTripsForProfileInteractor.fetchTripsWithErrors().flatMapCompletable { (trips, errors) ->
        documentIssuedLogger.processTrips(trips)
        when {
            // mergeArray runs both at once. Saving trip summaries ignores its own errors, so only
            // the trip sync can fail the merge.
            featureConfig.featureB -> Completable.mergeArray(
                handleTripsInteractor.syncTripsWithDeletions(trips, errors),
                pnrAuthenticator.saveAll(tripsToGardaVanDataMapper.toTripSummaries(trips)).onErrorComplete()
            )
            else -> handleTripsInteractor.syncTripsWithDeletions(trips, errors)
        }
    }

    private fun refreshTripsForPnrsWithFallback() = refreshTripsForPnrsInteractor.fetchUpcomingTrips()
        .flatMapCompletable { (trips, errors) ->
            documentIssuedLogger.processTrips(trips)
            handleTripsInteractor.syncTrips(trips, errors)
        }
        .onErrorResumeNext {
            when (it) {
                is GetGardaVanDataToSynchronizeInteractorImpl.NoUpcomingPnrsToSynchronize -> refreshTripsForProfile()
                else -> Completable.error(it)
            }
        }
}

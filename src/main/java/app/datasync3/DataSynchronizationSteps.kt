package app.datasync3

import airport.filter.AirportDataRefreshInteractor
import app.bound.GetItemsUseCase
import app.boardingpass.refresh.RefreshLanleLorForAuthStateInteractor
import app.obriza.CalteVioSyncCoordinator
import app.solnotia.PnrSynchronizationUseCase
import auth.session.LoginType
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class DataSynchronizationSteps(
    private val mdsRefreshInteractor: AirportDataRefreshInteractor,
    private val findAndMarkOutdatedTripsInteractor: OutdatedTripMarker,
    private val migrateBookingServiceInteractor: PnrSynchronizationUseCase,
    private val refreshTripsAndSubscribeInteractor: AuthStateTripsRefresher,
    private val refreshLanleLorInteractor: RefreshLanleLorForAuthStateInteractor,
    private val refreshCalteVioInteractor: CalteVioSyncCoordinator,
    private val messageCenterLoadNetworkMessagesInteractor: GetItemsUseCase
) {

    /* Pre-fetches MDS. */
    private fun refreshMds(): Completable {
        // Errors are swallowed so a failed MDS prefetch never fails the merged sync in
        // synchronize.
        return mdsRefreshInteractor.refresh().onErrorComplete()
    }

    private fun findAndMarkOutdatedTrips(): Completable {
        return findAndMarkOutdatedTripsInteractor.markOutdatedTrips().onErrorComplete()
    }

    private fun migrateBookingService(authState: LoginType): Completable {
        return migrateBookingServiceInteractor.synchronize(authState).onErrorComplete()
    }

    private fun refreshTripsAndSubscribe(
        authState: LoginType,
        type: RefreshType
    ): Completable {
        // Unlike the other steps, errors here are not swallowed, so they reach handleError,
        // including TokenInvalidatedException.
        return refreshTripsAndSubscribeInteractor.refreshTrips(authState, type)
    }

    private fun refreshLanleLor(authState: LoginType): Completable =
        refreshLanleLorInteractor.refresh(authState).onErrorComplete()

    /**
     * Refreshes message center, boarding passes and onboard menu; errors of each step are ignored.
     */
    private fun runFallbackSteps(authState: LoginType): Completable {
        // Runs all three at once. Each step already swallows its own errors, so this always
        // completes.
        return Completable.mergeArrayDelayError(
            refreshMessageCenter(),
            refreshLanleLor(authState),
            refreshCalteVio()
        )
    }

    /**
     * Error handler for synchronization steps. It will call `runFallbackSteps` unless TokenInvalidatedException
     * exists. If it exist, it will just error out.
     */
    private fun handleError(throwable: Throwable, authState: LoginType): Completable {
        // if is TokenInvalidatedException, perform nothing and just proceed with error
        return if (throwable is TokenInvalidatedException) {
            // An invalidated token skips the fallback refreshes entirely.
            Completable.error(throwable)
        } else {
            // Fallback refreshes run first, then the original error is re-emitted so the caller
            // still sees the failure.
            runFallbackSteps(authState).andThen(Completable.error(throwable))
        }
    }

    /**
     * Runs each of the following subtasks:
     * - find and mark outdated trips
     * - get booking service
     * - refresh trips with user credentials
     * If any of the aforementioned methods will fail, it will call `handleError`
     */
    private fun runSynchronizationSteps(
        authState: LoginType,
        type: RefreshType
    ): Completable {
        // The first two steps swallow their errors, so only a trip refresh failure triggers
        // handleError. Fallback steps run exactly once: on success through the trailing andThen,
        // on a non-token error inside handleError, whose re-emitted error skips the trailing
        // andThen.
        return findAndMarkOutdatedTrips()
            .andThen(migrateBookingService(authState))
            .andThen(refreshTripsAndSubscribe(authState, type))
            .onErrorResumeNext { handleError(it, authState) }
            .andThen(runFallbackSteps(authState))
    }

    private fun refreshMessageCenter(): Completable {
        // Wraps the suspending call as a Completable, and its failures are ignored.
        return rxCompletable { messageCenterLoadNetworkMessagesInteractor.get() }.onErrorComplete()
    }

    private fun refreshCalteVio(): Completable {
        return refreshCalteVioInteractor.syncCalteVio().onErrorComplete()
    }

    /**
     * Prepares the execution of whole flow.
     */
    fun synchronize(
        authState: LoginType,
        type: RefreshType
    ): Completable {

        // MDS runs in parallel with the sync steps. Delaying errors lets MDS finish before a sync
        // error is delivered.
        return Completable.mergeArrayDelayError(
            refreshMds(),
            runSynchronizationSteps(
                authState,
                type
            )
        )
    }
}

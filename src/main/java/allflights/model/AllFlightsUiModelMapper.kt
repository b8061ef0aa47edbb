/*
 * Builds one AllFlightsUiModel from a sync state, the upcoming and recent bounds, and the stored
 * PNR records. toUiModel picks the error, refreshing or idle path by the SyncState subtype. In
 * each path, PNR records that no bound refers to become skeleton cards. Every path, and also the
 * empty, loading and bounds-only builders, ends in buildUiModel, which maps the cards and adds the
 * login flag and trips info.
 */
package allflights.model

import advertising.ShouldShowAdvertisingOfferBoxInteractor
import app.auth.AuthStateProvider
import app.booking.addflight.AddFlightButtonUiModel
import app.booking.addflight.AddFlightButtonUiModelMapper
import app.booking.ui.UpcomingFlightCardUiModelMapper
import app.flights.recent.RecentFlightCardUiModelMapper
import app.sync.SyncState
import app.trip3.QuabeVel
import app.trips.TripsInfoUiModelMapper
import gardavan.GardaVanData
import birthday.BirthdayBannerInteractor
import pnr.skeleton.PnrSkeletonCardMapper
import pnr.skeleton.PnrSkeletonCardUiModel

class AllFlightsUiModelMapper(
    private val upcomingFlightCardUiModelMapper: UpcomingFlightCardUiModelMapper,
    private val recentFlightCardUiModelMapper: RecentFlightCardUiModelMapper,
    private val addFlightButtonUiModelMapper: AddFlightButtonUiModelMapper,
    private val pnrSkeletonCardUiModelMapper: PnrSkeletonCardMapper,
    private val allFlightsErrorPnrsMapper: PnrErrorMapper,
    private val pnrsWithoutBookingsFinder: PnrsWithoutBookingsFinder,
    private val authStateProvider: AuthStateProvider,
    private val tripsInfoUiModelMapper: TripsInfoUiModelMapper,
    private val shouldShowAdvertisingOfferBoxInteractor: ShouldShowAdvertisingOfferBoxInteractor,
    private val canMarkFlightWithBirthdayBannerInteractor: BirthdayBannerInteractor,
) {

    /**
     * The when has no else branch, so it compiles only while these three cases cover SyncState; a
     * new subtype needs its own branch here.
     */
    fun toUiModel(
        syncState: SyncState,
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
        pnrs: List<GardaVanData>
    ): AllFlightsUiModel = when (syncState) {
        is SyncState.ErrorSyncState -> fromError(
            syncState.throwable,
            upcomingBounds,
            recentBounds,
            pnrs
        )
        is SyncState.InProgressSyncState -> fromRefreshing(
            upcomingBounds,
            recentBounds,
            pnrs
        )
        is SyncState.SuccessSyncState -> fromIdle(
            upcomingBounds,
            recentBounds,
            pnrs
        )
    }

    /**
     * No flights and no skeletons, with loading left false; only the advertising box is still
     * decided by the interactor.
     */
    fun emptyUiModel(): AllFlightsUiModel =
        buildUiModel(
            upcomingBounds = listOf(),
            recentBounds = listOf(),
            pnrSkeletonFlights = listOf(),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(false),
            showAdvertisingOfferBox = shouldShowAdvertisingOfferBoxInteractor(),
        )

    /**
     * Leaves showAdvertisingOfferBox at its false default, so the box stays hidden while loading.
     */
    fun loadingUiModel(): AllFlightsUiModel =
        buildUiModel(
            upcomingBounds = listOf(),
            recentBounds = listOf(),
            loading = true,
            pnrSkeletonFlights = listOf(),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(false),
        )

    /**
     * Has no PNR records, so there are no skeletons, and only upcoming bounds, not recent ones,
     * enable the add-flight button's state.
     */
    fun fromBounds(
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
    ): AllFlightsUiModel =
        buildUiModel(
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = listOf(),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(upcomingBounds.isNotEmpty()),
            showAdvertisingOfferBox = shouldShowAdvertisingOfferBoxInteractor(),
        )

    /**
     * Error PNRs come from PnrErrorMapper; for an HttpException every unmatched booking code is
     * flagged, so all skeleton cards show as failed. The advertising box is always hidden here.
     */
    private fun fromError(
        throwable: Throwable,
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
        pnrs: List<GardaVanData>
    ): AllFlightsUiModel {
        // Computed here only for the error mapper; buildPnrSkeletons works out the same list again
        // for the cards.
        val pnrAndBoundKeys = pnrsWithoutBookingsFinder.collectPnrAndBoundKeys(
            pnrs,
            upcomingBounds,
            recentBounds
        )
        return buildUiModel(
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = buildPnrSkeletons(
                upcomingBounds,
                recentBounds,
                pnrs,
                allFlightsErrorPnrsMapper.pnrsFromError(throwable, pnrAndBoundKeys)
            ),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(
                upcomingBounds.isNotEmpty() || pnrs.isNotEmpty()
            ),
            showAdvertisingOfferBox = false,
        )
    }

    /**
     * Shows loading only while some PNR record still lacks a bound. For example, pnrs [A, B] with
     * bounds whose tripPnr is A give keys [B], so loading is true; if every record is matched,
     * loading is false even though a sync is running.
     */
    private fun fromRefreshing(
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
        pnrs: List<GardaVanData>
    ): AllFlightsUiModel {
        val pnrAndBoundKeys = pnrsWithoutBookingsFinder.collectPnrAndBoundKeys(
            pnrs,
            upcomingBounds,
            recentBounds
        )
        return buildUiModel(
            loading = pnrAndBoundKeys.isNotEmpty(),
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = buildPnrSkeletons(upcomingBounds, recentBounds, pnrs, listOf()),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(
                upcomingBounds.isNotEmpty() || pnrs.isNotEmpty()
            ),
            showAdvertisingOfferBox = false,
        )
    }

    /**
     * Success path: skeletons get no error PNRs and the advertising box follows the interactor.
     */
    private fun fromIdle(
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
        pnrs: List<GardaVanData>
    ): AllFlightsUiModel =
        buildUiModel(
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = buildPnrSkeletons(upcomingBounds, recentBounds, pnrs, listOf()),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(
                upcomingBounds.isNotEmpty() || pnrs.isNotEmpty()
            ),
            showAdvertisingOfferBox = shouldShowAdvertisingOfferBoxInteractor(),
        )

    /**
     * Skeleton keys are the booking codes that no upcoming or recent bound matches; pnrsWithErrors
     * is passed through so the card mapper can mark those keys as failed.
     */
    private fun buildPnrSkeletons(
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
        pnrs: List<GardaVanData>,
        pnrsWithErrors: List<String>,
    ): List<PnrSkeletonCardUiModel> {
        val pnrKeys = pnrsWithoutBookingsFinder.collectPnrAndBoundKeys(
            pnrs,
            upcomingBounds,
            recentBounds,
        )
        return pnrSkeletonCardUiModelMapper.mapToUiModels(pnrKeys, pnrsWithErrors)
    }

    /**
     * Defaults keep loading and the advertising box off unless a caller passes true.
     */
    private fun buildUiModel(
        loading: Boolean = false,
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
        pnrSkeletonFlights: List<PnrSkeletonCardUiModel>,
        addFlightButtonUiModel: AddFlightButtonUiModel,
        showAdvertisingOfferBox: Boolean = false,
    ): AllFlightsUiModel {
        // Upcoming cards are mapped first because their count feeds the trips info below; the
        // birthday interactor is queried on every build.
        val upcomingFlights = upcomingFlightCardUiModelMapper.toCardUiModels(upcomingBounds, canMarkFlightWithBirthdayBannerInteractor())
        // Trips info counts upcoming cards plus skeletons and leaves recent flights out, e.g. 2
        // upcoming and 1 skeleton give 3. The login button shows whenever the auth provider
        // reports no profile.
        return AllFlightsUiModel(
            loading = loading,
            upcomingFlights = upcomingFlights,
            recentFlights = recentFlightCardUiModelMapper.mapRecentBounds(recentBounds),
            pnrSkeletonFlights = pnrSkeletonFlights,
            addFlightButtonUiModel = addFlightButtonUiModel,
            showLoginButton = isLoggedOut(),
            tripsUiModel = tripsInfoUiModelMapper.createTripsInfo(
                upcomingFlights.size + pnrSkeletonFlights.size
            ),
            showAdvertisingOfferBox = showAdvertisingOfferBox,
        )
    }

    private fun isLoggedOut(): Boolean = authStateProvider.isProfile().not()
}

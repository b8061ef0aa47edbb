package allflights

import logging.Logger2
import viewmodel.BaseViewModel
import androidx.lifecycle.F_2
import androidx.lifecycle.K_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.i0
import fx.i
import ix.E
import ix.O_2
import ix.Q
import ix.G_2
import ix.z_2
import app.auth.AuthStateProvider
import app.bounds.BoundsStore
import app.calendar.share.CalendarEvent
import app.calendar.share.CalendarEventMapper
import app.calendar.share.ShareSource
import app.checkin.callbacks.BoundsListener
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.mellarix.BoundFlightPicker
import app.draralio.ShareItemMapper
import app.anomaly2.AnomalyAcknowledgementStore
import app.logging3.CrashReporter
import app.notification.data.NotificationChannelChecker
import app.pnr2.RecentPnrSaver
import app.gardavio.GardaVioBannerId
import app.share.ShareTextItem
import app.sync.BookingSyncInProgressChecker
import app.sync.GetBookingSyncStateInteractor
import app.sync.SyncState
import app.trip.insert.TripInsertInfoStore
import app.trip3.QuabeVel
import allflights.model.AllFlightsUiModel
import allflights.model.AllFlightsUiModelMapper
import gardavan.GardaVanDataSource
import auth.session.LoginType
import booking.BookingStatusResolver
import navigation.NavigationGuard
import refresh.TriggerRefreshInteractor
import livedata.filterNonNull
import mx.g_2
import io.reactivex.rxjava3.core.Flowable

class AllFlightsViewModel(
    private val authStateProvider: AuthStateProvider,
    getBoundsInteractor: BoundsStore,
    getBookingSyncStateInteractor: GetBookingSyncStateInteractor,
    private val allFlightsUiModelMapper: AllFlightsUiModelMapper,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val calendarEventFactory: CalendarEventMapper,
    private val shareItemFactory: ShareItemMapper,
    private val checkInNotificationScheduler: BoundsListener,
    private val coreSchedulers: DispatcherProvider,
    private val anomalyFlightSelector: BoundFlightPicker,
    private val removePnrInteractor: RecentPnrSaver,
    private val gardaVanDataProvider: GardaVanDataSource,
    private val anomalyAcknowledgementInteractor: AnomalyAcknowledgementStore,
    private val anomalyProvider: BookingStatusResolver,
    private val tripInsertInfoStore: TripInsertInfoStore,
    private val areNotificationsEnabledChecker: NotificationChannelChecker,
    private val isInitialBookingSyncInProgressInteractor: BookingSyncInProgressChecker,
    private val isOnboardingDoneInteractor: NavigationGuard
) : BaseViewModel(), ShareSource {

    private val tabIndexState = Q.a(0)
    private val tabIndexFlow: O_2<Int> = tabIndexState

    private val reselectChannel: z_2<Unit> = G_2.b(0, 0)
    private val reselectFlow: E<Unit> = reselectChannel

    private val authStateFlow: ix.f<Boolean> =
        ix.h_2.o(
            ix.h_2.q(
                g_2.a(
                    authStateProvider.isAuthenticatedFlow
                ),
                1
            )
        )

    /**
     * Shared cache for findBoundById, filterBoundsByPnr and the share and calendar converters. It
     * is refilled in place by replaceBounds, so it holds the first list followed by the second.
     * When a groupCode appears twice, firstOrNull returns the entry from the first list.
     */
    private var bounds: MutableList<QuabeVel> = ArrayList()

    private var upcomingBoundsFlow: Flowable<List<QuabeVel>> =
        getBoundsInteractor.observeAllBounds()
            .f0(emptyList())

    private var recentBoundsFlow: Flowable<List<QuabeVel>> =
        getBoundsInteractor.observeFilteredBounds()
            .f0(emptyList())

    private var allBoundsFlow: Flowable<List<QuabeVel>> =
        getBoundsInteractor.observeBoundsByFilter()
            .f0(emptyList())

    private var bookingSyncState: Flowable<SyncState> =
        getBookingSyncStateInteractor.observeDistinctBookingState()

    private val boundIdSubject = K_2<String>()
    private val pnrLiveData: LiveData<String> = filterNonNull(boundIdSubject)

    private val notProfileLiveData: LiveData<Boolean> =
        F_2.a(
            authStateProvider.authStateFlow
                .f0(LoginType.UNAUTHENTICATED)
                .S { it != LoginType.PROFILE }
        )

    private var cachedUiModel: AllFlightsUiModel? = null

    private var navigationEventsSubject = K_2<PublishEvent<Unit>>()

    private var uiModelSource: Flowable<AllFlightsUiModel> =
        authStateProvider.authStateFlow
            .t0 { authState -> selectUiModelSource(authState) }
            .f0(allFlightsUiModelMapper.emptyUiModel())
            .r0(coreSchedulers.computation())
            .m()

    private val uiModelLiveData: LiveData<AllFlightsUiModel> =
        F_2.a(uiModelSource)

    private var isRefreshing: Boolean = false

    private var scrollIndex: Int = 0

    private var scrollOffset: Int = 0

    private val navigationEvents: LiveData<PublishEvent<Unit>> = navigationEventsSubject

    private var pendingScrollIndex: Int = 0

    private var pendingScrollOffset: Int = 0

    init {
        // Go back to the first tab whenever the authentication state changes after its initial value.
        i.d(i0.a(this)) {
            authStateFlow.a { selectTab(0) }
        }

        // Each upcoming bound becomes a banner id. Empty id lists are dropped, so
        // clearAcknowledgementsExcept never receives an empty list, and acknowledgements stay as
        // they are when there are no upcoming bounds.
        subscribeTo(
            upcomingBoundsFlow
                .S { bounds ->
                    bounds
                        .map { bound ->
                            GardaVioBannerId(
                                bound,
                                anomalyProvider
                            ).toString()
                        }
                }
                .m()
                .z { ids -> ids.isNotEmpty() }
                .m0 { bannerIds ->
                    acknowledgeAnomalies(bannerIds)
                }
        )

        subscribeTo(
            tripInsertInfoStore.flowable
                .z { inserted -> inserted }
                .W(coreSchedulers.mainThread())
                .n0({
                    navigationEventsSubject.o(PublishEvent(Unit))
                }, { e -> CrashReporter.log(e.toString()) })
        )
    }

    fun selectTab(tabIndex: Int) {
        tabIndexState.value = tabIndex
    }

    private fun acknowledgeAnomalies(bannerIds: List<String>) {
        // On failure the banner ids are logged, not the error itself.
        subscribeTo(
            anomalyAcknowledgementInteractor.clearAcknowledgementsExcept(bannerIds)
                .J(
                    { doNothing() },
                    { CrashReporter.log(bannerIds.toString()) }
                )
        )
    }

    private fun doNothing() {}

    private fun onPnrRemoved() {}

    private fun onRefreshed() {}

    private val shareConverter: (String) -> ShareTextItem? = { boundId ->
        findShareItemForBound(boundId)
    }

    /**
     * An unknown boundId, or a bound with null flightBookings, yields an empty list rather than
     * null.
     */
    private val calendarEventConverter: suspend (String) -> List<CalendarEvent> = { boundId ->
        bounds.firstOrNull { bound -> bound.groupCode == boundId }
            ?.let { bound ->
                bound.flightBookings?.map { booking ->
                    calendarEventFactory.toCalendarEvent(booking)
                }
            }.orEmpty()
    }

    override fun getShareConverter(): (String) -> ShareTextItem? = shareConverter

    override fun getCalendarEventConverter(): suspend (String) -> List<CalendarEvent> =
        calendarEventConverter

    /**
     * Returns null when no cached bound has this groupCode.
     */
    private fun findShareItemForBound(boundId: String): ShareTextItem? =
        bounds
            .firstOrNull { bound -> bound.groupCode == boundId }
            ?.let { bound -> shareItemFactory.toShareItem(bound.flightBookings) }

    /**
     * The when covers every LoginType value, so a new value needs its own branch here.
     */
    private fun selectUiModelSource(authState: LoginType): Flowable<AllFlightsUiModel> =
        when (authState) {
            LoginType.UNAUTHENTICATED -> unauthenticatedUiModelFlow()
            LoginType.PROFILE -> profileUiModelFlow()
            LoginType.PNR -> pnrUiModelFlow()
        }

    private fun hasNotificationsEnabled(): Boolean =
        areNotificationsEnabledChecker.canShowNotifications()

    private fun isOnboardingIncomplete(): Boolean =
        !isOnboardingDoneInteractor.isNavigationBlocked()

    /**
     * This runs for its side effects. Check-in is scheduled from the first list only, and the
     * cache is replaced with both lists. The model comes back unchanged.
     */
    private fun applyBounds(
        allFlightsUiModel: AllFlightsUiModel,
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>
    ): AllFlightsUiModel {
        scheduleCheckIn(upcomingBounds)
        replaceBounds(upcomingBounds, recentBounds)
        return allFlightsUiModel
    }

    /**
     * The first combined source is recentBoundsFlow, which applyBounds treats as upcoming.
     * allBoundsFlow is passed as recent.
     */
    private fun pnrUiModelFlow(): Flowable<AllFlightsUiModel> =
        bookingSyncState
            .t0 { syncState ->
                Flowable.g(
                    recentBoundsFlow,
                    allBoundsFlow,
                    gardaVanDataProvider.getAllAuthPnrs()
                ) { upcoming, recent, pnrs ->
                    val baseModel = allFlightsUiModelMapper.toUiModel(syncState, upcoming, recent, pnrs)
                    applyBounds(baseModel, upcoming, recent)
                }.m()
            }

    private fun profileUiModelFlow(): Flowable<AllFlightsUiModel> =
        bookingSyncState
            .t0 { syncState ->
                if (syncState.isSyncing()) {
                    // While syncing, only the loading model is emitted and applyBounds is not
                    // called, so the bounds cache keeps its previous contents.
                    Flowable.R(allFlightsUiModelMapper.loadingUiModel())
                } else {
                    Flowable.f(
                        recentBoundsFlow,
                        allBoundsFlow
                    ) { upcoming, past ->
                        val baseModel = allFlightsUiModelMapper.buildUiModel(upcoming, past)
                        applyBounds(baseModel, upcoming, past)
                    }.m()
                }
            }

    /**
     * The bounds cache is not cleared on this path. replaceBounds is only reached through
     * applyBounds.
     */
    private fun unauthenticatedUiModelFlow(): Flowable<AllFlightsUiModel> =
        Flowable.R(allFlightsUiModelMapper.emptyUiModel())

    private fun replaceBounds(
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>
    ): MutableList<QuabeVel> {
        // The list is cleared and refilled rather than reassigned, so readers holding this same
        // list see the new contents.
        val list = bounds
        list.clear()
        list.addAll(upcomingBounds)
        list.addAll(recentBounds)
        return list
    }

    fun onBottomNavReselected() {
        i.d(i0.a(this)) {
            reselectChannel.b(Unit)
        }
    }

    fun resetTabIndex() {
        tabIndexState.value = 0
    }

    fun clearTripInsertInfo() {
        tripInsertInfoStore.clearInsertDetected()
    }

    fun removePnr(pnr: String) {
        // A single PNR is passed as a one-element list. The result is handled on the main thread
        // and errors are only logged.
        subscribeTo(
            removePnrInteractor.saveRecentPnrs(listOf(pnr))
                .D(coreSchedulers.mainThread())
                .J(
                    { onPnrRemoved() },
                    { e -> CrashReporter.log(e.toString()) }
                )
        )
    }

    fun softTriggerRefresh() {
        Logger2.info("AllFlights softTriggerRefresh")
        subscribeTo(
            triggerRefreshInteractor.trigger()
                .J(
                    { onRefreshed() },
                    { e -> CrashReporter.log(e.toString()) }
                )
        )
    }

    /**
     * Returns an empty list when no cached bound has this tripPnr. Order follows the cache, with
     * the first list ahead of the second.
     */
    fun filterBoundsByPnr(pnr: String): List<QuabeVel> =
        bounds.filter { bound -> bound.tripPnr == pnr }

    fun getTabIndexFlow(): O_2<Int> = tabIndexFlow

    fun getUiModelLiveData(): LiveData<AllFlightsUiModel> = uiModelLiveData

    /**
     * The order of checks matters: a running initial sync wins over the unauthenticated state.
     * Because cachedUiModel can be null, a loading model is shown instead.
     */
    fun currentUiModel(): AllFlightsUiModel =
        when {
            isInitialBookingSyncInProgressInteractor.isBookingSyncing() -> allFlightsUiModelMapper.loadingUiModel()
            authStateProvider.isUnauthenticated() -> allFlightsUiModelMapper.emptyUiModel()
            else -> cachedUiModel ?: allFlightsUiModelMapper.loadingUiModel()
        }

    fun findBoundById(boundId: String): QuabeVel? =
        bounds.firstOrNull { bound -> bound.groupCode == boundId }

    fun getPnrLiveData(): LiveData<String> = pnrLiveData

    fun scheduleCheckIn(upcomingBounds: List<QuabeVel>) {
        checkInNotificationScheduler.onBoundsLoaded(upcomingBounds)
    }

    fun getNavigationEvents(): LiveData<PublishEvent<Unit>> = navigationEvents

    fun getPendingScrollIndex(): Int = pendingScrollIndex

    fun getPendingScrollOffset(): Int = pendingScrollOffset

    fun getReselectFlow(): E<Unit> = reselectFlow

    /**
     * True only when not refreshing, the navigation guard reports navigation blocked, and
     * notifications cannot be shown. This follows from isOnboardingIncomplete negating
     * isNavigationBlocked.
     */
    fun isReadyToShow(): Boolean =
        !isRefreshing && !isOnboardingIncomplete() && !hasNotificationsEnabled()

    fun getNotProfileLiveData(): LiveData<Boolean> = notProfileLiveData

    fun getScrollIndex(): Int = scrollIndex

    fun getScrollOffset(): Int = scrollOffset

    fun setRefreshing(value: Boolean) {
        this.isRefreshing = value
    }

    fun setPendingScrollIndex(value: Int) {
        this.pendingScrollIndex = value
    }

    fun setPendingScrollOffset(value: Int) {
        this.pendingScrollOffset = value
    }

    fun setScrollIndex(value: Int) {
        this.scrollIndex = value
    }

    fun setScrollOffset(value: Int) {
        this.scrollOffset = value
    }
}

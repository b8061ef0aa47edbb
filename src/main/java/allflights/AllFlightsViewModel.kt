/*
 * Builds the flights screen's UI model from the login state: an Rx chain switches on each
 * LoginType to its own source, caches every model it emits for currentUiModel, and exposes the
 * models as LiveData. For profile and PNR logins, applyBounds hands each pair of bound lists to
 * the check-in listener and rebuilds the shared bounds list that the lookup, share and calendar
 * methods read. The init block sets up side work: going back to tab 0 after auth changes, clearing
 * anomaly acknowledgements outside the current banner ids, and posting a navigation event when a
 * trip insert is reported. Tab, reselect and scroll values are plain state that the screen sets
 * and reads back.
 */
package allflights

import logging.Logger2
import viewmodel.BaseViewModel
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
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
import app.livedata.filterNonNull
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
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

    /**
     * Starts at 0. selectTab and resetTabIndex write it, and the init collector sets it back to 0
     * after each auth change.
     */
    private val tabIndexState = MutableStateFlow(0)
    private val tabIndexFlow: StateFlow<Int> = tabIndexState

    /**
     * With no replay and no extra buffer, emit suspends until every current collector has taken
     * the value, and a reselect sent while no one collects is lost.
     */
    private val reselectChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 0)
    private val reselectFlow: SharedFlow<Unit> = reselectChannel

    /**
     * drop(1) skips the first value of the converted publisher, so only later changes reach the
     * init collector. distinctUntilChanged stops a repeated value from resetting the tab again.
     */
    private val authStateFlow: Flow<Boolean> =
        (
            (
                (
                    authStateProvider.isAuthenticatedFlow
                ).asFlow()
                .drop(1)
            )
        ).distinctUntilChanged()

    /**
     * Shared cache for findBoundById, filterBoundsByPnr and the share and calendar converters. It
     * is replaced by replaceBounds, so it holds the first list followed by the second.
     * When a groupCode appears twice, firstOrNull returns the entry from the first list.
     */
    @Volatile
    private var bounds: MutableList<QuabeVel> = ArrayList()

    /**
     * onErrorReturnItem replaces an error with one empty list and then completes, so after an
     * error this source emits nothing more. The same holds for the two sources below.
     */
    private var upcomingBoundsFlow: Flowable<List<QuabeVel>> =
        getBoundsInteractor.observeAllBounds()
            .onErrorReturnItem(emptyList())

    /**
     * Both combineLatest calls take this as their first source, bound to the lambda parameter
     * named upcoming.
     */
    private var recentBoundsFlow: Flowable<List<QuabeVel>> =
        getBoundsInteractor.observeFilteredBounds()
            .onErrorReturnItem(emptyList())

    /**
     * Second combineLatest source, bound to recent in the PNR chain and to past in the profile
     * chain.
     */
    private var allBoundsFlow: Flowable<List<QuabeVel>> =
        getBoundsInteractor.observeBoundsByFilter()
            .onErrorReturnItem(emptyList())

    /**
     * Each new SyncState restarts the profile or PNR chain through switchMap, and the previous
     * inner combination is dropped.
     */
    private var bookingSyncState: Flowable<SyncState> =
        getBookingSyncStateInteractor.observeDistinctBookingState()

    private val boundIdSubject = MutableLiveData<String>()
    private val pnrLiveData: LiveData<String> = boundIdSubject.filterNonNull()

    /**
     * An auth error maps to UNAUTHENTICATED, which gives true. The value is false only for
     * PROFILE.
     */
    private val notProfileLiveData: LiveData<Boolean> =
        (
            authStateProvider.authStateFlow
                .onErrorReturnItem(LoginType.UNAUTHENTICATED)
                .map { it != LoginType.PROFILE }
        ).toLiveData()

    /**
     * Written in uiModelSource's doOnNext on the Rx emitting thread and read by currentUiModel on
     * the caller's thread, hence volatile.
     */
    @Volatile
    private var cachedUiModel: AllFlightsUiModel? = null

    private var navigationEventsSubject = MutableLiveData<PublishEvent<Unit>>()

    /**
     * Each auth state replaces the previous inner source; for example, PROFILE then PNR moves from
     * the profile chain to the PNR chain. An error anywhere gives the empty model and then ends
     * the stream. Equal models are dropped before caching.
     */
    private var uiModelSource: Flowable<AllFlightsUiModel> =
        authStateProvider.authStateFlow
            .switchMap { authState -> selectUiModelSource(authState) }
            .onErrorReturnItem(allFlightsUiModelMapper.emptyUiModel())
            .subscribeOn(coreSchedulers.computation())
            .distinctUntilChanged()
            .doOnNext { model -> cachedUiModel = model }

    /**
     * toLiveData subscribes only while this LiveData has active observers, so cachedUiModel and
     * the bounds cache change only while the screen observes it.
     */
    private val uiModelLiveData: LiveData<AllFlightsUiModel> =
        uiModelSource.toLiveData()

    /**
     * Only setRefreshing writes this, and only isReadyToShow reads it.
     */
    private var isRefreshing: Boolean = false

    /** Messages for the screen to show as toasts; nothing in this view model posts one yet. */
    val toastMessages: LiveData<String> = MutableLiveData()

    private var scrollIndex: Int = 0

    private var scrollOffset: Int = 0

    private val navigationEvents: LiveData<PublishEvent<Unit>> = navigationEventsSubject

    private var pendingScrollIndex: Int = 0

    private var pendingScrollOffset: Int = 0

    init {
        // Go back to the first tab whenever the authentication state changes after its initial value.
        viewModelScope.launch {
            authStateFlow.collect { selectTab(0) }
        }

        // Builds one id per upcoming bound. An id list equal to the last one is skipped, and so is
        // an empty one. For example, [A,B] then [A,B] clears acknowledgements once, and a later []
        // clears nothing.
        subscribeTo(
            upcomingBoundsFlow
                .map { bounds ->
                    bounds
                        .map { bound ->
                            GardaVioBannerId(
                                bound,
                                anomalyProvider
                            ).toString()
                        }
                }
                .distinctUntilChanged()
                .filter { ids -> ids.isNotEmpty() }
                .subscribe { bannerIds ->
                    acknowledgeAnomalies(bannerIds)
                }
        )

        // Only true values pass. observeOn moves delivery to the main thread because setValue must
        // run there.
        subscribeTo(
            tripInsertInfoStore.flowable
                .filter { inserted -> inserted }
                .observeOn(coreSchedulers.mainThread())
                .subscribe({
                    navigationEventsSubject.setValue(PublishEvent(Unit))
                }, { e -> CrashReporter.log(e.toString()) })
        )
    }

    /**
     * Stored as given, with no range check. StateFlow ignores a write equal to the current value,
     * so collectors see no repeat.
     */
    fun selectTab(tabIndex: Int) {
        tabIndexState.value = tabIndex
    }

    private fun acknowledgeAnomalies(bannerIds: List<String>) {
        // Each call adds a new subscription. On failure the id list is logged, not the error.
        subscribeTo(
            anomalyAcknowledgementInteractor.clearAcknowledgementsExcept(bannerIds)
                .subscribe(
                    { doNothing() },
                    { CrashReporter.log(bannerIds.toString()) }
                )
        )
    }

    private fun doNothing() {}

    private fun onPnrRemoved() {}

    private fun onRefreshed() {}

    /**
     * Returns null when no cached bound has a matching groupCode.
     */
    override val shareConverter: (String) -> ShareTextItem? = { boundId ->
        findShareItemForBound(boundId)
    }

    /**
     * Uses the first bound whose groupCode matches and makes one CalendarEvent per booking. It
     * returns an empty list when nothing matches or when flightBookings is null.
     */
    override val calendarEventConverter: suspend (String) -> List<CalendarEvent> = { boundId ->
        bounds.firstOrNull { bound -> bound.groupCode == boundId }
            ?.let { bound ->
                bound.flightBookings?.map { booking ->
                    calendarEventFactory.toCalendarEvent(booking)
                }
            }.orEmpty()
    }

    /**
     * The bound's flightBookings is passed on even when it is null; that case is left to
     * toShareItem.
     */
    private fun findShareItemForBound(boundId: String): ShareTextItem? =
        bounds
            .firstOrNull { bound -> bound.groupCode == boundId }
            ?.let { bound -> shareItemFactory.toShareItem(bound.flightBookings) }

    /**
     * Used as an expression, this when must cover every LoginType, so a new login type needs a
     * branch here before it compiles.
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
     * Runs inside the combiner, before distinctUntilChanged. Every combined emission therefore
     * reschedules check-in and replaces the bounds cache, even when the model equals the previous
     * one.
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
     * Unlike the profile chain, every sync state, including syncing, combines the three sources.
     * The state itself goes to the mapper. combineLatest emits nothing until each source has
     * emitted once.
     */
    private fun pnrUiModelFlow(): Flowable<AllFlightsUiModel> =
        bookingSyncState
            .switchMap { syncState ->
                Flowable.combineLatest(
                    recentBoundsFlow,
                    allBoundsFlow,
                    gardaVanDataProvider.getAllAuthPnrs()
                ) { upcoming, recent, pnrs ->
                    val baseModel = allFlightsUiModelMapper.toUiModel(syncState, upcoming, recent, pnrs)
                    applyBounds(baseModel, upcoming, recent)
                }.distinctUntilChanged()
            }

    /**
     * While syncing, only the loading model is emitted, so the bounds cache and check-in
     * scheduling stay untouched until syncing ends.
     */
    private fun profileUiModelFlow(): Flowable<AllFlightsUiModel> =
        bookingSyncState
            .switchMap { syncState ->
                if (syncState.isSyncing()) {
                    Flowable.just(allFlightsUiModelMapper.loadingUiModel())
                } else {
                    Flowable.combineLatest(
                        recentBoundsFlow,
                        allBoundsFlow
                    ) { upcoming, past ->
                        val baseModel = allFlightsUiModelMapper.fromBounds(upcoming, past)
                        applyBounds(baseModel, upcoming, past)
                    }.distinctUntilChanged()
                }
            }

    /**
     * Emits once and completes. switchMap keeps this value until the auth state changes.
     */
    private fun unauthenticatedUiModelFlow(): Flowable<AllFlightsUiModel> =
        Flowable.just(allFlightsUiModelMapper.emptyUiModel())

    private fun replaceBounds(
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>
    ): MutableList<QuabeVel> {
        // A new list is filled and then assigned, so readers see either the old or the new
        // contents in full.
        val list: MutableList<QuabeVel> = ArrayList(upcomingBounds)
        list.addAll(recentBounds)
        bounds = list
        return list
    }

    /**
     * emit suspends until collectors take the value, so it runs in viewModelScope instead of
     * blocking the caller.
     */
    fun onBottomNavReselected() {
        viewModelScope.launch {
            reselectChannel.emit(Unit)
        }
    }

    /**
     * Has the same effect as selectTab(0).
     */
    fun resetTabIndex() {
        tabIndexState.value = 0
    }

    fun clearTripInsertInfo() {
        tripInsertInfoStore.clearInsertDetected()
    }

    /**
     * Passes the single PNR as a one-item list to saveRecentPnrs. The result is observed on the
     * main thread, and errors are logged.
     */
    fun removePnr(pnr: String) {
        subscribeTo(
            removePnrInteractor.saveRecentPnrs(listOf(pnr))
                .observeOn(coreSchedulers.mainThread())
                .subscribe(
                    { onPnrRemoved() },
                    { e -> CrashReporter.log(e.toString()) }
                )
        )
    }

    /**
     * Logs the call before subscribing. Success does nothing, and errors go to the crash reporter.
     */
    fun softTriggerRefresh() {
        Logger2.info("AllFlights softTriggerRefresh")
        subscribeTo(
            triggerRefreshInteractor.softRefresh()
                .subscribe(
                    { onRefreshed() },
                    { e -> CrashReporter.log(e.toString()) }
                )
        )
    }

    /**
     * Reads the cache, so it returns an empty list before any profile or PNR model has been built
     * or when no bound matches.
     */
    fun filterBoundsByPnr(pnr: String): List<QuabeVel> =
        bounds.filter { bound -> bound.tripPnr == pnr }

    fun getTabIndexFlow(): StateFlow<Int> = tabIndexFlow

    fun getUiModelLiveData(): LiveData<AllFlightsUiModel> = uiModelLiveData

    /**
     * Checked in order: syncing, then unauthenticated, then the cache. For example, when signed
     * in, not syncing and with nothing cached yet, it returns the loading model.
     */
    fun currentUiModel(): AllFlightsUiModel =
        when {
            isInitialBookingSyncInProgressInteractor.isBookingSyncing() -> allFlightsUiModelMapper.loadingUiModel()
            authStateProvider.isUnauthenticated() -> allFlightsUiModelMapper.emptyUiModel()
            else -> cachedUiModel ?: allFlightsUiModelMapper.loadingUiModel()
        }

    /**
     * Returns the first match, so an upcoming bound wins over a recent one with the same
     * groupCode.
     */
    fun findBoundById(boundId: String): QuabeVel? =
        bounds.firstOrNull { bound -> bound.groupCode == boundId }

    fun getPnrLiveData(): LiveData<String> = pnrLiveData

    /**
     * Public, and also called from applyBounds on each combined emission.
     */
    fun scheduleCheckIn(upcomingBounds: List<QuabeVel>) {
        checkInNotificationScheduler.onBoundsLoaded(upcomingBounds)
    }

    fun getNavigationEvents(): LiveData<PublishEvent<Unit>> = navigationEvents

    fun getPendingScrollIndex(): Int = pendingScrollIndex

    fun getPendingScrollOffset(): Int = pendingScrollOffset

    fun getReselectFlow(): SharedFlow<Unit> = reselectFlow

    /**
     * Since isOnboardingIncomplete negates isNavigationBlocked, this is true only when not
     * refreshing, isNavigationBlocked is true and canShowNotifications is false.
     */
    fun isReadyToShow(): Boolean =
        !isRefreshing && !isOnboardingIncomplete() && !hasNotificationsEnabled()

    fun getNotProfileLiveData(): LiveData<Boolean> = notProfileLiveData

    fun getScrollIndex(): Int = scrollIndex

    fun getScrollOffset(): Int = scrollOffset

    /**
     * Plain setters; nothing here validates the values or triggers other work.
     */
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

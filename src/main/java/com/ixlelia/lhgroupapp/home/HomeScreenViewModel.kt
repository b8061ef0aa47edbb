/*
 * Drives the home screen by turning UI events and background data flows into one immutable
 * HomeState and a stream of side effects. handleUiEvent handles screen events: it emits navigation
 * effects with analytics tracking, forwards widget events to the TaltaRo and TalteRio delegates,
 * or starts data work. Collectors launched on the default dispatcher wrap each flow emission in a
 * HomeInternalEvent, and reduce folds these into HomeState with copy. OnInit, sent from init,
 * starts the profile, message-center and TaltaRo collectors, while the TalteRio and Lannetix
 * collectors start in onUiStateSubscriptionActive. Both delegates are created lazily on
 * viewModelScope and cancelled in onCleared.
 */
package com.ixlelia.lhgroupapp.home

import app.analytics.AddBookingButtonClick
import app.analytics.AnalyticsEvent
import app.analytics.BookFlightButtonClick
import app.analytics.CheckInHomeClick
import app.analytics.HomeScreenNorriNoClick
import app.analytics.ServiceCardDetailsClick
import analytics.TrackingManager
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateProvider
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import config.FeatureConfig
import app.coroutines.DispatcherProvider
import datasync.DataSyncState
import app.norrino.DestinationVideoUrl
import home.talterio.TalteRioMviDelegate
import home.talterio.TalteRioState
import taltaro.TaltaRoMviDelegate
import taltaro.TaltaRoState
import app.lorvato.lannetix.LannetixBadgeState
import app.lorvato.lannetix.LannetixStatusBadgeStateProvider
import home.state.HomeState
import home.state.ServiceCardWidgetUiModel
import banner.BannerEventListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.membership.GetLoyaltyCardInteractor
import app.membership.LastProfileProvider
import app.membership.MembershipStatusFlowInteractor
import app.bound.ObserveBooleanUseCase
import mvi.MviViewModel
import refresh.RefreshSource
import refresh.TriggerRefreshInteractor

/**
 * Collaborators are injected through the constructor. The base class is given the main dispatcher
 * for reducing and the default dispatcher for worker tasks.
 */
class HomeScreenViewModel(
    initStateProvider: InitialStateProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val taltaRoMviDelegateFactory: TaltaRoMviDelegate.Factory,
    private val talteRioMviDelegateFactory: TalteRioMviDelegate.TalteRioMviDelegateFactory,
    private val trackingManager: TrackingManager,
    private val irregTrackingManager: BannerEventListener,
    private val getProfileDataLoyaltyCardInteractor: GetLoyaltyCardInteractor,
    private val getProfileDataMembershipStatusInteractor: MembershipStatusFlowInteractor,
    private val lannetixStatusBadgeStateProvider: LannetixStatusBadgeStateProvider,
    private val areNewMessagesAvailableInteractor: ObserveBooleanUseCase,
    private val authStateProvider: AuthStateProvider,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
) : MviViewModel<HomeState, HomeUiEvent, HomeScreenViewModel.HomeInternalEvent, HomeSideEffect>(
    initStateProvider = initStateProvider,
    reducerDispatcher = dispatcherProvider.main,
    workerDispatcher = dispatcherProvider.defaultDispatcher,
) {

    /**
     * Created on first access, bound to viewModelScope so its coroutines share the ViewModel's
     * lifetime. The first access may come from handleUiEvent, observeTaltaRo or onCleared.
     */
    private val taltaRoMviDelegate by lazy {
        taltaRoMviDelegateFactory.create(viewModelScope = viewModelScope)
    }
    /**
     * Created on first access, like the TaltaRo delegate. It is first used in
     * onUiStateSubscriptionActive or when a TalteRio UI event arrives.
     */
    private val talteRioMviDelegate by lazy {
        talteRioMviDelegateFactory.create5(viewModelScope = viewModelScope)
    }

    init {
        // Data observation is started through the regular event path, as an OnInit event, rather
        // than by calling observeAllData directly.
        sendUiEvent(HomeUiEvent.OnInit)
    }

    override fun handleUiEvent(uiEvent: HomeUiEvent, state: HomeState) {
        when (uiEvent) {
            HomeUiEvent.OnInit -> {
                // Launches three collectors. If OnInit arrived a second time, each would be
                // launched again.
                observeAllData()
            }

            HomeUiEvent.OnNorriNoClicked -> {
                emitEffect(HomeSideEffect.NavigateToNorriNo)
                trackingManager.trackEvent(HomeScreenNorriNoClick)
            }

            HomeUiEvent.OnAddBookingClicked -> {
                // Add booking and check-in share the same auth-based routing. Only the analytics
                // event differs.
                routeByAuthState()
                trackingManager.trackEvent(AddBookingButtonClick)
            }

            HomeUiEvent.OnBookFlightClicked -> {
                emitEffect(HomeSideEffect.NavigateToBookFlight)
                trackingManager.trackEvent(BookFlightButtonClick)
            }

            HomeUiEvent.OnCheckInClicked -> {
                routeByAuthState()
                trackingManager.trackEvent(CheckInHomeClick)
            }

            HomeUiEvent.OnServiceCardDetailsAction -> {
                emitEffect(HomeSideEffect.NavigateToServiceCardDetails)
                trackingManager.trackEvent(ServiceCardDetailsClick)
            }

            HomeUiEvent.OnMessageCenterClicked -> {
                // The current indicator value is handed to the destination, so it knows whether
                // unread messages were flagged when the user left home.
                emitEffect(HomeSideEffect.NavigateToMessageCenter(state.showMessageCenterIndicator))
            }

            HomeUiEvent.OnHelpAndFeedbackClick -> {
                emitEffect(HomeSideEffect.NavigateToHelpAndFeedback)
            }

            is HomeUiEvent.OnTaltaRoUiEvent -> {
                // The delegate receives only its own slice of state. Its resulting state returns
                // asynchronously through the state flow collected in observeTaltaRo, not as a
                // return value here.
                taltaRoMviDelegate.reduce(uiEvent.widgetUiEvent, state.taltaRoState)
            }

            is HomeUiEvent.OnTalteRioUiEvent -> {
                // Mirrors the TaltaRo branch. The updated TalteRio state comes back through the
                // collector started in onUiStateSubscriptionActive.
                talteRioMviDelegate.reduce(
                    uiEvent.uiEvent,
                    state.talteRioState
                )
            }

            HomeUiEvent.OnBrineNorBannerClicked -> {
                emitEffect(HomeSideEffect.NavigateToBrineNor)
            }

            HomeUiEvent.OnDataSyncBannerClosed -> {
                emitEffect(HomeSideEffect.DismissDataSyncBanner)
            }

            HomeUiEvent.OnTechnicalIrregMessageBannerClicked -> {
                // The banner is removed under its key before navigating. The travel banner below
                // uses a different key.
                irregTrackingManager.removeBanner("technicalProblems")
                emitEffect(HomeSideEffect.NavigateToTechnicalIrregMessageUrl)
            }

            HomeUiEvent.OnTravelInfoIrregMessageBannerClicked -> {
                irregTrackingManager.removeBanner("travelIrregularities")
                emitEffect(HomeSideEffect.NavigateToTravelInfoIrregMessageUrl)
            }

            HomeUiEvent.OnTechnicalIrregMessageBannerCollapsed -> {
                emitEffect(HomeSideEffect.CollapseTechnicalIrregMessageBanner)
            }

            HomeUiEvent.OnTravelInfoIrregMessageBannerCollapsed -> {
                emitEffect(HomeSideEffect.CollapseTravelInfoIrregMessageBanner)
            }

            HomeUiEvent.OnPullToRefresh -> {
                runSynchronization()
            }

            is HomeUiEvent.OnAppSyncStateUiEvent -> {
                // Any non-Idle sync state clears the pull-to-refresh spinner. An Idle state leaves
                // isSwipeRefreshLoading as it is. Example: a pull sets it to true, then the next
                // non-Idle state sets it to false.
                if (uiEvent.dataSyncState != DataSyncState.Idle) {
                    sendInternalEvent(HomeInternalEvent.OnPullToRefreshLoadingChange(false))
                }
            }
        }
    }

    /**
     * isProfile true leads to the profile add-booking screen. Otherwise the user is sent to PNR
     * retrieval.
     */
    private fun routeByAuthState() {
        if (authStateProvider.isProfile()) {
            emitEffect(HomeSideEffect.NavigateAddBookingToProfileScreen)
        } else {
            emitEffect(HomeSideEffect.NavigatePnrRetrievalScreen)
        }
    }

    private fun observeAllData() {
        observeProfileData()
        observeMessageCenterData()
        observeTaltaRo()
    }

    private fun observeTaltaRo() {
        // State changes are not applied here. They are wrapped as internal events, so HomeState
        // changes only in reduce. Failures in either collector go to exceptionHandler.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            taltaRoMviDelegate.state.collect { state ->
                sendInternalEvent(HomeInternalEvent.OnTaltaRoStateChanged(state))
            }
        }
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            // Delegate side effects are wrapped in a HomeSideEffect and go out on this ViewModel's
            // effect stream.
            taltaRoMviDelegate.effects.collect { sideEffect ->
                emitEffect(HomeSideEffect.TaltaRoEffect(sideEffect))
            }
        }
    }

    private fun observeMessageCenterData() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            // Each Boolean emission becomes an internal event, so showMessageCenterIndicator
            // follows the interactor's latest value.
            areNewMessagesAvailableInteractor.observe().collect { showMessageCenterIndicator ->
                sendInternalEvent(
                    HomeInternalEvent.OnMessageCenterIndicatorChange(showMessageCenterIndicator)
                )
            }
        }
    }


    private fun observeProfileData() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            // combine emits only after both flows have produced a value, then again on every later
            // emission using the other flow's latest value. Example: card emitted, no status yet,
            // gives nothing; status arrives, gives one OnServiceInfoUpdated; a new card then gives
            // another with the same status. Until then, the values seeded by InitialStateProvider
            // are shown. The terminal collect() only drives the flow, because the lambda sends the
            // event itself.
            getProfileDataLoyaltyCardInteractor.observeLoyaltyCardNumber()
                .combine(getProfileDataMembershipStatusInteractor.observeMembershipStatus()) { cardNumber, membershipStatus ->
                    sendInternalEvent(
                        HomeInternalEvent.OnServiceInfoUpdated(
                            cardNumber = cardNumber,
                            membershipStatus = membershipStatus,
                        )
                    )
                }.collect()
        }
    }

    private fun runSynchronization() {
        // The spinner flag is set before the launch, so the UI shows loading at once. Nothing in
        // this method clears it; only a non-Idle OnAppSyncStateUiEvent does.
        sendInternalEvent(HomeInternalEvent.OnPullToRefreshLoadingChange(true))
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            // Suspends until the Rx3 source returned by prepareForTrigger completes. An error goes
            // to exceptionHandler, and the loading flag stays set.
            triggerRefreshInteractor.prepareForTrigger(RefreshSource.PULL_TO_REFRESH).await()
        }
    }

    override fun reduce(event: HomeInternalEvent, state: HomeState): HomeState {
        // Each branch returns a copy with one field replaced. The only side effect is the tracking
        // call in the TaltaRo branch.
        return when (event) {
            is HomeInternalEvent.OnServiceInfoUpdated -> {
                // A new ServiceCardWidgetUiModel is built from both combined values, replacing the
                // model seeded at startup.
                state.copy(
                    serviceCardWidgetUiModel = ServiceCardWidgetUiModel(
                        cardNumber = event.cardNumber,
                        membershipStatus = event.membershipStatus,
                    )
                )
            }

            is HomeInternalEvent.OnMessageCenterIndicatorChange -> {
                state.copy(showMessageCenterIndicator = event.showMessageCenterIndicator)
            }

            is HomeInternalEvent.OnTaltaRoStateChanged -> {
                // This tracks inside reduce, so every Loaded emission logs ShowTaltaRoInHome
                // again, including repeated ones.
                if (event.state is TaltaRoState.Loaded) {
                    trackingManager.trackEvent(AnalyticsEvent.ShowTaltaRoInHome)
                }
                state.copy(taltaRoState = event.state)
            }

            is HomeInternalEvent.OnTalteRioStateChanged -> {
                state.copy(talteRioState = event.state)
            }

            is HomeInternalEvent.OnPullToRefreshLoadingChange -> {
                state.copy(isSwipeRefreshLoading = event.isLoading)
            }

            is HomeInternalEvent.OnLannetixStatusChange -> {
                state.copy(lannetixStatusBadgeState = event.state)
            }
        }
    }

    override fun onCleared() {
        // Both delegates are cancelled before super.onCleared runs. If a delegate had not been
        // created yet, this access creates it just to cancel it.
        taltaRoMviDelegate.cancel()
        talteRioMviDelegate.cancel()
        super.onCleared()
    }

    override fun onUiStateSubscriptionActive() {
        super.onUiStateSubscriptionActive()
        // These collectors use scope instead of viewModelScope. Each call launches three more
        // coroutines: TalteRio state, TalteRio effects and the Lannetix badge.
        scope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            talteRioMviDelegate.state.collect { state ->
                sendInternalEvent(HomeInternalEvent.OnTalteRioStateChanged(state))
            }
        }
        scope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            talteRioMviDelegate.effects.collect { sideEffect ->
                emitEffect(HomeSideEffect.TalteRioEffect(sideEffect))
            }
        }
        scope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            lannetixStatusBadgeStateProvider.observeBadgeState().collect { state ->
                sendInternalEvent(HomeInternalEvent.OnLannetixStatusChange(state))
            }
        }
    }

    /**
     * Builds the first HomeState before any flow emits. The feature flag and video URL are read
     * once, at creation.
     */
    open class InitialStateProvider(
        private val norriNoVideoUrlProvider: DestinationVideoUrl,
        private val getProfileLatestData: LastProfileProvider,
        private val featureConfig: FeatureConfig,
    ) : MviViewModel.StateProvider<HomeState> {
        /**
         * The state is seeded from the last cached profile so the service card has values before
         * the profile flows emit. The Lannetix badge starts Hidden until its provider emits.
         */
        override fun invoke(): HomeState {
            // Fields not set here keep HomeState's defaults until reduce replaces them.
            return HomeState(
                serviceCardWidgetUiModel = ServiceCardWidgetUiModel(
                    getProfileLatestData.getLastProfile().loyaltyCardNumber,
                    getProfileLatestData.getLastProfile().membershipStatus
                ),
                norriNoUrl = norriNoVideoUrlProvider.buildVideoUrl(),
                pnrRetrievalAvailability = featureConfig.isPnrRetrievalFeatureAvailable,
                lannetixStatusBadgeState = LannetixBadgeState.Hidden,
            )
        }
    }

    /**
     * Events consumed by reduce. Each one carries a single value that replaces the matching
     * HomeState field.
     */
    sealed class HomeInternalEvent {
        data class OnTalteRioStateChanged(
            val state: TalteRioState,
        ) : HomeInternalEvent()

        data class OnTaltaRoStateChanged(
            val state: TaltaRoState,
        ) : HomeInternalEvent()

        data class OnLannetixStatusChange(
            val state: LannetixBadgeState,
        ) : HomeInternalEvent()

        data class OnMessageCenterIndicatorChange(
            val showMessageCenterIndicator: Boolean,
        ) : HomeInternalEvent()

        data class OnPullToRefreshLoadingChange(
            val isLoading: Boolean,
        ) : HomeInternalEvent()

        /**
         * Produced by the combine in observeProfileData. cardNumber is non-null, so the card flow
         * must emit a non-null String.
         */
        data class OnServiceInfoUpdated(
            val cardNumber: String,
            val membershipStatus: MembershipStatus,
        ) : HomeInternalEvent()
    }
}

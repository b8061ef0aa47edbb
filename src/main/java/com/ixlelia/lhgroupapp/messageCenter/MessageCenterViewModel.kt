/*
 * Drives the message center screen as an MVI reducer: each MessageCenterEvent is turned into a new
 * MessageCenterState, while background work runs in coroutines that report back through DataEvent.
 * Opening the screen first loads stored messages, then shows them with a loading flag and fetches
 * fresh messages from the network. Success replaces the state; failure keeps the old data and
 * shows an error banner. Either outcome marks messages as read. Item clicks and incoming JSON
 * payloads produce one-shot effects such as a popup or navigation, and analytics record a screen
 * view at most once per view model.
 */
package com.ixlelia.lhgroupapp.messageCenter

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.bound.GetAllItemsUseCase
import app.bound.GetItemsUseCase
import app.bound.ResetRepositoryUseCase
import app.config5.FeatureConfig
import app.coroutines.CoroutineExceptionHandlers
import app.coroutines.DispatcherProvider
import app.messagecenter.MessageCenterJsonMapper
import app.messagecenter.RedirectData
import app.messagecenter2.MessageCenterUiModel
import app.messagecenter2.MessageCenterUiModelFactory
import app.messagecenter2.MessageCenterViewDataMapper
import app.messagecenter3.MessageCenterState
import app.messagecenter3.MessageCenterViewData
import app.notification.data.NotificationType
import app.res.MviViewModel
import kotlinx.coroutines.launch
import notification.tracking.NotificationTracker

class MessageCenterViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getStoredMessagesInteractor: GetAllItemsUseCase,
    private val loadNetworkMessagesInteractor: GetItemsUseCase,
    private val markMessagesAsReadInteractor: ResetRepositoryUseCase,
    private val messageCenterTrackingManager: NotificationTracker,
    private val trackingManager: AnalyticsTracker,
    private val uiModelMapper: MessageCenterUiModelFactory,
    private var jsonMapMessageCenterDataMapper: MessageCenterJsonMapper,
    private var viewDataMapper: MessageCenterViewDataMapper,
    private val featureConfig: FeatureConfig,
) : MviViewModel<MessageCenterState, MessageCenterEvent, MessageCenterAction>(
    initialState =
    MessageCenterState(),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main(),
) {
    /**
     * Cleared after the first screen view is tracked and never set back, so at most one screen
     * event is sent for the life of this view model.
     */
    private var shouldTrackState = true

    /**
     * Chooses the source in doPerformRequest: GET_STORED reads local storage, and any other value
     * loads from the network.
     */
    private enum class RequestType {
        GET_STORED,
        GET_UPDATED
    }

    /**
     * Results of the background loads; they are sent back with sendEvent and pass through reduce
     * like user events.
     */
    sealed class DataEvent : MessageCenterEvent.UnspecifiedEvent() {
        data class OnMessageCenterStorageDataFetched(val uiModel: MessageCenterUiModel) : DataEvent()
        data class OnMessageCenterDataDownloaded(val uiModel: MessageCenterUiModel) : DataEvent()
        data class OnMessageCenterDataDownloadFailed(val error: Exception) : DataEvent()
    }

    override fun reduce(state: MessageCenterState, event: MessageCenterEvent) =
        when (event) {
            is MessageCenterEvent.OnInit -> {
                // Starts with the stored copy; the network load follows only after
                // OnMessageCenterStorageDataFetched arrives.
                performRequestFromState(state, RequestType.GET_STORED)
            }
            is MessageCenterEvent.OnRetry -> {
                // A retry skips storage and goes straight to the network, keeping the current
                // data, empty flag and banner while loading.
                performRequestFromState(state, RequestType.GET_UPDATED)
            }

            is MessageCenterEvent.OnJsonReceived -> {
                emitShowPopupEffect(event)
                state
            }

            is MessageCenterEvent.OnItemClick -> {
                handleViewData(event.viewData)
                state
            }

            is MessageCenterEvent.OnBack -> {
                emitEffect(MessageCenterAction.NavigateBack)
                state
            }

            is DataEvent.OnMessageCenterStorageDataFetched ->
                requestFromStorageData(event, RequestType.GET_UPDATED)

            is DataEvent.OnMessageCenterDataDownloaded -> {
                // Messages are marked read whether the download succeeds or fails, in a separate
                // coroutine that does not hold back the returned state.
                markMessagesAsRead()
                // A successful download builds a fresh state, so a banner from an earlier failure
                // is dropped and loading takes whatever default MessageCenterState declares.
                MessageCenterState(
                    data = event.uiModel,
                    emptyState = event.uiModel.isEmpty,
                    showErrorBanner = false,
                )
            }
            is DataEvent.OnMessageCenterDataDownloadFailed -> {
                markMessagesAsRead()
                finishLoading(state)
            }

            else -> state
        }.also {
            // trackStateChange receives the state from before this event, not the one just
            // returned.
            if (shouldTrackState)
                trackStateChange(event, state)
        }

    private fun trackStateChange(
        event: MessageCenterEvent,
        state: MessageCenterState
    ) {
        // Example: stored messages arrive empty, so MessageCenterNoMessages is sent and the flag
        // turns off; a later download failure then sends nothing. Other events yield null and
        // leave the flag set.
        val screen: AppScreen? =
            when (event) {
                is DataEvent.OnMessageCenterStorageDataFetched -> {
                    if (event.uiModel.isEmpty)
                        AppScreen.MessageCenterNoMessages
                    else
                        AppScreen.MessageCenterList
                }

                is DataEvent.OnMessageCenterDataDownloadFailed -> {
                    // finishLoading does not change data, so the previous state's data gives the
                    // same answer as the new state would.
                    if (state.data.isEmpty)
                        AppScreen.MessageCenterNoMessages
                    else
                        AppScreen.MessageCenterList
                }
                else -> null
            }
        screen?.let {
            trackingManager.trackScreen(it)
            shouldTrackState = false
        }
    }

    private suspend fun loadNetworkData() {
        val data = loadNetworkMessagesInteractor.get()
        val uiModel = uiModelMapper.createUiModel(data)
        sendEvent(DataEvent.OnMessageCenterDataDownloaded(uiModel))
    }

    private fun markMessagesAsRead() {
        // The exception handler is attached so a failure while marking messages read is routed to
        // that handler rather than left uncaught in the scope.
        viewModelScope.launch(
            dispatcherProvider
                .defaultDispatcher() + CoroutineExceptionHandlers.exceptionHandler,
        ) {
            markMessagesAsReadInteractor.run()
        }
    }

    /**
     * Shows the stored messages at once with loading on and no banner, then starts the request
     * given as type.
     */
    private fun requestFromStorageData(
        event: DataEvent.OnMessageCenterStorageDataFetched,
        type: RequestType,
    ): MessageCenterState =
        performRequest(
            type,
            event.uiModel,
            event.uiModel.isEmpty,
            false,
        )

    private fun performRequest(
        request: RequestType,
        lastModel: MessageCenterUiModel,
        emptyState: Boolean,
        showErrorBanner: Boolean,
    ): MessageCenterState {
        // No exception handler here because doPerformRequest catches Exception itself and turns it
        // into a failure event.
        viewModelScope.launch(
            dispatcherProvider
                .defaultDispatcher(),
        ) { doPerformRequest(request) }
        // Returned at once, before the launched request finishes; loading stays true until a
        // DataEvent replaces this state.
        return MessageCenterState(
            lastModel,
            loading = true,
            emptyState,
            showErrorBanner,
        )
    }

    private fun performRequestFromState(
        state: MessageCenterState,
        type: RequestType,
    ): MessageCenterState =
        performRequest(
            type,
            state.data,
            state.emptyState,
            state.showErrorBanner,
        )

    /**
     * Notification types that may open as a popup on click, provided the feature config also
     * enables popups.
     */
    private val eligibleTypes = listOf(
        NotificationType.DIGITAL_BAGGAGE_RECEIPT,
        NotificationType.DELAYED_BAGGAGE,
        NotificationType.OFFER_URL,
        NotificationType.OFFER_NOURL,
        NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
        NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
        NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
        NotificationType.DELAYED_LUGGAGE,
        NotificationType.DELAYED_LUGGAGE_RUSHED,
        NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
        NotificationType.DELAYED_LUGGAGE_BUS_TRAIN
    )

    private fun isPopupEligible(viewData: MessageCenterViewData): Boolean {
        return featureConfig.isPopupEnabled() && eligibleTypes.contains(viewData.type)
    }

    private fun trackViewData(data: MessageCenterViewData) {
        // At most one call is made; if both flags are true, the offer URL branch wins.
        if (data.isOfferUrl) {
            messageCenterTrackingManager.trackNotificationSettingsChanged()
        } else if (data.isDelayedLuggage) {
            messageCenterTrackingManager.trackNotificationsCleared()
        }
    }

    private suspend fun doPerformRequest(type: RequestType) {
        try {
            // A failure in either the storage or the network load becomes
            // OnMessageCenterDataDownloadFailed, so a failed storage read also shows the error
            // banner and no network request follows.
            if (type == RequestType.GET_STORED) {
                loadStoredData()
            } else {
                loadNetworkData()
            }
        } catch (e: Exception) {
            sendEvent(
                DataEvent.OnMessageCenterDataDownloadFailed(
                    e,
                ),
            )
        }
    }

    private fun handleViewData(viewData: MessageCenterViewData) {
        val redirectData: RedirectData = viewData.redirectData
        // Tracked on every click, whether a popup or navigation follows.
        messageCenterTrackingManager.trackNotificationOpened(redirectData.notificationType.toString())
        if (isPopupEligible(viewData)) {
            emitEffect(MessageCenterAction.ShowPopup(viewData))
        } else {
            emitEffect(MessageCenterAction.NavigateToItemDestination(viewData.redirectData))
        }
    }

    private fun emitShowPopupEffect(event: MessageCenterEvent.OnJsonReceived) {
        // Unlike a click, a JSON payload shows a popup without the eligibility check.
        viewModelScope.launch(
            dispatcherProvider
                .defaultDispatcher() + CoroutineExceptionHandlers.exceptionHandler,
        ) {
            val mappedObject =
                jsonMapMessageCenterDataMapper
                    .mapJson(
                        event.jsonData,
                    ).blockingGet()
            // When the mapper yields nothing, no popup is shown and nothing is tracked.
            if (mappedObject.isPresent) {
                val viewData =
                    viewDataMapper.mapItem(
                        mappedObject.get(),
                    )
                trackViewData(viewData)
                emitEffect(MessageCenterAction.ShowPopup(viewData))
            }
        }
    }

    private suspend fun loadStoredData() {
        val data =
            getStoredMessagesInteractor
                .getAll()
        val uiModel = uiModelMapper.createUiModel(data)
        sendEvent(DataEvent.OnMessageCenterStorageDataFetched(uiModel))
    }

    private fun finishLoading(lastState: MessageCenterState): MessageCenterState {
        if (!lastState.showErrorBanner) { // if it's already shown, we shouldn't track the event again
            messageCenterTrackingManager.trackNotificationsReset()
        }
        // Example: empty data with emptyState false gives emptyState true; the banner turns on and
        // the old data is kept.
        return lastState.copy(
            data = lastState.data,
            loading = false,
            emptyState = lastState.emptyState || lastState.data.isEmpty,
            showErrorBanner = true,
        )
    }
}

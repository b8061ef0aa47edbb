/*
 * Drives a help-center screen where a user walks down a tree of topics until reaching contact
 * options: a call, a chat link or a self-service link. Screen state lives in ChatbotState and
 * changes only in reduce. Background coroutines report their results back as events through
 * sendEvent, for example on stream data, a loaded bound or a changed banner config. The menu that
 * options are read from is held in dataTransformer.data, and each data event overwrites it. The
 * fields topicGroups and lastEligibilityRequestTime are also written outside reduce. The OnInit
 * event starts every loader, and the stream subscription is started before the first hard trigger.
 */
package com.ixlelia.lhgroupapp.customerService

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.banner.BannerUiModel
import ui.pnr.selderen.SeldeRenUiModel
import app.bounds.BoundByIdInteractor
import chatbot.state.ChatbotPath
import chatbot.state.ChatbotState
import chatbot.state.ContactOptionsProvider
import chatbot.state.DialogData
import chatbot.state.DialogMode
import com.ixlelia.lhgroupapp.customerService.domain.model.ExceptionType
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterTopicGroups
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import config.FeatureConfig
import app.feedback.presenter.ErrorType
import app.feedback.presenter.FeedbackMessageFactory
import app.feedback.presenter.HelpCenterContactOption
import auth.cookie.CookieRefresher
import app.res.MviViewModel
import app.res.ResourceIds
import app.logout.AssistedViewModelFactory
import app.coroutines.DispatcherProvider
import app.coroutines.CoroutineExceptionHandlers.exceptionHandler
import app.helpcenter.HelpCenterErrorFactory
import app.helpcenter4.HelpCenterGroupsBuilder
import helpcenter.HelpCenterMenuItemModel
import helpcenter.HelpCenterMenuModel
import helpcenter.HelpCenterMessageModel
import helpcenter.HelpCenterStream
import helpcenter.HelpCenterTopicGroupsFetcher
import helpcenter.PnrRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import app.logging3.AppLogger
import app.logging3.CrashReporter
import app.flight.mapping.BoundUiMapper
import app.flight.mapping.ChatbotPnrMapper
import app.menu.ui.MenuItem2 as MenuItem
import app.routing.joinPathsAfterFirst
import preferences.ExpandablePreferencesWrapper
import app.membership.LastProfileProvider
import app.common.ResourceProvider
import app.stream.StreamStateProvider
import app.stream.StreamTrigger
import datetime.EpochClock
import app.mapping.UserAgentProvider

/**
 * The initial state holds a one-segment path titled with the help-center title, and every later
 * reset rebuilds this same root segment. Events are reduced on the unconfined dispatcher and UI
 * work runs on main, so a background coroutine that calls sendEvent hands its result to reduce.
 */
class HelpCenterViewModel(
    private val uiModelProvider: FeedbackMessageFactory,
    private val dataTransformer: ContactOptionsProvider,
    private val groupsMapper: HelpCenterGroupsBuilder,
    private val pathBuilder: CustomerServiceReducer,
    private val stringProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val dataInteractor: StreamStateProvider,
    private val regionBannerExpandedInteractor: ExpandablePreferencesWrapper,
    private val trackingManager: AnalyticsTracker,
    private val featureConfig: FeatureConfig,
    private val refreshStatCookiesInteractor: CookieRefresher,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val seldeRenUiMapper: BoundUiMapper,
    private val boundChatbotMapper: ChatbotPnrMapper,
    private val customUserAgent: UserAgentProvider,
    private val helpCenterSynchronizer: StreamTrigger,
    private val profileInteractor: LastProfileProvider,
    private val currentTimestampProvider: EpochClock,
    private val topicGroupsInteractor: HelpCenterTopicGroupsFetcher,
    private val boundId: String?
) : MviViewModel<ChatbotState, CustomerServiceEvent, CustomerServiceEffect>(
    initialState = ChatbotState(
        path = listOf(
            ChatbotPath(
                title = stringProvider.getStringFormatted(ResourceIds.help_center_title)
            )
        )
    ),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main()
) {
    // Stamped in reloadData each time a PNR request is built, and read in goBack to time an
    // eligibility load the user leaves. It stays 0 until the first eligibility request.
    private var lastEligibilityRequestTime = 0L
    // Filled by loadFirestoreData off the main thread. Until that fetch returns,
    // loadFirstLayerTopics groups against the empty value, and no event is sent when it arrives,
    // so the grouping only changes the next time the first layer is rebuilt.
    private var topicGroups: HelpCenterTopicGroups = HelpCenterTopicGroups.empty()

    init {
        // Sending OnInit rather than calling initialize directly makes the first setup run through
        // reduce and reduceSafely like every other change.
        sendEvent(CustomerServiceEvent.OnInit)
    }

    // The reload result does not come back here; it comes through dataInteractor.state, which
    // subscribeToHelpCenterData collects and turns into OnDataReceived.
    private fun loadTopicsData() {
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + exceptionHandler
        ) {
            helpCenterSynchronizer.hardTrigger(
                stream = HelpCenterStream.VIEWMODEL,
                shouldReloadUi = true
            )
        }
    }

    private fun loadFirestoreData() {
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + exceptionHandler
        ) {
            // Plain assignment with no event, so the topic list already on screen keeps its old
            // grouping.
            topicGroups = topicGroupsInteractor.fetchTopicGroups()
        }
    }

    // Rebuilds the root level whatever path the state had. Options that appear inside a group are
    // removed from the flat list. Example: options [A, B, C] with a group holding B gives items
    // [A, C] and that one group. A null result from buildGroups leaves every option in the flat
    // list. subtract also collapses duplicate options while keeping their first order.
    private fun loadFirstLayerTopics(state: ChatbotState): ChatbotState {
        val path = listOf(
            ChatbotPath(
                title = stringProvider.getStringFormatted(ResourceIds.help_center_title)
            )
        )
        val data = dataTransformer.getOptions(path)
        val groupedItems = groupsMapper.buildGroups(data, topicGroups)
        val groupedOptions = groupedItems?.flatMap { it.items } ?: emptyList()
        return state.copy(
            path = path,
            // options already shown inside a group are not listed again
            items = data.subtract(groupedOptions.toSet()).toList(),
            groupedItems = groupedItems,
            loading = null,
            error = null
        )
    }

    private fun onCallClicked(item: HelpCenterContactOption.Call) {
        AppLogger.logInfo("onCallClicked: $item")
        // Only emits the dial effect. The "call not supported" dialog state is set separately, by
        // OnCallNotSupported.
        emitEffect(CustomerServiceEffect.NavigateToDial(item.phoneNumber))
    }

    // The bound is passed to the chat assistant only when one is loaded and the option has a
    // non-empty start value. In that case the start value is written into the object itself, which
    // is the same instance held as state.boundData, so it stays set for later clicks.
    private fun onChatOptionClicked(option: HelpCenterContactOption.LinkContactOption, bound: ChatbotPnrData?) {
        AppLogger.logInfo("onChatOptionTypeClicked: $option")
        if (bound != null && option.getStartValue().isNotEmpty()) {
            bound.start = option.getStartValue()
            emitEffect(
                CustomerServiceEffect.NavigateToChatAssistant(
                    option.withUserAgent(customUserAgent.userAgent),
                    option.title,
                    bound
                )
            )
        } else {
            emitEffect(
                CustomerServiceEffect.NavigateToChatAssistant(
                    option.withUserAgent(customUserAgent.userAgent),
                    option.title
                )
            )
        }
    }

    private fun onSelfServiceClicked(option: HelpCenterContactOption.SelfService, text: String) {
        AppLogger.logInfo("onSelfServiceClicked: $option")
        // The link is resolved with the app's user agent, and the caller supplies the menu item's
        // title as the page text.
        emitEffect(
            CustomerServiceEffect.NavigateToWebLink(
                option.resolveLink(customUserAgent.userAgent),
                text
            )
        )
    }

    private fun refreshProfileCookies() {
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + exceptionHandler
        ) {
            // await suspends until the Rx result completes; an error is thrown into the coroutine
            // and handled by exceptionHandler.
            refreshStatCookiesInteractor.refresh().await()
        }
    }

    private fun fetchBoundData() {
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + exceptionHandler
        ) {
            // With a null or blank id nothing loads, so boundData stays null and canShowSeldeRen
            // is false on every path.
            if (!boundId.isNullOrBlank()) {
                // distinctUntilChanged drops repeated equal bounds so the state is not rebuilt for
                // them. A null emission throws at bound!!, and catch reports it and ends the flow,
                // so no later bound arrives in that case. The same ending follows any mapping
                // error.
                getBoundByIdInteractor.getBoundById(boundId)
                    .asFlow()
                    .distinctUntilChanged()
                    .map { bound ->
                        Pair(
                            seldeRenUiMapper.mapBound(bound!!),
                            boundChatbotMapper.toChatbotPnrData(
                                bound,
                                profileInteractor.getLastProfile()
                            )
                        )
                    }
                    .catch { error -> CrashReporter.reportException(error) }
                    .collect {
                        // Routing through an event, not writing state here, keeps the state update
                        // inside reduce, where OnBoundLoaded stores both values.
                        sendEvent(
                            HelpCenterEvent.OnBoundLoaded(
                                it.first,
                                it.second
                            )
                        )
                    }
            }
        }
    }

    // A PNR request is built and the timer stamped only when both the PNR data and the code are
    // given. The REGION reload from OnInitConfigs passes neither, so its request has no PNR and
    // lastEligibilityRequestTime is left as it was.
    private fun reloadData(
        stream: HelpCenterStream,
        chatbotPnrData: ChatbotPnrData? = null,
        code: String? = null
    ) {
        val pnrRequest = if (chatbotPnrData != null && code != null) {
            lastEligibilityRequestTime = currentTimestampProvider.getEpochMillis()
            PnrRequest(
                pnr = chatbotPnrData.pnr,
                lastName = chatbotPnrData.lastName,
                code = code
            )
        } else {
            null
        }
        // The hard trigger only starts a reload; the UI updates when the stream emits and
        // subscribeToHelpCenterData forwards that emission.
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + exceptionHandler
        ) {
            helpCenterSynchronizer.hardTrigger(
                stream = stream,
                pnr = pnrRequest,
                shouldReloadUi = true
            )
        }
    }

    // Reads the options for the given path and always clears groupedItems. Empty options count as
    // an error only when ignoreEmptyItems is false: then an error is tracked and the error model
    // is set. Otherwise the options count as shown, ShowFeedback is emitted and error becomes
    // null. This holds even when ignoreEmptyItems lets an empty list through.
    private fun applyContactOptions(
        initialState: ChatbotState,
        path: List<ChatbotPath>,
        ignoreEmptyItems: Boolean = false
    ): ChatbotState {
        val data = dataTransformer.getOptionsForPath(path)
        if (data.isEmpty() && !ignoreEmptyItems) {
            trackingManager.trackError(ErrorType.CONTACT_OPTIONS.labelValue)
        } else {
            trackingManager.trackContactOptionsShown()
            emitEffect(CustomerServiceEffect.ShowFeedback)
        }
        return initialState.copy(
            items = data,
            groupedItems = null,
            error = HelpCenterErrorFactory.createContactOptionsError()
                .takeIf { data.isEmpty() && !ignoreEmptyItems }
        )
    }

    // Looks for an eligibility message whose code equals the key of the current segment. When one
    // matches, it is forwarded as OnEligibilityMessage, and true tells the caller that an empty
    // option list is expected, not an error.
    private fun findEligibilityMessage(data: HelpCenterMenuModel, currentPath: ChatbotPath): Boolean {
        val message = data.messages?.find { message ->
            message.code == currentPath.key
        }
        message?.let { sendEvent(HelpCenterEvent.OnEligibilityMessage(it)) }
        return message != null
    }

    private fun reduceEligibilityData(
        initialState: ChatbotState,
        data: HelpCenterMenuModel,
        ignoreEmptyItems: Boolean
    ): ChatbotState {
        // The eligibility menu replaces the shared menu, so later getOptions calls for any path
        // read this data until the next OnDataReceived.
        dataTransformer.data = data.menu
        // A segment with showOptions goes through applyContactOptions, with its tracking, feedback
        // effect and empty-list error. Any other segment just lists its child options. Both
        // branches clear loading, ending the ELIGIBILITY spinner set in appendPath or
        // loadContactOptions.
        return if (initialState.path.last().showOptions) {
            applyContactOptions(
                initialState,
                initialState.path,
                ignoreEmptyItems
            ).copy(
                loading = null
            )
        } else {
            initialState.copy(
                items = dataTransformer.getOptions(initialState.path),
                groupedItems = null,
                loading = null
            )
        }
    }

    private fun subscribeToHelpCenterData() {
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + exceptionHandler
        ) {
            // A success with shouldReloadUi false is dropped. An ELIGIBILITY emission passes the
            // whole model so its messages can be checked, while every other stream passes only the
            // menu. A failure becomes OnDataFailed whatever its stream.
            dataInteractor.state
                .collect { result ->
                    result
                        .onSuccess { data ->
                            AppLogger.logInfo("CS - HC - VM : new data in vm from ${data.stream}")
                            if (data.shouldReloadUi) {
                                if (data.stream == HelpCenterStream.ELIGIBILITY)
                                    sendEvent(HelpCenterEvent.OnEligibilityDataReceived(data))
                                else
                                    sendEvent(HelpCenterEvent.OnDataReceived(data.menu))
                            }
                        }
                        .onFailure {
                            sendEvent(HelpCenterEvent.OnDataFailed(it))
                        }
                }
        }
    }

    private fun trackContactOption(
        path: List<ChatbotPath>,
        type: HelpCenterContactOption,
        priority: Int,
        hasPnr: Boolean
    ) {
        // Tracking errors are caught and reported so that a click still navigates. drop(1) skips
        // the root segment. Example: a path [root, baggage, lost] sends the keys baggage and lost
        // as the trailing varargs.
        runCatching {
            AppLogger.logInfo("trackContactOption: type:${type.key}, path: ${path.joinPathsAfterFirst()}")
            trackingManager.trackContactEvent(
                type.key,
                priority,
                hasPnr,
                *path.drop(1).map { it.key }.toTypedArray()
            )
        }.onFailure {
            CrashReporter.reportException(it)
        }
    }

    private fun trackPath(path: List<ChatbotPath>, hasPnr: Boolean) {
        // Same root-skipping key list as trackContactOption. currentPath is only logged, not sent
        // to tracking.
        runCatching {
            val currentPath = path.lastOrNull()
            AppLogger.logInfo("trackPath: path: ${path.joinPathsAfterFirst()}, (currentPath: $currentPath)")
            trackingManager.trackTopicsEvent(
                hasPnr,
                *path.drop(1).map { it.key }.toTypedArray()
            )
        }.onFailure {
            CrashReporter.reportException(it)
        }
    }

    private fun canShowSeldeRen(path: List<ChatbotPath>, isPnrAvailable: Boolean): Boolean {
        // All three must hold: the feature flag, a loaded bound, and the path being enabled for
        // eligibility. Without a bound this is always false, so callers take the plain-options
        // branch.
        return featureConfig.isHelpCenterEligibilityEnabled &&
                isPnrAvailable &&
                dataTransformer.isEnabledForPath(path)
    }

    // walks up the path until a level with options is found
    private fun groupPath(path: List<ChatbotPath>): Pair<List<ChatbotPath>, List<MenuItem>> {
        // Each recursive call drops one segment from the untrimmed path. Example: [root, A, B]
        // whose trimmed path has no options is retried as [root, A]. The recursion stops when
        // options are found or when only one segment is left, and then it returns that level even
        // if its options are empty.
        val trimmed = pathBuilder.trimPath(path)
        val data = dataTransformer.getOptions(trimmed)
        if (data.isEmpty() && path.size > 1) {
            return groupPath(path.dropLast(1))
        }
        return Pair(trimmed, data)
    }

    override fun reduce(state: ChatbotState, event: CustomerServiceEvent): ChatbotState {
        // Events that only emit effects or start work leave result as the incoming state. Only the
        // branches wrapped in reduceSafely are protected from exceptions.
        var result = state
        when (event) {
            is CustomerServiceEvent.OnInit -> result = reduceSafely(state) {
                initialize(state)
            }

            is CustomerServiceEvent.OnInitConfigs -> {
                // The state seen here is the one from when the event arrived, so the check
                // compares the banner shown before this update. A banner that was showing and is
                // now gone triggers a REGION reload.
                viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
                    val isExpanded = regionBannerExpandedInteractor.isExpanded()
                    val config = uiModelProvider.createWarning(isExpanded)
                    sendEvent(HelpCenterEvent.OnConfigUpdated(config))
                    if (state.regionBanner != null && config == null) {
                        reloadData(stream = HelpCenterStream.REGION)
                    }
                }
            }

            is CustomerServiceEvent.OnRegionSwitchClick -> {
                // Only tracks and navigates; the state is unchanged.
                trackingManager.trackFlowCancelled()
                emitEffect(CustomerServiceEffect.NavigateToRegionChooser)
            }

            is HelpCenterEvent.OnConfigUpdated -> {
                result = state.copy(regionBanner = event.regionBanner)
            }

            is CustomerServiceEvent.OnToggleRegionBannerExpandedState -> {
                viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
                    // The preference write runs off the reducer thread. The state is updated right
                    // away, without waiting for that write.
                    regionBannerExpandedInteractor.setExpanded(!event.isExpanded)
                }
                trackingManager.trackBookingStarted()
                result = state.copy(
                    regionBanner = state.regionBanner?.copy(
                        isCollapsed = !event.isExpanded
                    )
                )
            }

            is HelpCenterEvent.OnDataReceived -> {
                // At the root, loading stays NORMAL until OnLoadFirstLayerTopicList rebuilds the
                // list from the new menu. On a deeper path only the spinner is cleared; the items
                // on screen are not rebuilt from the new menu.
                dataTransformer.data = event.data
                if (state.path.size == 1) {
                    sendEvent(HelpCenterEvent.OnLoadFirstLayerTopicList)
                    result = state.copy(
                        loading = DialogMode.NORMAL,
                        error = null
                    )
                } else {
                    result = state.copy(
                        loading = null
                    )
                }
            }

            is HelpCenterEvent.OnLoadFirstLayerTopicList -> {
                result = loadFirstLayerTopics(state)
            }

            is HelpCenterEvent.OnDataFailed -> {
                // Server, client and I/O exceptions each map to their own error. Anything else
                // gets the error with a secondary action. The path is reset to the root so the
                // error shows on the first level.
                val error = when (event.error) {
                    is ExceptionType.ServerErrorException -> HelpCenterErrorFactory.createNetworkRetryError()
                    is ExceptionType.ClientErrorException -> HelpCenterErrorFactory.createDefaultNetworkError()
                    is ExceptionType.IoException -> HelpCenterErrorFactory.createNetworkDataError()
                    else -> HelpCenterErrorFactory.createNetworkErrorWithSecondary()
                }
                trackingManager.trackError(ErrorType.NETWORK_DATA.labelValue)
                result = state.copy(
                    path = listOf(
                        ChatbotPath(
                            title = stringProvider.getStringFormatted(ResourceIds.help_center_title)
                        )
                    ),
                    items = emptyList(),
                    loading = null,
                    error = error
                )
            }

            is CustomerServiceEvent.OnChatItemSelected -> {
                // If path merging throws, the exception is reported and the state stays as it was.
                result = reduceSafely(state) {
                    mergePath(state, event)
                }
            }

            is CustomerServiceEvent.OnChatItemDetailClick -> {
                result = reduceSafely(state) {
                    appendPath(state, event)
                }
            }

            is CustomerServiceEvent.OnBack -> {
                result = reduceSafely(state) {
                    goBack(state)
                }
            }

            is HelpCenterEvent.OnLoadContactOptions -> {
                // OnLoadContactOptions is sent from mergePath and appendPath after their own state
                // change, so it reduces against the updated path.
                result = reduceSafely(state) {
                    loadContactOptions(event, state)
                }
            }

            is CustomerServiceEvent.OnPathItemSelected -> {
                val option = event.item.type
                // Tracking runs after any option type, and hasPnr is true only when a bound has
                // been loaded.
                when (option) {
                    is HelpCenterContactOption.Call -> onCallClicked(option)
                    is HelpCenterContactOption.LinkContactOption -> onChatOptionClicked(
                        option,
                        state.boundData
                    )

                    is HelpCenterContactOption.SelfService -> onSelfServiceClicked(
                        option,
                        event.item.title
                    )
                }
                trackContactOption(state.path, event.item.type, event.item.priority, state.boundData != null)
            }

            is CustomerServiceEvent.OnCallNotSupported -> {
                // A phone number that formats to null is shown as an empty string.
                result = state.copy(
                    callDialogData = DialogData(
                        showDialog = true,
                        phoneNumber = uiModelProvider.formatPhoneNumber(event.phoneNumber).orEmpty()
                    )
                )
            }

            is CustomerServiceEvent.OnDismissDialDialog -> {
                result = state.copy(
                    callDialogData = DialogData(showDialog = false)
                )
            }

            is CustomerServiceEvent.OnAppFeedbackClick -> {
                trackingManager.trackScreenClosed()
                emitEffect(CustomerServiceEffect.NavigateToAppFeedback)
            }

            is CustomerServiceEvent.OnHelpCenterWebClick -> {
                emitEffect(CustomerServiceEffect.NavigateToHelpCenterWeb)
            }

            is HelpCenterEvent.OnBoundLoaded -> {
                // Both values are replaced together; a null boundData from the mapper clears any
                // earlier one.
                result = state.copy(
                    seldeRenUiModel = event.seldeRenUi,
                    boundData = event.boundData,
                )
            }

            is HelpCenterEvent.OnEligibilityDataReceived -> {
                // The message lookup must come first, because its result decides whether an empty
                // option list is an error.
                val ignoreEmptyItems = findEligibilityMessage(event.data, state.path.last())
                result = reduceEligibilityData(state, event.data, ignoreEmptyItems)
            }

            is HelpCenterEvent.OnEligibilityMessage -> {
                val boundUiModel = state.seldeRenUiModel
                // The banner is set on a copy, so the model object in the previous state is not
                // changed. If no bound UI model exists, the result stays null, and a message
                // without text leaves the copy's banner as it was.
                val updatedBoundUi = boundUiModel?.copy()
                event.message.message?.let {
                    updatedBoundUi?.bannerUiModel = uiModelProvider.createMessage(
                        message = it
                    )
                }
                result = state.copy(
                    seldeRenUiModel = updatedBoundUi
                )
            }
        }
        return result
    }

    private fun reduceSafely(
        initialState: ChatbotState,
        block: () -> ChatbotState
    ): ChatbotState {
        // On any exception the exception is reported and the state from before the step is
        // returned, so a failed step changes nothing.
        return runCatching { block() }.getOrElse {
            CrashReporter.reportException(it)
            initialState
        }
    }

    // The assisted String? argument is the boundId constructor parameter.
    interface Factory : AssistedViewModelFactory<HelpCenterViewModel, String?>

    // These extend the shared event base so that reduce can handle them in the same when as the
    // screen's own events; they are sent only from inside this view model.
    sealed class HelpCenterEvent : CustomerServiceEvent.EventBase() {
        data object OnLoadFirstLayerTopicList : HelpCenterEvent()
        /**
         * When baseState is given, the last segment is marked on that state's path instead of the
         * current one. appendPath uses this to pass a path it has not stored yet.
         */
        data class OnLoadContactOptions(val baseState: ChatbotState? = null) : HelpCenterEvent()
        data class OnConfigUpdated(val regionBanner: BannerUiModel? = null) : HelpCenterEvent()
        data class OnDataReceived(val data: List<HelpCenterMenuItemModel>) : HelpCenterEvent()
        data class OnDataFailed(val error: Throwable) : HelpCenterEvent()
        data class OnBoundLoaded(
            val seldeRenUi: SeldeRenUiModel,
            val boundData: ChatbotPnrData?
        ) : HelpCenterEvent()

        data class OnEligibilityDataReceived(
            val data: HelpCenterMenuModel
        ) : HelpCenterEvent()

        data class OnEligibilityMessage(
            val message: HelpCenterMessageModel
        ) : HelpCenterEvent()
    }

    // These are extension functions on the view model, so they can reach its private members from
    // the companion.
    companion object {

        /**
         * Starts every loader and returns the root in a loading state. The stream subscription
         * starts before loadTopicsData triggers the reload that feeds it. loading NORMAL is
         * cleared later by OnLoadFirstLayerTopicList or by an error.
         */
        private fun HelpCenterViewModel.initialize(initialState: ChatbotState): ChatbotState {
            loadFirestoreData()
            refreshProfileCookies()
            subscribeToHelpCenterData()
            fetchBoundData()
            loadTopicsData()
            trackingManager.trackScreenOpened()
            val path = ChatbotPath(
                title = stringProvider.getStringFormatted(ResourceIds.help_center_title)
            )
            return initialState.copy(
                path = listOf(path),
                items = emptyList(),
                loading = DialogMode.NORMAL,
                showAppFeedbackEntry = featureConfig.isAppFeedbackEnabled,
                isSecondaryPage = boundId != null
            )
        }

        private fun HelpCenterViewModel.goBack(initialState: ChatbotState): ChatbotState {
            // At the root, going back emits ClosePage and leaves the state as it was. Deeper,
            // groupPath picks the nearest level that has options, and the bound's banner is
            // cleared in both branches.
            return if (initialState.path.size > 1) {
                val (path, items) = groupPath(initialState.path)
                val seldeRenUiModel = initialState.seldeRenUiModel?.copy(
                    bannerUiModel = BannerUiModel.empty()
                )
                // leaving a path while eligibility was still loading
                if (initialState.loading == DialogMode.ELIGIBILITY) {
                    // Example: a request stamped at 1000 ms and a back press at 4500 ms tracks
                    // "3500" together with the path keys without the root.
                    val duration = currentTimestampProvider.getEpochMillis() - lastEligibilityRequestTime
                    trackingManager.trackDurationEvent(
                        duration.toString(),
                        *initialState.path.drop(1).map { it.key }.toTypedArray()
                    )
                }
                // A root result is not written into the state here; OnLoadFirstLayerTopicList
                // rebuilds the root path, items and groups from the current menu.
                if (path.size == 1) {
                    sendEvent(HelpCenterEvent.OnLoadFirstLayerTopicList)
                    initialState.copy(
                        seldeRenUiModel = seldeRenUiModel
                    )
                } else {
                    initialState.copy(
                        path = path,
                        items = items,
                        groupedItems = null,
                        loading = null,
                        error = null,
                        seldeRenUiModel = seldeRenUiModel
                    )
                }
            } else {
                emitEffect(CustomerServiceEffect.ClosePage)
                initialState
            }
        }

        private fun HelpCenterViewModel.mergePath(
            initialState: ChatbotState,
            event: CustomerServiceEvent.OnChatItemSelected
        ): ChatbotState {
            // The navigation effect and the tracking use the merged path. The follow-up event
            // carries no baseState, so it reads the state returned here.
            val path = pathBuilder.mergePath(initialState, event)
            emitEffect(
                CustomerServiceEffect.NavigateToPath(
                path = path.map { item -> item.key }
            ))
            trackPath(path, initialState.boundData != null)
            sendEvent(HelpCenterEvent.OnLoadContactOptions())
            return initialState.copy(
                path = path
            )
        }

        private fun HelpCenterViewModel.appendPath(
            initialState: ChatbotState,
            event: CustomerServiceEvent.OnChatItemDetailClick
        ): ChatbotState {
            // Despite its name, newState is the appended path, not a state. canShowSeldeRen
            // requires boundData, so the let below always runs in that branch. Loading ELIGIBILITY
            // then waits for the stream.
            val newState = pathBuilder.appendPathItem(initialState, event)
            emitEffect(CustomerServiceEffect.NavigateToPath(newState.map { item -> item.key }))
            return if (canShowSeldeRen(newState, initialState.boundData != null)) {
                initialState.boundData?.let {
                    reloadData(
                        stream = HelpCenterStream.ELIGIBILITY,
                        chatbotPnrData = it,
                        code = newState.last().key
                    )
                }
                initialState.copy(
                    path = newState,
                    loading = DialogMode.ELIGIBILITY
                )
            } else {
                val items = dataTransformer.getOptions(newState)
                val resultState = initialState.copy(path = newState, items = items, groupedItems = null)
                // With no child options the unchanged state is returned and the new path is
                // carried in OnLoadContactOptions, so the path is stored only once contact options
                // are applied.
                if (items.isEmpty()) {
                    sendEvent(HelpCenterEvent.OnLoadContactOptions(resultState))
                    initialState
                } else {
                    resultState
                }
            }
        }

        private fun HelpCenterViewModel.loadContactOptions(
            event: HelpCenterEvent.OnLoadContactOptions,
            initialState: ChatbotState
        ): ChatbotState {
            // Only the path comes from baseState; the bound, the banner and the other fields come
            // from the current state. An eligible path starts the PNR reload and waits. Otherwise
            // the contact options for the marked path are applied right away and that path is
            // stored.
            val updatedPath = pathBuilder.markLastSegment(event.baseState ?: initialState)
            val resultState = if (canShowSeldeRen(updatedPath, initialState.boundData != null)) {
                initialState.boundData?.let {
                    reloadData(
                        stream = HelpCenterStream.ELIGIBILITY,
                        chatbotPnrData = it,
                        code = updatedPath.last().key
                    )
                }
                initialState.copy(
                    path = updatedPath,
                    loading = DialogMode.ELIGIBILITY
                )
            } else {
                applyContactOptions(initialState, updatedPath)
                    .copy(path = updatedPath)
            }
            return resultState
        }
    }
}

package com.dorvomex.sdk.llprivate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LLViewModel(
    private val debounceLogSearchAnalyticsEventFunction: (event: LLAction.LogSearchAnalyticsEvent, scope: CoroutineScope) -> Unit,
) : b_2() {
    lateinit var llState: MutableLiveData<LLState>
    lateinit var mapboxMap: MapboxMap
    val dispatchMultipleActions: (llActions: List<LLAction>) -> Unit = { llActions ->
        llActions.forEach { dispatchAction(it) }
    }
    var initialDynamicPOIPollComplete = false
    private var isPollingForDynamicPOIsInProgress = false
    var activityIsVisible = false
    var allowSecurityLaneSelection = true

    fun maybeBeginPollingForDynamicPOIs() {
        // Only one polling loop may run. The flag is never cleared, so the loop lasts as long as
        // viewModelScope and later calls do nothing.
        if (isPollingForDynamicPOIsInProgress) {
            return
        }
        isPollingForDynamicPOIsInProgress = true
        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
            while (true) {
                // Checks the lateinit state before reading it, which would otherwise throw. While
                // the activity is hidden, polls are skipped but the loop keeps waiting.
                if (!llStateIsNotInitialized() && activityIsVisible) {
                    llState.value?.let { llState ->
                        llState.venue?.let { venue ->
                            llState.poisByID?.let { poisByID ->
                                if (venue.hasDynamicPOIs) {
                                    updateDynamicPOIs(llConfig().requireAccountID(), venue.id, poisByID, this@LLViewModel.llState.value!!.pois!!) { llAction ->
                                        dispatchAction(llAction)
                                    }
                                }
                            }
                        }
                    }
                }

                // The first poll is followed by a shorter delay than the later ones
                if (initialDynamicPOIPollComplete == false) {
                    // This flag is public. If it is already true when polling starts, the first
                    // wait is the 15 s one.
                    initialDynamicPOIPollComplete = true
                    delay(1000)
                } else {
                    delay(15000)
                }
            }
        }
    }

    fun maybeLogSearchAnalyticsEvent(proximitySearchQuery: ProximitySearchQuery, searchResultPOIs: List<SearchResultPOI>) {
        // A search with no query is never logged, so requireQuery below has a value.
        proximitySearchQuery.query?.let {
            val event = LLAction.LogSearchAnalyticsEvent(proximitySearchQuery.requireQuery(), searchResultPOIs, proximitySearchQuery.searchMethod, proximitySearchQuery.isUserInitiated, generateAnalyticsEventsTimestamp())
            if (llConfig().doPreventDebouncingAnalyticsEvents) {
                dispatchAction(event)
            } else {
                // The debounce runs in viewModelScope, so pending events are dropped when the
                // ViewModel is cleared.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    debounceLogSearchAnalyticsEventFunction(event, this)
                }
            }
        }
    }

    val mapboxCenter: LatLng
        get() {
            val target = mapboxMap.cameraPosition.target!!
            return LatLng(target.latitude, target.longitude)
        }

    val renderedOrdinal: Int
        get() = llState.value!!.renderedOrdinal

    /**
     * Must run before renderedOrdinal or dispatching touches llState.
     */
    fun initLLViewModelState() {
        llState = MutableLiveData(llPrivateDI().initialLLStateCreator.createInitialState())
    }

    fun llStateIsNotInitialized(): Boolean {
        return !::llState.isInitialized
    }

    fun dispatchActionShowCustomBadgesStart() {
        dispatchAction(LLAction.ShowCustomBadgesStart)
    }
    fun dispatchActionInitGrabFoodOrderingFinish() {
        dispatchAction(LLAction.InitGrabFoodOrderingFinish)
    }
}

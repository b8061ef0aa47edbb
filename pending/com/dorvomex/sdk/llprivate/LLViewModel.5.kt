package com.dorvomex.sdk.llprivate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dorvomex.sdk.llpublic.LLVenueFiles
import java.util.Locale

/**
 * Loads venue data, POIs and recent searches into shared state and logs analytics events. Most
 * methods read llState.value with !!, so state and the venue must be set before they run.
 */
internal class LLViewModel(application: Application) : AndroidViewModel(application) {

    private val llSharedPreferences = LLSharedPreferences()

    internal suspend fun loadPOIsIntoLLState(
        venueID: String,
        assetVersion: String,
        buildings: List<Building>,
        queueTypes: List<QueueType>,
        venueFiles: LLVenueFiles
    ): List<POI> {

        // The locale comes from the application, so POI text follows the app's current locale.
        val locale: Locale = locale(getApplication())

        val pois: List<POI> =
            loadPOIs(
                venueID,
                assetVersion,
                buildings,
                queueTypes,
                venueFiles,
                locale
            )

        // SetPOIs is dispatched before returning, so state already holds the POIs when the caller
        // gets them.
        dispatchAction(LLAction.SetPOIs(pois))

        return pois
    }

    internal fun loadRecentSearches(venueID: String, poisByID: Map<String, POI>) {

        // With no saved data for this venue, an empty list is still dispatched, so
        // RecentSearchesLoaded always fires.
        val recentSearches: List<SearchResult> = llSharedPreferences.loadSearchResults_RecentSearchResults_Data_json(venueID)?.let {
            recentSearchesJSONToObj(it, poisByID)
        } ?: emptyList()

        dispatchAction(LLAction.RecentSearchesLoaded(recentSearches))
    }

    private suspend fun loadVenueDataIntoLLState(
        venueID: String,
        assetVersion: String,
        venueFiles: LLVenueFiles
    ) {

        val venue = loadVenue(
            venueID, assetVersion,
            venueFiles
        )

        // Progress is reported before SetVenueData is dispatched.
        dispatchAction(LLAction.UpdateInitializationProgress(0.1912, "Venue components extracted"))

        // The venue ID comes from state, not from the venueID argument. It throws if venueIDToLoad
        // was cleared.
        dispatchAction(LLAction.SetVenueData(llState.value!!.venueIDToLoad!!, venueFiles, venue))
    }

    private suspend fun logAnalyticsDirectionsEventSideEffect() {
        val origin: LLLocation? = llState.value!!.origin
        val destination = llState.value!!.destination
        // Without both ends there is no route, so nothing is logged.
        if (origin == null || destination == null) {
            return
        }
        if (!navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
            return
        }
        // Origin or destination may be a location that is not a POI, so the ID is then null.
        val originID = (origin as? POI)?.id
        val destinationID = (destination as? POI)?.id
        // This assumes a path exists for the current accessibility type and throws otherwise. The
        // check above only proves segments exist for some type.
        val navPath: NavPath = llState.value!!.navPathsByNavAccessibilityType[llState.value!!.navAccessibilityType]!!
        // Only checkpoint edges that carry a POI are kept. IDs stay in path order and repeats are
        // kept.
        val encounteredSecurityCheckpoints = navPath.navEdges.filter { it.isSecurityCheckpoint && it.poi != null }
            .map { it.poi!!.id }
        logAnalyticsEvent(
            createAnalyticsEventJSONStringDirections(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.currentLocation,
                origin,
                destination,
                llState.value!!.navAccessibilityType == NavAccessibilityType.Accessible,
                encounteredSecurityCheckpoints,
                llState.value!!.referrerDirections,
                llState.value!!.isShowDirectionsAPICall,
                originID,
                destinationID
            )
        )
    }

    private suspend fun logAnalyticsEntityViewSideEffect(referrer: String, isUserInitiated: Boolean) {
        if(skipLoggingEntityView(referrer, isUserInitiated)) return
        // After the skip check, a POI must be selected or this throws.
        val poi = llState.value!!.selectedPOI!!
        val actionTypes = collectActionTypes(poi)
        logAnalyticsEvent(
            createAnalyticsEventJSONStringEntityView(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                isUserInitiated,
                referrer,
                actionTypes
            )
        )
    }

    private suspend fun logAnalyticsExternalActionExtraButtonEventSideEffect(label: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = label
            )
        )
    }

    /**
     * Unlike the other external actions, a grab may be logged with no POI selected.
     */
    private suspend fun logAnalyticsExternalActionGrabEventSideEffect(referrer: String?) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI?.id,
                llState.value!!.currentLocation,
                referrer = referrer,
                actionType = "grab"
            )
        )
    }

    private suspend fun logAnalyticsExternalActionMenuEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "menu",
                actionValue = actionValue
            )
        )
    }

    private suspend fun logAnalyticsExternalActionPhoneEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "phone",
                actionValue = actionValue
            )
        )
    }

    private suspend fun logAnalyticsExternalActionShopEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "shop",
                actionValue = actionValue
            )
        )
    }

    private suspend fun logAnalyticsExternalActionWebSiteEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "website",
                actionValue = actionValue
            )
        )
    }

    private suspend fun logAnalyticsMapImpressionEventSideEffect() {
        val cameraZoom = mapboxMap.cameraPosition.zoom
        // The radius is cut to an Int, not rounded. For example, 37.9 becomes 37.
        val radius: Int = convertZoomToRadius(
            llConfig().requireApplicationContext(),
            cameraZoom,
            mapboxMap.A(),
            mapboxMap.p(),
            mapboxMap.cameraPosition.target!!.b()
        ).toInt()
        logAnalyticsEvent(
            createAnalyticsEventJSONStringMapImpression(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedLevel,
                mapboxMap.cameraPosition,
                llState.value!!.renderedOrdinal,
                radius,
                cameraZoom,
                llState.value!!.visibleEntityIDs,
                llState.value!!.currentLocation,
            )
        )
    }

    /**
     * @param query - the query that was searched
     * @param searchMethod - how this search was triggered: keyword, typing, tag, customAction
     */
    private suspend fun logAnalyticsSearchSideEffect(
        query: String?,
        searchResultPOIs: List<SearchResultPOI>,
        searchMethod: String?,
        isUserInitiated: Boolean,
        timestamp: String
    ) {

        // Typing and keyword searches share one initiator. Any other method, including null, gives
        // a null initiator, while the raw searchMethod is still sent.
        val initiator = when(searchMethod) {

            "typing" -> {
                "searchInput"
            }

            "keyword" -> {
                "searchInput"
            }

            "customAction" -> {
                "customActions"
            }

            "tag" -> {
                "entityView"
            }

            else -> {
                null
            }
        }

        logAnalyticsEvent(
            createAnalyticsEventJSONStringSearch(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.currentLocation,
                isUserInitiated,
                initiator,
                searchMethod,
                query,
                searchResultPOIs.map { it.poi.id },
                timestamp
            )
        )
    }

    private suspend fun logAnalyticsUserPositionSideEffect(
        userPositionSource: String,
        oldUserLocation: LLLocation?,
        currentUserLocation: LLLocation?
    ) {

        val oldLocation = oldUserLocation

        // A null current location logs nothing.
        val currentLocation = currentUserLocation ?: return

        // Skip logging unless the level changed or the position moved more than 2 units
        if( oldLocation != null ) {
            // Exactly 2.0 apart on the same level is not logged. With no earlier location, the
            // first position is always logged.
            if( oldLocation.level == currentLocation.level && !(oldLocation.latLng.distanceTo(currentLocation.latLng) > 2.0) ) return
        }

        logAnalyticsEvent(
            createAnalyticsEventJSONStringUserPosition(
                getInstallID(),
                llState.value!!.venue!!.id,
                currentLocation,
                userPositionSource
            )
        )
    }

}

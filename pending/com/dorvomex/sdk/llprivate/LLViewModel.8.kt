package com.dorvomex.sdk.llprivate

import android.util.Log
import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every action reaches state through dispatchAction. Most Start/Finish pairs write the fields they
 * carry and call o on a matching in-progress flag.
 */
class LLViewModel() : b_2() {

    // Reduces each LLAction into the LLState and starts the side effects that follow from it.
    fun dispatchAction(llAction: LLAction) {

        // Every action is logged under the tag "dorvomex" by its class simple name before it is
        // handled.
        Log.d("dorvomex", "llState management: reduce |${llAction.javaClass.simpleName}|")

        // onStart is called before any state changes and onFinish only after the when block, so a
        // listener sees a Finish after its fields are written. For branches that launch a
        // coroutine, onFinish fires once the launch returns, not when that work completes. Both
        // calls are skipped when onAsyncEventListener is null.
        if (llAction is LLActionStart) {
            llPrivateDI().onAsyncEventListener?.onStart(llAction)
        }

        when(llAction) {
            is LLAction.InitializeStart -> {
                // Every branch reads getLlState().value with !!, so dispatching before the state
                // holds a value throws NullPointerException.
                getLlState().value!!.initialized = false
                // The venue ID, asset version and file list are written before the side effect is
                // launched, so initializeSideEffect runs after they are in state. initialized
                // stays false until InitializeFinish.
                getLlState().value!!.venueIDToLoad = llAction.venueIDToLoad
                getLlState().value!!.assetVersionToDownload = llAction.assetVersionToDownload
                getLlState().value!!.venueFilesToDownload = llAction.venueFilesToDownload

                // Work runs in viewModelScope, so androidx cancels it when this view model is
                // cleared. dispatchAction returns before the side effect completes.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    initializeSideEffect()
                }
            }
            LLAction.InitializeFinish -> {
                // initialized becomes true before the venue-load analytics coroutine is launched.
                getLlState().value!!.initialized = true
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsVenueLoadEventSideEffect()
                }
            }
            is LLAction.SetLLUITheme ->
                getLlState().value!!.llUITheme = llAction.llUITheme

            LLAction.ApplyLLUIThemeToLLLocusMapsFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToLLLocusMapsFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToLLLocusMapsFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToLLLocusMapsFragmentInProgress.o( false)

            LLAction.ApplyLLUIThemeToNavigationInputFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToNavigationInputFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToNavigationInputFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToNavigationInputFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToAboutDialogFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToAboutDialogFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToAboutDialogFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToAboutDialogFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToNavigationDirectionsSummaryFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToNavigationDirectionsSummaryFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToNavigationDirectionsSummaryFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToNavigationDirectionsSummaryFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToSearchFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToSearchFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToSearchFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToSearchFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToLevelsSelectorFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToLevelsSelectorFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToLevelsSelectorFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToLevelsSelectorFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToPOIViewFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToPOIViewFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToPOIViewFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToPOIViewFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToNavigationRouteGuidanceFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToNavigationRouteGuidanceFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToNavigationRouteGuidanceFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToNavigationRouteGuidanceFragmentInProgress.o(false)

            LLAction.ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentStart ->
                getLlState().value!!.isApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentInProgress.o(true)
            LLAction.ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentFinish ->
                getLlState().value!!.isApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentInProgress.o(false)

            is LLAction.SetCustomActionsStart -> {
                getLlState().value!!.customActions = llAction.customActions
                getLlState().value!!.isSetCustomActionsInProgress.o(true)
            }
            LLAction.SetCustomActionsFinish ->
                getLlState().value!!.isSetCustomActionsInProgress.o(false)

            is LLAction.UpdateInitializationProgress ->
                llPublicDI().onInitializationProgressListener?.onProgressUpdate(llAction.fractionComplete, llAction.progressDescription)
            is LLAction.UpdateLevelLoadingProgressListener ->
                llPublicDI().onLevelLoadingProgressListener?.onProgressUpdate(llAction.fractionComplete, llAction.progressDescription)
            is LLAction.SetVenueAvailabilityOnDevice -> {
                getLlState().value!!.venueAvailableOnDevice = llAction.isVenueAvailableOnDevice
                // Both availability fields are replaced together from one action.
                getLlState().value!!.versionOfVenueAvailableOnDevice = llAction.isVersionOfVenueAvailableOnDevice
            }
            LLAction.PrepareInBackground -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                   prepareInBackgroundSideEffect()
                }
            }
            is LLAction.SetMapboxSpriteSheetIsAvailableOnDisk ->
                getLlState().value!!.mapboxSpriteSheetIsAvailableOnDisk = llAction.mapboxSpriteSheetIsAvailableOnDisk
            is LLAction.SetMapboxStylingAndThemeRules -> {
                getLlState().value!!.mapboxStyleJSON = llAction.mapboxStyleJSON
                getLlState().value!!.mapBoxLayerPropertySelectionRules = llAction.mapBoxLayerPropertySelectionRules
                getLlState().value!!.mapBoxThemeRules = llAction.mapBoxThemeRules
            }
            is LLAction.SetMapboxFeatureCollectionForBackground ->
                getLlState().value!!.mapboxFeatureCollectionForBackground = llAction.mapboxFeatureCollectionForBackground
            is LLAction.SetMapboxFeatureCollectionForLevel -> {
                // A new map is built and assigned rather than editing the stored one. With a
                // stored map {1: A}, level 2 with B gives {1: A, 2: B}, and level 1 with C
                // replaces A.
                val mapboxFeatureCollectionForLevel = getLlState().value!!.mapboxFeatureCollectionForLevel.toMutableMap()
                mapboxFeatureCollectionForLevel[llAction.level] = llAction.mapboxFeatureCollectionForLevel
               getLlState().value!!.mapboxFeatureCollectionForLevel = mapboxFeatureCollectionForLevel
            }
            is LLAction.SetCategoryToBitmap ->
                getLlState().value!!.categoryToBitmap = llAction.categoryToBitmap

            is LLAction.SetVenueData -> {
                getLlState().value!!.venueIDToLoad = llAction.venueIDToLoad
                getLlState().value!!.venueFiles = llAction.venueFiles
                getLlState().value!!.venue = llAction.venue
                // Loading venue data moves the rendered ordinal back to the venue's default.
                getLlState().value!!.renderedOrdinal = llAction.venue.defaultOrdinal
            }

            LLAction.RenderBaseMapStart ->
                getLlState().value!!.isRenderBaseMapInProgress.o(true)
            LLAction.RenderBaseMapFinish ->
                getLlState().value!!.isRenderBaseMapInProgress.o(false)

            LLAction.MaybeLogMapImpressionAnalyticsEventStart ->
                getLlState().value!!.isMaybeLogMapImpressionAnalyticsEventInProgress.o(true)
            LLAction.MaybeLogMapImpressionAnalyticsEventFinish ->
                getLlState().value!!.isMaybeLogMapImpressionAnalyticsEventInProgress.o(false)

            is LLAction.LogMapImpressionAnalyticsEvent -> {
                getLlState().value!!.visibleEntityIDs = llAction.visibleEntityIDs

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsMapImpressionEventSideEffect()
                }
            }

            is LLAction.SetPOIs -> {
                getLlState().value!!.pois = llAction.pois
                // poisByID is rebuilt from the same list on every SetPOIs, so the list and the
                // index always come from one action.
                getLlState().value!!.poisByID = indexPOIsByID(llAction.pois)
            }

            is LLAction.SetSearchIndices -> {
                // All three indices are replaced together from one searchIndices value.
                getLlState().value!!.keywordIndex = llAction.searchIndices.keywordIndex
                getLlState().value!!.programmaticSearchKeywordIndex = llAction.searchIndices.programmaticSearchKeywordIndex
                getLlState().value!!.poiIDIndex = llAction.searchIndices.poiIDIndex
            }

            is LLAction.RecentSearchesLoaded ->
                getLlState().value!!.recentSearches = llAction.recentSearches

            is LLAction.SetSearchResultCache ->
                getLlState().value!!.resultCache = llAction.resultCache

            is LLAction.SetNavGraph -> {
                getLlState().value!!.navNodes = llAction.navNodes
                getLlState().value!!.navEdges = llAction.navEdges
            }

            is LLAction.SetNavEdgesFiltered ->
                getLlState().value!!.navEdgesFiltered = llAction.navEdgesFiltered

            is LLAction.SetNavAccessibilityType ->
                getLlState().value!!.navAccessibilityType = llAction.navAccessibilityType

            is LLAction.SetSelectedQueueSubtypes ->
                getLlState().value!!.selectedQueueSubtypes = llAction.selectedQueueSubtypes

            LLAction.LevelsSelectorInitializeStart ->
                getLlState().value!!.isLevelsSelectorInitializeInProgress.o(true)
            LLAction.LevelsSelectorInitializeFinish ->
                getLlState().value!!.isLevelsSelectorInitializeInProgress.o(false)


            LLAction.ShowLevelsSelectorStart ->
                getLlState().value!!.isShowLevelsSelectorInProgress.o(true)
            LLAction.ShowLevelsSelectorFinish -> {
                getLlState().value!!.levelsSelectorDisplayed = true
                getLlState().value!!.isShowLevelsSelectorInProgress.o(false)
            }
            LLAction.HideLevelsSelectorStart -> {
                getLlState().value!!.levelsSelectorDisplayed = false
                getLlState().value!!.isHideLevelsSelectorInProgress.o(true)
            }
            LLAction.HideLevelsSelectorFinish ->
                getLlState().value!!.isHideLevelsSelectorInProgress.o(false)

            LLAction.HighlightSelectedLevelStart ->
                getLlState().value!!.isHighlightSelectedLevelInProgress.o(true)
            LLAction.HighlightSelectedLevelFinish ->
                getLlState().value!!.isHighlightSelectedLevelInProgress.o(false)

            LLAction.DisableLevelsSelectorButtonStart ->
                getLlState().value!!.isDisableLevelsSelectorButtonInProgress.o(true)
            LLAction.DisableLevelsSelectorButtonFinish ->
                getLlState().value!!.isDisableLevelsSelectorButtonInProgress.o(false)
            LLAction.EnableLevelsSelectorButtonStart ->
                getLlState().value!!.isEnableLevelsSelectorButtonInProgress.o(true)
            LLAction.EnableLevelsSelectorButtonFinish ->
                getLlState().value!!.isEnableLevelsSelectorButtonInProgress.o(false)

            LLAction.InitSearchViewStart ->
                getLlState().value!!.isInitSearchViewInProgress.o(true)
            LLAction.InitSearchViewFinish ->
                getLlState().value!!.isInitSearchViewInProgress.o(false)

            LLAction.ShowSearchViewStart ->
                getLlState().value!!.isShowSearchViewInProgress.o(true)
            LLAction.ShowSearchViewFinish ->
                getLlState().value!!.isShowSearchViewInProgress.o(false)
            LLAction.HideSearchViewStart ->
                getLlState().value!!.isHideSearchViewInProgress.o(true)
            LLAction.HideSearchViewFinish ->
                getLlState().value!!.isHideSearchViewInProgress.o(false)
            LLAction.MaximizeSearchViewStart ->
                getLlState().value!!.isMaximizeSearchViewInProgress.o(true)
            LLAction.MaximizeSearchViewFinish -> {
                getLlState().value!!.maximizedSearchScreenDisplayed = true
                getLlState().value!!.isMaximizeSearchViewInProgress.o(false)
            }
            LLAction.HalfExpandSearchViewStart ->
                getLlState().value!!.isHalfExpandSearchViewInProgress.o(true)
            LLAction.HalfExpandSearchViewFinish ->
                getLlState().value!!.isHalfExpandSearchViewInProgress.o(false)
            LLAction.MinimizeSearchViewStart -> {
                getLlState().value!!.maximizedSearchScreenDisplayed = false
                getLlState().value!!.isMinimizeSearchViewInProgress.o(true)
            }
            LLAction.MinimizeSearchViewFinish ->
                getLlState().value!!.isMinimizeSearchViewInProgress.o(false)

            LLAction.SetSearchViewMaximized ->
                getLlState().value!!.maximizedSearchScreenDisplayed = true
            LLAction.SetSearchViewHalfExpanded,
            LLAction.SetSearchViewMinimized ->
                getLlState().value!!.maximizedSearchScreenDisplayed = false
            is LLAction.SetSearchInputFocused ->
                getLlState().value!!.searchInputFocused = llAction.isFocused

            is LLAction.SetQueryStart -> {
                getLlState().value!!.query = llAction.query
                getLlState().value!!.preventSearchSideEffect = llAction.preventSearchSideEffect

                getLlState().value!!.isSetQueryInProgress.o( true)
            }
            LLAction.SetQueryFinish -> {
                // preventSearchSideEffect is reset on every SetQueryFinish, so a value passed with
                // SetQueryStart lasts only until the matching Finish.
                getLlState().value!!.preventSearchSideEffect = false

                getLlState().value!!.isSetQueryInProgress.o( false)
            }

            is LLAction.ProximitySearchStart -> {
                getLlState().value!!.proximitySearchQuery = llAction.proximitySearchQuery
                // The plain query is set to the proximity query's text, so both fields describe
                // the same search.
                getLlState().value!!.query = llAction.proximitySearchQuery.query
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    proximitySearchSideEffect()
                }
            }
            LLAction.ProximitySearchFinish -> {
                // Nothing required
            }

            is LLAction.SetSearchResults -> {
                getLlState().value!!.searchSuggestions = llAction.searchSuggestions
                getLlState().value!!.suggestedLocations = llAction.suggestedLocations
            }

            is LLAction.ShowSearchResultsStart ->
                getLlState().value!!.isShowSearchResultsInProgress.o( true)
            LLAction.ShowSearchResultsFinish ->
                getLlState().value!!.isShowSearchResultsInProgress.o( false)

            is LLAction.ShowSearchResultsForNavigationInputStart ->
                getLlState().value!!.isShowSearchResultsForNavigationInputInProgress.o( true)
            LLAction.ShowSearchResultsForNavigationInputFinish ->
                getLlState().value!!.isShowSearchResultsForNavigationInputInProgress.o( false)

            LLAction.ShowAboutDialogStart ->
                getLlState().value!!.isShowAboutDialogInProgress.o( true)
            LLAction.ShowAboutDialogFinish ->
                getLlState().value!!.isShowAboutDialogInProgress.o( false)
            LLAction.HideAboutDialogStart ->
                getLlState().value!!.isHideAboutDialogInProgress.o( true)
            LLAction.HideAboutDialogFinish ->
                getLlState().value!!.isHideAboutDialogInProgress.o( false)

            is LLAction.ChangeLevelStart -> {
                // selectedBuilding follows the level, including becoming null when level is null.
                // renderedOrdinal keeps its previous value in that case.
                getLlState().value!!.selectedBuilding = llAction.level?.building
                if (llAction.level != null) {
                    getLlState().value!!.renderedOrdinal = llAction.level.ordinal
                }
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    changeLevelsSideEffect()
                    // ChangeLevelFinish is dispatched from the same coroutine once
                    // changeLevelsSideEffect returns. The Finish listener therefore marks the real
                    // end of the level change, while the Finish branch itself changes no state.
                    dispatchAction(LLAction.ChangeLevelFinish)
                }
            }
            LLAction.ChangeLevelFinish -> {
            }
            
            LLAction.RenderCurrentOrdinalStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Polls every 50 ms until the previous render's flag reads false. Overlapping
                    // RenderCurrentOrdinalStart dispatches are thus taken one at a time, not run
                    // together. RenderCurrentOrdinalFinish does not wait; it acts at once.
                    while (getLlState().value!!.isRenderCurrentOrdinalInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.isRenderCurrentOrdinalInProgress.o( true)
                }
            }
            LLAction.RenderCurrentOrdinalFinish ->
                getLlState().value!!.isRenderCurrentOrdinalInProgress.o( false)
            
            is LLAction.PanStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Waits in 50 ms steps while isPanInProgress.value is true. A second PanStart
                    // therefore cannot overwrite panLatLng until the earlier pan's PanFinish has
                    // run, so two quick pans apply one after the other. A null value in the flag
                    // makes the !! throw inside the coroutine.
                    while (getLlState().value!!.isPanInProgress.value!!) {
                        delay(50L)
                    }
                    // Each PanStart adds one and its matching PanFinish subtracts one. Because
                    // Starts wait for the previous Finish, two pans give the sequence 1, 0, 1, 0
                    // from a start of 0.
                    getLlState().value!!.pansInProgress += 1
                    getLlState().value!!.panLatLng = llAction.panLatLng
                    getLlState().value!!.doAnimateCamera = llAction.doAnimate
                    // This call on isPanInProgress comes after panLatLng and doAnimateCamera are
                    // written. Keep that order so the flag changes only once the values it goes
                    // with are in place.
                    getLlState().value!!.isPanInProgress.o(true)
                }
            }
            LLAction.PanFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // This waits on the opposite condition. PanFinish may be dispatched before the
                    // PanStart coroutine has run, so it holds off until the flag reads true rather
                    // than clearing fields that were never set. If no PanStart precedes it, the
                    // loop keeps polling for as long as viewModelScope lives.
                    while (!getLlState().value!!.isPanInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.pansInProgress -= 1
                    getLlState().value!!.panLatLng = null
                    // doAnimateCamera is shared by pan, zoom, pan-and-zoom, heading and
                    // fit-bounds. Every one of their Finish branches resets it to false, whichever
                    // camera action last set it.
                    getLlState().value!!.doAnimateCamera = false
                    getLlState().value!!.isPanInProgress.o( false)
                }
            }

            is LLAction.ZoomStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Same queueing as pan, keyed on isZoomInProgress. A zoom and a pan do not
                    // wait for each other, since each action type polls only its own flag.
                    while (getLlState().value!!.isZoomInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.zoomsInProgress += 1
                    getLlState().value!!.zoomRadius = llAction.zoomRadius
                    getLlState().value!!.doAnimateCamera = llAction.doAnimate
                    getLlState().value!!.isZoomInProgress.o(true)
                }
            }
            LLAction.ZoomFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Waits for the matching ZoomStart coroutine to have run before clearing
                    // zoomRadius.
                    while (!getLlState().value!!.isZoomInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.zoomsInProgress -= 1
                    getLlState().value!!.zoomRadius = null
                    getLlState().value!!.doAnimateCamera = false
                    getLlState().value!!.isZoomInProgress.o( false)
                }
            }
            is LLAction.PanAndZoomStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Queues behind an unfinished pan-and-zoom only. panLatLng and zoomRadius are
                    // the same fields that plain pan and zoom write.
                    while (getLlState().value!!.isPanAndZoomInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.panAndZoomsInProgress += 1
                    getLlState().value!!.panLatLng = llAction.panLatLng
                    getLlState().value!!.zoomRadius = llAction.zoomRadius
                    getLlState().value!!.doAnimateCamera = llAction.doAnimate
                    getLlState().value!!.isPanAndZoomInProgress.o(true)
                }
            }
            LLAction.PanAndZoomFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Clears panLatLng and zoomRadius together, even if a separate pan or zoom has
                    // written them in the meantime.
                    while (!getLlState().value!!.isPanAndZoomInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.panAndZoomsInProgress -= 1
                    getLlState().value!!.panLatLng = null
                    getLlState().value!!.zoomRadius = null
                    getLlState().value!!.doAnimateCamera = false
                    getLlState().value!!.isPanAndZoomInProgress.o( false)
                }
            }

            is LLAction.PanAndZoomAndSetHeadingStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Same start/finish pairing as the other camera actions, on
                    // isPanAndZoomAndSetHeadingInProgress. It also writes heading.
                    while (getLlState().value!!.isPanAndZoomAndSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.panAndZoomsAndSetHeadingsInProgress += 1
                    getLlState().value!!.panLatLng = llAction.panLatLng
                    getLlState().value!!.zoomRadius = llAction.zoomRadius
                    getLlState().value!!.heading = llAction.heading
                    getLlState().value!!.doAnimateCamera = llAction.doAnimate
                    getLlState().value!!.isPanAndZoomAndSetHeadingInProgress.o(true)
                }
            }
            LLAction.PanAndZoomAndSetHeadingFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Waits for the matching Start to have run, then clears all four camera
                    // fields.
                    while (!getLlState().value!!.isPanAndZoomAndSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.panAndZoomsAndSetHeadingsInProgress -= 1
                    getLlState().value!!.panLatLng = null
                    getLlState().value!!.zoomRadius = null
                    getLlState().value!!.heading = null
                    getLlState().value!!.doAnimateCamera = false
                    getLlState().value!!.isPanAndZoomAndSetHeadingInProgress.o( false)
                }
            }

            is LLAction.SetHeadingStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Queues behind an unfinished SetHeading only.
                    while (getLlState().value!!.isSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.setHeadingsInProgress += 1
                    getLlState().value!!.heading = llAction.heading
                    getLlState().value!!.doAnimateCamera = llAction.doAnimate
                    getLlState().value!!.isSetHeadingInProgress.o(true)
                }
            }
            LLAction.SetHeadingFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Waits for the matching SetHeadingStart coroutine before clearing heading.
                    while (!getLlState().value!!.isSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.setHeadingsInProgress -= 1
                    getLlState().value!!.heading = null
                    getLlState().value!!.doAnimateCamera = false
                    getLlState().value!!.isSetHeadingInProgress.o( false)
                }
            }

            is LLAction.FitBoundsStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Fit-bounds uses the flag named isFitPOIBoundsInProgress and the counter
                    // fitPOIBoundsInProgress. zoomBoundsLatLngs is written only here and cleared
                    // only in FitBoundsFinish.
                    while (getLlState().value!!.isFitPOIBoundsInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.fitPOIBoundsInProgress += 1
                    getLlState().value!!.zoomBoundsLatLngs = llAction.latLngs
                    getLlState().value!!.doAnimateCamera = llAction.doAnimate
                    getLlState().value!!.isFitPOIBoundsInProgress.o(true)
                }
            }
            LLAction.FitBoundsFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // Waits for the matching FitBoundsStart coroutine before clearing
                    // zoomBoundsLatLngs.
                    while (!getLlState().value!!.isFitPOIBoundsInProgress.value!!) {
                        delay(50L)
                    }
                    getLlState().value!!.fitPOIBoundsInProgress -= 1
                    getLlState().value!!.zoomBoundsLatLngs = null
                    getLlState().value!!.doAnimateCamera = false
                    getLlState().value!!.isFitPOIBoundsInProgress.o(false)
                }
            }

            LLAction.UpdateMainLevelStatusStart ->
                getLlState().value!!.isUpdateMainLevelStatusInProgress.o(true)
            LLAction.UpdateMainLevelStatusFinish ->
                getLlState().value!!.isUpdateMainLevelStatusInProgress.o(false)

            LLAction.UpdateNavigationLevelStatusStart ->
                getLlState().value!!.isUpdateNavigationLevelStatusInProgress.o(true)
            LLAction.UpdateNavigationLevelStatusFinish ->
                getLlState().value!!.isUpdateNavigationLevelStatusInProgress.o(false)

            is LLAction.HighlightPOIsStart -> {
                getLlState().value!!.highlightedPOIs = llAction.pois
                getLlState().value!!.isHighlightPOIsInProgress.o(true)
            }
            LLAction.HighlightPOIsFinish ->
                getLlState().value!!.isHighlightPOIsInProgress.o(false)

            LLAction.DehighlightPOIsStart -> {
                getLlState().value!!.highlightedPOIs = null
                getLlState().value!!.isDehighlightPOIsInProgress.o(true)
            }
            LLAction.DehighlightPOIsFinish ->
                getLlState().value!!.isDehighlightPOIsInProgress.o(false)

            LLAction.DehighlightPOIPolygonsStart -> {
                getLlState().value!!.highlightedPOIPolygons = null
                getLlState().value!!.isDehighlightPOIPolygonsInProgress.o(true)
            }
            LLAction.DehighlightPOIPolygonsFinish ->
                getLlState().value!!.isDehighlightPOIPolygonsInProgress.o(false)

            is LLAction.HighlightPOIPolygonsStart -> {
                getLlState().value!!.highlightedPOIPolygons = llAction.pois
                getLlState().value!!.isHighlightPOIPolygonsInProgress.o(true)
            }
            LLAction.HighlightPOIPolygonsFinish ->
                getLlState().value!!.isHighlightPOIPolygonsInProgress.o(false)


            is LLAction.SetSearchResultPOIs -> {
                getLlState().value!!.searchResultPOIs = llAction.searchResultPOIs
            }

            LLAction.ClearSearchInputFieldStart -> {
                // Clearing the input empties both the plain and the proximity query.
                getLlState().value!!.proximitySearchQuery = null
                getLlState().value!!.query = null
                getLlState().value!!.isClearSearchInputFieldInProgress.o( true)
            }
            LLAction.ClearSearchInputFieldFinish ->
                getLlState().value!!.isClearSearchInputFieldInProgress.o( false)

            LLAction.ShowMoreResultsIndicatorStart ->
                getLlState().value!!.isShowMoreResultsIndicatorInProgress.o( true)
            LLAction.ShowMoreResultsIndicatorFinish ->
                getLlState().value!!.isShowMoreResultsIndicatorInProgress.o( false)

            LLAction.HideMoreResultsIndicatorStart ->
                getLlState().value!!.isHideMoreResultsIndicatorInProgress.o( true)
            LLAction.HideMoreResultsIndicatorFinish ->
                getLlState().value!!.isHideMoreResultsIndicatorInProgress.o( false)

            LLAction.ShowMoreResultsTooltipStart ->
                getLlState().value!!.isShowMoreResultsTooltipInProgress.o( true)
            LLAction.ShowMoreResultsTooltipFinish ->
                getLlState().value!!.isShowMoreResultsTooltipInProgress.o( false)

            LLAction.HideMoreResultsTooltipStart ->
                getLlState().value!!.isHideMoreResultsTooltipInProgress.o( true)
            LLAction.HideMoreResultsTooltipFinish ->
                getLlState().value!!.isHideMoreResultsTooltipInProgress.o( false)

            is LLAction.AddSearchSuggestionsToRecentSearches -> {
                // The list is assigned before saveRecentSearchesSideEffect is called (not
                // launched), so the save runs after the new list is in state.
                getLlState().value!!.recentSearches = maybePrependToRecentSearches(llAction.searchSuggestions, getLlState().value!!.recentSearches)
                saveRecentSearchesSideEffect()
            }

            LLAction.ShowNavigationInputStart -> {
                recordShowNavigationInput(true, false)
                // Each entry point records its own referrerDirections value. The ShowDirections
                // API path sets it to null.
                getLlState().value!!.referrerDirections = "directionsButton"
                getLlState().value!!.isShowNavigationInputInProgress.o( true)
            }
            is LLAction.ShowNavigationInputFromPOIViewStart -> {
                recordShowNavigationInput(true, false)
                getLlState().value!!.poiToShowUponReturnToPOIView = llAction.poiToShowUponReturnToPOIView
                getLlState().value!!.referrerDirections = "entityView"
                getLlState().value!!.isShowNavigationInputFromPOIViewInProgress.o( true)
            }
            LLAction.ShowNavigationInputFromBackTapStart -> {
                recordShowNavigationInput(false, false)
                getLlState().value!!.isShowNavigationInputFromBackTapInProgress.o( true)
            }
            LLAction.ShowNavigationInputForShowDirectionsAPI -> {
                // This action has no Finish counterpart and touches no in-progress flag.
                recordShowNavigationInput(true, true)
                getLlState().value!!.referrerDirections = null
            }
            LLAction.ShowNavigationInputFinish ->
                getLlState().value!!.isShowNavigationInputInProgress.o( false)
            LLAction.ShowNavigationInputFromPOIViewFinish ->
                getLlState().value!!.isShowNavigationInputFromPOIViewInProgress.o( false)
            LLAction.ShowNavigationInputFromBackTapFinish ->
                getLlState().value!!.isShowNavigationInputFromBackTapInProgress.o( false)

            LLAction.HideNavigationInputStart -> {
                getLlState().value!!.navigationInputDisplayed = false
                getLlState().value!!.isHideNavigationInputInProgress.o( true)
            }
            LLAction.HideNavigationInputFinish ->
                getLlState().value!!.isHideNavigationInputInProgress.o( false)

            is LLAction.SetPOIViewDisplayed ->
                getLlState().value!!.pOIViewDisplayed = llAction.isDisplayed

            LLAction.ShowPOIViewStart ->
                getLlState().value!!.isShowPOIViewInProgress.o( true)
            LLAction.ShowPOIViewFinish ->
                getLlState().value!!.isShowPOIViewInProgress.o( false)
            LLAction.HidePOIViewStart ->
                getLlState().value!!.isHidePOIViewInProgress.o( true)
            LLAction.HidePOIViewFinish ->
                getLlState().value!!.isHidePOIViewInProgress.o( false)

            is LLAction.PopulatePOIViewStart -> {
                getLlState().value!!.selectedPOI = llAction.poi
                getLlState().value!!.isPopulatePOIViewInProgress.o( true)
                // A POI kept for the return from navigation input is not added to recent searches again
                if (getLlState().value!!.poiToShowUponReturnToPOIView == null) {
                    getLlState().value!!.recentSearches =
                        maybePrependToRecentSearches(SearchResultPOI(llAction.poi), getLlState().value!!.recentSearches)
                } else {
                    getLlState().value!!.poiToShowUponReturnToPOIView = null
                }
                // Saving runs in both branches, even when recentSearches was left unchanged.
                saveRecentSearchesSideEffect()
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsEntityViewSideEffect(llAction.referrer, llAction.isUserInitiated)
                }
            }
            LLAction.PopulatePOIViewFinish -> {
                getLlState().value!!.isPopulatePOIViewInProgress.o( false)
            }
            LLAction.HalfExpandPOIViewStart ->
                getLlState().value!!.isHalfExpandPOIViewInProgress.o( true)
            LLAction.HalfExpandPOIViewFinish ->
                getLlState().value!!.isHalfExpandPOIViewInProgress.o( false)

            is LLAction.SetOriginStart ->
            {
                getLlState().value!!.origin = llAction.origin
                getLlState().value!!.isSetOriginInProgress.o( true)
            }
            LLAction.SetOriginFinish ->
                getLlState().value!!.isSetOriginInProgress.o( false)

            is LLAction.SetDestinationStart ->
            {
                getLlState().value!!.destination = llAction.destination
                getLlState().value!!.isSetDestinationInProgress.o( true)
            }
            LLAction.SetDestinationFinish ->
                getLlState().value!!.isSetDestinationInProgress.o( false)
            LLAction.SwapOriginAndDestinationStart ->
            {
                // The old origin is kept in a local because origin is overwritten on the next
                // line. Swapping twice restores both values.
                val tempOrigin = getLlState().value!!.origin
                getLlState().value!!.origin = getLlState().value!!.destination
                getLlState().value!!.destination = tempOrigin
                getLlState().value!!.isSwapOriginAndDestinationInProgress.o( true)
            }
            LLAction.SwapOriginAndDestinationFinish -> {
                getLlState().value!!.isSwapOriginAndDestinationInProgress.o( false)
            }

            is LLAction.SetCurrentLocationStart -> {
                // The old location is captured before being overwritten. The same previous and new
                // values go both into state and to the analytics side effect.
                val previousCurrentLocation = getLlState().value!!.currentLocation
                val newCurrentLocation = llAction.location
                getLlState().value!!.previousLocation = previousCurrentLocation
                getLlState().value!!.currentLocation = newCurrentLocation
                getLlState().value!!.isSetCurrentLocationInProgress.o(true)
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsUserPositionSideEffect(llAction.userPositionSource, previousCurrentLocation, newCurrentLocation)
                }
            }
            LLAction.SetCurrentLocationFinish -> {
                getLlState().value!!.isSetCurrentLocationInProgress.o( false)
            }

            is LLAction.CalculateWalkTimesStart -> {
                getLlState().value!!.isCalculateWalkTimesInProgress.o( true)
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    calculateWalkTimesSideEffect(llAction)
                }
            }
            is LLAction.CalculateWalkTimesFinish -> {
                getLlState().value!!.currentWalkTimes = llAction.currentWalkTimes

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    calculateWalkTimesSideEffect(llAction)
                }

                getLlState().value!!.isCalculateWalkTimesInProgress.o( false)
            }

            LLAction.ShowRelevantToMeStart -> {
                getLlState().value!!.isShowRelevantToMeInProgress.o( true)
            }
            LLAction.ShowRelevantToMeFinish -> {
                getLlState().value!!.isShowRelevantToMeInProgress.o( false)
            }
            LLAction.HideRelevantToMeStart -> {
                getLlState().value!!.isHideRelevantToMeInProgress.o( true)
            }
            LLAction.HideRelevantToMeFinish -> {
                getLlState().value!!.isHideRelevantToMeInProgress.o( false)
            }

            LLAction.ShowFollowMeModeButtonStart -> {
                getLlState().value!!.isShowFollowMeModeButtonInProgress.o( true)
            }
            LLAction.ShowFollowMeModeButtonFinish -> {
                getLlState().value!!.isShowFollowMeModeButtonInProgress.o( false)
            }
            LLAction.HideFollowMeModeButtonStart -> {
                getLlState().value!!.isHideFollowMeModeButtonInProgress.o( true)
            }
            LLAction.HideFollowMeModeButtonFinish -> {
                getLlState().value!!.isHideFollowMeModeButtonInProgress.o( false)
            }

            is LLAction.SetFollowMeModeStart -> {
                getLlState().value!!.followMeMode = llAction.active
                getLlState().value!!.isSetFollowMeModeInProgress.o( true)
            }
            LLAction.SetFollowMeModeFinish -> {
                getLlState().value!!.isSetFollowMeModeInProgress.o( false)
            }

            is LLAction.SetMarkers -> {
                getLlState().value!!.markers = llAction.markers
            }
            LLAction.ShowMarkersStart -> {
                getLlState().value!!.isShowMarkersInProgress.o( true)
            }
            LLAction.ShowMarkersFinish -> {
                getLlState().value!!.isShowMarkersInProgress.o( false)
            }
            LLAction.HideMarkersStart -> {
                getLlState().value!!.isHideMarkerInProgress.o( true)
            }
            LLAction.HideMarkersFinish -> {
                getLlState().value!!.isHideMarkerInProgress.o( false)
            }

            is LLAction.SetCustomBadges -> {
                getLlState().value!!.customBadges = llAction.customBadges
            }
            LLAction.ShowCustomBadgesStart -> {
                // The flag is set first. Then the stored feature collection for the current
                // ordinal is removed and that ordinal is rendered again.
                getLlState().value!!.areCustomBadgesShown = true

                removeMapboxFeatureCollectionForCurrentOrdinal()

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    val ordinal = getRenderedOrdinal()
                    renderOrdinal(ordinal)

                    // The Finish action is dispatched only after renderOrdinal returns, so
                    // listeners learn of it once the redraw call is done.
                    dispatchAction(LLAction.ShowCustomBadgesFinish)
                }
            }
            LLAction.ShowCustomBadgesFinish -> {

            }

            LLAction.HideCustomBadgesStart -> {
                getLlState().value!!.areCustomBadgesShown = false

                // Same sequence as showing badges, with the flag cleared first.
                removeMapboxFeatureCollectionForCurrentOrdinal()

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    val ordinal = getRenderedOrdinal()
                    renderOrdinal(ordinal)

                    dispatchAction(LLAction.HideCustomBadgesFinish)
                }
            }
            LLAction.HideCustomBadgesFinish -> {

            }

            LLAction.RemoveNavigationLinesStart -> {
                getLlState().value!!.isRemoveNavigationLinesInProgress.o( true)
            }
            LLAction.RemoveNavigationLinesFinish -> {
                getLlState().value!!.isRemoveNavigationLinesInProgress.o( false)
            }


            is LLAction.CalculateNavPathStart -> {

                // The general nav-path flag is passed true before the subtype is checked. An
                // unknown subtype therefore throws after that call has already been made.
                getLlState().value!!.isCalculateNavPathInProgress.o( true)

                when (llAction) {

                    LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart -> {

                        getLlState().value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.o( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }
                    
                    LLAction.CalculateNavPathForDirectionsSummaryStart -> {
                        getLlState().value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.o( true)
    
                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
    
                        // This save is called directly, not launched, so it runs before the
                        // launched nav-path coroutine gets a chance to run.
                        saveSelectedQueueSubtypesSideEffect()
                    }
                    LLAction.RecalculateNavPathForDirectionsSummaryStart -> {
                        getLlState().value!!.isRecalculateNavPathForDirectionsSummaryInProgress.o( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }
                    LLAction.RecalculateNavPathForRouteGuidanceStart -> {
                        getLlState().value!!.isRecalculateNavPathForRouteGuidanceInProgress.o( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }

                    LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart -> {
                        getLlState().value!!.isCalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIInProgress.o( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }
                    LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart -> {
                        getLlState().value!!.isCalculateNavPathForRouteGuidanceForShowDirectionsAPIInProgress.o( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }

                    else -> {
                        throw IllegalArgumentException("Unhandled action |$llAction| in handling of CalculateNavPathStart")
                    }
                }
            }
            is LLAction.CalculateNavPathFinish -> {
                // The general flag is passed false before the subtype is checked. Each subtype
                // then stores the path before launching its side effect, and the subtype's own
                // flag is handled last.
                getLlState().value!!.isCalculateNavPathInProgress.o( false)

                when (llAction) {
                    is LLAction.CalculateNavPathForNavigationSecurityLaneSelectionFinish -> {
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        getLlState().value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.o( false)
                    }
                    is LLAction.CalculateNavPathForDirectionsSummaryFinish,
                    is LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish -> {
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        // Both Finish types share the work above, so this inner when only picks
                        // which in-progress flag to clear. An unexpected type throws after the
                        // side effect has already been launched.
                        when (llAction) {
                            is LLAction.CalculateNavPathForDirectionsSummaryFinish -> {
                                getLlState().value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.o( false)
                            }
                            is LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish -> {
                                getLlState().value!!.isCalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIInProgress.o( false)
                            }
                            else -> {
                                throw IllegalArgumentException("Unhandled action |$llAction| in code for setting MutableLiveData InProgress to false")
                            }
                        }
                    }
                    
                    is LLAction.RecalculateNavPathForDirectionsSummaryFinish -> {
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        getLlState().value!!.isRecalculateNavPathForDirectionsSummaryInProgress.o( false)
                    }
                    is LLAction.RecalculateNavPathForRouteGuidanceFinish -> {
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        getLlState().value!!.isRecalculateNavPathForRouteGuidanceInProgress.o( false)
                    }

                    is LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIFinish -> {
                        // Route guidance started through the ShowDirections API also logs a
                        // directions analytics event. Both side effects run in separate coroutines
                        // with no ordering between them.
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            logAnalyticsDirectionsEventSideEffect()
                        }
                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        getLlState().value!!.isCalculateNavPathForRouteGuidanceForShowDirectionsAPIInProgress.o( false)
                    }

                    else -> {
                        throw IllegalArgumentException("Unhandled action |$llAction| in handling of CalculateNavPathFinish")
                    }
                }
            }

            LLAction.ShowNavigationSecurityLaneSelectionStart -> {
                getLlState().value!!.securityLaneSelectionDisplayed = true
                getLlState().value!!.isShowNavigationSecurityLaneSelectionInProgress.o( true)
            }
            LLAction.ShowNavigationSecurityLaneSelectionFinish -> {
                getLlState().value!!.isShowNavigationSecurityLaneSelectionInProgress.o( false)
            }
            LLAction.HideNavigationSecurityLaneSelectionStart -> {
                getLlState().value!!.securityLaneSelectionDisplayed = false
                getLlState().value!!.isHideNavigationSecurityLaneSelectionInProgress.o( true)
            }
            LLAction.HideNavigationSecurityLaneSelectionFinish -> {
                getLlState().value!!.isHideNavigationSecurityLaneSelectionInProgress.o( false)
            }

            LLAction.ShowNavigationNoRouteFoundDialogStart -> {
                getLlState().value!!.isShowNavigationNoRouteFoundDialogInProgress.o( true)
            }
            LLAction.ShowNavigationNoRouteFoundDialogFinish -> {
                getLlState().value!!.isShowNavigationNoRouteFoundDialogInProgress.o( false)
            }
            LLAction.HideNavigationNoRouteFoundDialogStart -> {
                getLlState().value!!.isHideNavigationNoRouteFoundDialogInProgress.o( true)
            }
            LLAction.HideNavigationNoRouteFoundDialogFinish -> {
                getLlState().value!!.isHideNavigationNoRouteFoundDialogInProgress.o( false)
            }

            is LLAction.ShowNavigationDirectionsSummaryStart -> {
                getLlState().value!!.directionsSummaryDisplayed = true
                // Opening the summary always starts from segment index 0.
                getLlState().value!!.navSegmentIndex = 0

                // Add the destination into the recent searches
                var updatedSearchResults: List<SearchResult> = getLlState().value!!.recentSearches
                // origin and destination must both be set before this action; the !! throws
                // NullPointerException otherwise. Only POI values are offered to recent searches.
                // Destination goes first and origin second, then the list is written and saved
                // once.
                if (getLlState().value!!.destination!! is POI) {
                    updatedSearchResults = maybePrependToRecentSearches(
                            SearchResultPOI(getLlState().value!!.destination as POI),
                            updatedSearchResults
                    )
                }

                // Add the origin into the recent searches
                if (getLlState().value!!.origin!! is POI) {
                    updatedSearchResults = maybePrependToRecentSearches(
                            SearchResultPOI(getLlState().value!!.origin as POI),
                            updatedSearchResults
                    )
                }

                getLlState().value!!.recentSearches = updatedSearchResults

                getLlState().value!!.isShowNavigationDirectionsSummaryInProgress.o( true)
                // Called after recentSearches is assigned, so it runs after the updated list is in
                // place.
                saveRecentSearchesSideEffect()
            }
            LLAction.ShowNavigationDirectionsSummaryFinish -> {
                getLlState().value!!.isShowNavigationDirectionsSummaryInProgress.o( false)
            }
            LLAction.HideNavigationDirectionsSummaryStart -> {
                getLlState().value!!.directionsSummaryDisplayed = false
                getLlState().value!!.isHideNavigationDirectionsSummaryInProgress.o( true)
            }
            LLAction.HideNavigationDirectionsSummaryFinish -> {
                getLlState().value!!.isHideNavigationDirectionsSummaryInProgress.o( false)
            }

            LLAction.PopulateNavigationDirectionsSummaryStart -> {
                getLlState().value!!.isPopulateNavigationDirectionsSummaryInProgress.o( true)
            }
            LLAction.PopulateNavigationDirectionsSummaryFinish -> {
                getLlState().value!!.isPopulateNavigationDirectionsSummaryInProgress.o( false)
            }

            LLAction.RenderNavigationDirectionsSummaryMapStart -> {
                getLlState().value!!.isRenderNavigationDirectionsSummaryMapInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsDirectionsEventSideEffect()
                }
            }
            LLAction.RenderNavigationDirectionsSummaryMapFinish -> {
                getLlState().value!!.isRenderNavigationDirectionsSummaryMapInProgress.o( false)
            }

            LLAction.ToggleNavAccessibilityStart -> {
                // The type is flipped before saving, so saveNavAccessibilityTypeSideEffect runs
                // after the new value is in state. Dispatching the Start twice restores the
                // original type.
                getLlState().value!!.navAccessibilityType = NavAccessibilityType.getOppositeNavAccessibilityType(getLlState().value!!.navAccessibilityType)
                getLlState().value!!.isToggleNavAccessibilityInProgress.o( true)
                saveNavAccessibilityTypeSideEffect()
            }
            LLAction.ToggleNavAccessibilityFinish -> {
                getLlState().value!!.isToggleNavAccessibilityInProgress.o( false)
            }

            LLAction.ShowNavigationRouteGuidanceStart -> {
                getLlState().value!!.routeGuidanceDisplayed = true
                // Route guidance likewise restarts at segment 0 each time it is shown.
                getLlState().value!!.navSegmentIndex = 0
                getLlState().value!!.isShowNavigationRouteGuidanceInProgress.o( true)
            }
            LLAction.ShowNavigationRouteGuidanceFinish -> {
                getLlState().value!!.isShowNavigationRouteGuidanceInProgress.o( false)
            }
            LLAction.HideNavigationRouteGuidanceStart -> {
                getLlState().value!!.routeGuidanceDisplayed = false
                getLlState().value!!.isHideNavigationRouteGuidanceInProgress.o( true)
            }
            LLAction.HideNavigationRouteGuidanceFinish -> {
                getLlState().value!!.isHideNavigationRouteGuidanceInProgress.o( false)
            }

            LLAction.PopulateNavigationRouteGuidanceStart -> {
                getLlState().value!!.isPopulateNavigationRouteGuidanceInProgress.o( true)
            }
            LLAction.PopulateNavigationRouteGuidanceFinish -> {
                getLlState().value!!.isPopulateNavigationRouteGuidanceInProgress.o( false)
            }

            is LLAction.RenderNavigationRouteGuidanceMapStart -> {
                getLlState().value!!.isRenderNavigationRouteGuidanceMapInProgress.o( true)
            }
            LLAction.RenderNavigationRouteGuidanceMapFinish -> {
                getLlState().value!!.isRenderNavigationRouteGuidanceMapInProgress.o( false)
            }

            is LLAction.ShowNavigationStepXStart -> {

                // navSegmentIndex is taken from the action as is; no range check against the
                // segments is made here.
                getLlState().value!!.navSegmentIndex = llAction.navSegmentIndex

                getLlState().value!!.isShowNavigationStepXInProgress.o(true)
            }
            LLAction.ShowNavigationStepXFinish -> {
                getLlState().value!!.isShowNavigationStepXInProgress.o(false)
            }


            LLAction.InitGrabFoodOrderingStart -> {
                getLlState().value!!.isInitGrabFoodOrderingInProgress.o( true)

            }
            LLAction.InitGrabFoodOrderingFinish -> {
                getLlState().value!!.isInitGrabFoodOrderingInProgress.o( false)
            }

            LLAction.ShowGrabForVenueStart -> {
                getLlState().value!!.isShowGrabForVenueInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    // The string passed here differs from the one used for the selected-POI path
                    // below.
                    logAnalyticsExternalActionGrabEventSideEffect("customActions")
                }
            }
            LLAction.ShowGrabForVenueFinish -> {
                getLlState().value!!.isShowGrabForVenueInProgress.o( false)
            }
            LLAction.ShowGrabForSelectedPOIStart -> {
                getLlState().value!!.isShowGrabForSelectedPOIInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionGrabEventSideEffect("entityView")
                }
            }
            LLAction.ShowGrabForSelectedPOIFinish -> {
                getLlState().value!!.isShowGrabForSelectedPOIInProgress.o( false)
            }


            is LLAction.TapExternalActionWebSiteStart -> {
                // The URL is held in state only between Start and Finish;
                // TapExternalActionWebSiteFinish sets it back to null.
                getLlState().value!!.externalActionWebSiteURL = llAction.url
                getLlState().value!!.isTapExternalActionWebSiteInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionWebSiteEventSideEffect(llAction.url)
                }
            }
            LLAction.TapExternalActionWebSiteFinish -> {
                getLlState().value!!.externalActionWebSiteURL = null
                getLlState().value!!.isTapExternalActionWebSiteInProgress.o( false)
            }

            is LLAction.TapExternalActionPhoneStart -> {
                // The phone number is kept only until TapExternalActionPhoneFinish clears it.
                getLlState().value!!.externalActionPhoneNumber = llAction.phoneNumber
                getLlState().value!!.isTapExternalActionPhoneInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionPhoneEventSideEffect(llAction.phoneNumber)
                }
            }
            LLAction.TapExternalActionPhoneFinish -> {
                getLlState().value!!.externalActionPhoneNumber = null
                getLlState().value!!.isTapExternalActionPhoneInProgress.o( false)
            }

            is LLAction.TapExternalActionShopStart -> {
                // The shop URL is kept only until TapExternalActionShopFinish clears it.
                getLlState().value!!.externalActionShopURL = llAction.url
                getLlState().value!!.isTapExternalActionShopInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionShopEventSideEffect(llAction.url)
                }
            }
            LLAction.TapExternalActionShopFinish -> {
                getLlState().value!!.externalActionShopURL = null
                getLlState().value!!.isTapExternalActionShopInProgress.o( false)
            }

            is LLAction.TapExternalActionMenuStart -> {
                // The menu URL is kept only until TapExternalActionMenuFinish clears it.
                getLlState().value!!.externalActionMenuURL = llAction.url
                getLlState().value!!.isTapExternalActionMenuInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionMenuEventSideEffect(llAction.url)
                }
            }
            LLAction.TapExternalActionMenuFinish -> {
                getLlState().value!!.externalActionMenuURL = null
                getLlState().value!!.isTapExternalActionMenuInProgress.o( false)
            }

            is LLAction.TapExternalActionExtraButtonStart -> {
                getLlState().value!!.isTapExternalActionExtraButtonInProgress.o( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionExtraButtonEventSideEffect(llAction.label)
                }
            }
            LLAction.TapExternalActionExtraButtonFinish -> {
                getLlState().value!!.isTapExternalActionExtraButtonInProgress.o( false)
            }

            is LLAction.ChangePositioningEnabledStart -> {
                getLlState().value!!.positioningEnabled = llAction.isEnabled
                getLlState().value!!.isChangePositioningEnabledInProgress.o( true)
            }
            LLAction.ChangePositioningEnabledFinish -> {
                getLlState().value!!.isChangePositioningEnabledInProgress.o( false)
            }
            
            is LLAction.LogSearchAnalyticsEvent -> {
                // This action only logs. It changes no state and needs no Finish.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsSearchSideEffect(llAction.searchQuery, llAction.searchResultPOIs, llAction.searchMethod, llAction.isUserInitiated, llAction.timestamp)
                }
            }

            LLAction.ShowNewVenueVersionAvailableStart -> {
                getLlState().value!!.isShowNewVenueVersionAvailableInProgress.o( true)
            }
            LLAction.ShowNewVenueVersionAvailableFinish -> {
                getLlState().value!!.isShowNewVenueVersionAvailableInProgress.o(false)
            }
            LLAction.HideNewVenueVersionAvailableStart -> {
                getLlState().value!!.isHideNewVenueVersionAvailableInProgress.o(true)
            }
            LLAction.HideNewVenueVersionAvailableFinish -> {
                getLlState().value!!.isHideNewVenueVersionAvailableInProgress.o(false)
            }

            else -> {
                // Any other Start or Finish action has no handling here
                if (llAction is LLActionStart || llAction is LLActionFinish) {
                    // Only Start and Finish actions must be handled. Any other unhandled action
                    // falls through and does nothing. The throw happens before onFinish, so the
                    // listener never hears about a Finish action that threw.
                    throw IllegalArgumentException("dispatchAction called on unhandled LLAction |$llAction|")
                }
            }
        }

        if (llAction is LLActionFinish) {
            llPrivateDI().onAsyncEventListener?.onFinish(llAction)
        }
    }

}

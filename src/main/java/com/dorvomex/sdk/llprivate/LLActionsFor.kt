package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.camera.CameraPosition

/*
 * The action lists the view model dispatches for one step of the UI flow.
 */

/** The theme is set, then every screen of the SDK applies it. */
internal fun actionsForSettingLLUITheme(llUITheme: LLUITheme): List<LLAction> = listOf(
    LLAction.SetLLUITheme(llUITheme),
    LLAction.ApplyLLUIThemeToLLLocusMapsFragmentStart,
    LLAction.ApplyLLUIThemeToSearchFragmentStart,
    LLAction.ApplyLLUIThemeToLevelsSelectorFragmentStart,
    LLAction.ApplyLLUIThemeToPOIViewFragmentStart,
    LLAction.ApplyLLUIThemeToNavigationInputFragmentStart,
    LLAction.ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentStart,
    LLAction.ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentStart,
    LLAction.ApplyLLUIThemeToNavigationDirectionsSummaryFragmentStart,
    LLAction.ApplyLLUIThemeToNavigationRouteGuidanceFragmentStart,
    LLAction.ApplyLLUIThemeToAboutDialogFragmentStart
)

/** The found POIs and suggestions are stored and shown in whichever view searched. */
internal fun actionsForMaybeUpdateSearchResults(
    searchSuggestions: List<SearchSuggestion>, searchResultPOIs: List<SearchResultPOI>, isNavigationInputDisplayed: Boolean
): List<LLAction> = listOf(
    LLAction.SetSearchResults(searchSuggestions, searchResultPOIs),
    LLAction.SetSearchResultPOIs(searchResultPOIs)
) + actionsForUpdateSearchViewResults(isNavigationInputDisplayed)

internal fun actionsForUpdateSearchViewResults(isNavigationInputDisplayed: Boolean): List<LLAction> =
    listOf(if (isNavigationInputDisplayed) LLAction.ShowSearchResultsForNavigationInputStart else LLAction.ShowSearchResultsStart)

/** Walk times are worked out only from a known current location. */
internal fun actionsForMaybeCalculateWalkTimesStart(currentLocation: LLLocation?, pois: List<POI>): List<LLAction> =
    if (currentLocation == null || pois.isEmpty()) emptyList() else listOf(LLAction.CalculateWalkTimesStart(pois))

/** The found POIs are highlighted and the camera fits them. */
internal fun actionsForHighlightingPOIsForSuggestedLocations(
    llViewModel: LLViewModel, llState: LLState, cameraPosition: CameraPosition, pois: List<POI>
): List<LLAction> =
    if (pois.isEmpty()) listOf(LLAction.DehighlightPOIsStart)
    else listOf(LLAction.HighlightPOIsStart(pois), LLAction.FitBoundsStart(pois.map { it.latLng }, true))

internal fun LLViewModel.actionsForMaybeTurningOffFollowMeMode(): List<LLAction> =
    if (llState.value!!.followMeMode) listOf(LLAction.SetFollowMeModeStart(false)) else emptyList()

/** From the navigation input (or lane selection) to the summary of the route found. */
internal fun actionsForProceedingToDirectionsSummary(llState: LLState): List<LLAction> =
    (if (llState.isSecurityLaneSelectionDisplayed) listOf<LLAction>(LLAction.HideNavigationSecurityLaneSelectionStart) else emptyList()) +
        listOf(
            LLAction.HideNavigationInputStart,
            LLAction.ShowNavigationDirectionsSummaryStart,
            LLAction.PopulateNavigationDirectionsSummaryStart,
            LLAction.RenderNavigationDirectionsSummaryMapStart
        )

internal fun actionsForProceedingToRouteGuidance(llState: LLState): List<LLAction> =
    (if (llState.isDirectionsSummaryDisplayed) listOf<LLAction>(LLAction.HideNavigationDirectionsSummaryStart) else emptyList()) +
        listOf(
            LLAction.ShowNavigationRouteGuidanceStart,
            LLAction.PopulateNavigationRouteGuidanceStart,
            LLAction.RenderNavigationRouteGuidanceMapStart,
            LLAction.ShowNavigationStepXStart(0)
        )

/** Back from the route's summary or guidance to the navigation input. */
internal fun actionsPoppingNavigationBackstackToReturnToNavigationInput(llState: LLState): List<LLAction> =
    (if (llState.isRouteGuidanceDisplayed) listOf<LLAction>(LLAction.HideNavigationRouteGuidanceStart) else emptyList()) +
        (if (llState.isDirectionsSummaryDisplayed) listOf<LLAction>(LLAction.HideNavigationDirectionsSummaryStart) else emptyList()) +
        (if (llState.isSecurityLaneSelectionDisplayed) listOf<LLAction>(LLAction.HideNavigationSecurityLaneSelectionStart) else emptyList()) +
        listOf(LLAction.RemoveNavigationLinesStart, LLAction.ShowNavigationInputFromBackTapStart)

/** Shows a step of the route in the summary or the guidance, if one of them is open; past the last step shows the last. */
internal fun actionsForShowNavigationStepX(
    llState: LLState, isDirectionsSummaryDisplayed: Boolean, isRouteGuidanceDisplayed: Boolean, navSegmentIndex: Int, isRefresh: Boolean
): List<LLAction> {
    if (!isDirectionsSummaryDisplayed && !isRouteGuidanceDisplayed) return emptyList()
    val navSegments = llState.navSegmentsByNavAccessibilityType[llState.navAccessibilityType].orEmpty()
    if (navSegments.isEmpty()) return emptyList()
    return listOf(LLAction.ShowNavigationStepXStart(navSegmentIndex.coerceIn(0, navSegments.lastIndex)))
}

/*
 * Handles a click on a point-of-interest search result by dispatching an action that sets it as
 * the origin or destination start.
 */
package com.dorvomex.sdk.llprivate

internal class SearchResultPoiClickAction(
    private val searchResult: SearchResult,
    private val fragment: NavigationInputFragment
) : () -> Unit {
    override fun invoke() {
        val poi = (searchResult as SearchResultPOI).poi
        val llViewModel = fragment.llViewModel
        val optionallyUpdateOriginOrDestinationBasedOnSharedViewModel =
            when (fragment.navigationInputViewModel.locationFieldToPopulate) {
                LocationFieldToPopulate.Origin -> LLAction.SetOriginStart(poi)
                LocationFieldToPopulate.Destination -> LLAction.SetDestinationStart(poi)
            }
        llViewModel.dispatchAction(optionallyUpdateOriginOrDestinationBasedOnSharedViewModel)
        // The fragment's follow-up effects run only after the action has been dispatched.
        fragment.performSideEffectsAfterUpdatingOriginOrDestination()
    }
}

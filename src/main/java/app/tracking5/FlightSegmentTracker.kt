/*
 * Reports lounge and airport interactions to the tracking manager, passing the bound's tracking
 * data with each report. List positions are mapped to position keys. Item selection and metadata
 * clicks are sent as screen views, while lounge-type clicks and item-bound callbacks are sent as
 * events.
 */
package app.tracking5

import app.analytics.AppScreen
import app.analytics.ClickVelteTraAirportItemOnOverviewScreen
import app.analytics.ClickVelteTraLoungeButton
import app.lounge4.LoungeMetadataListener
import app.tracking7.AlviTraData

class FlightSegmentTracker(
    private val trackingManager: TrackingManager
) : LoungeMetadataListener {

    /**
     * Checks run in order, so with size 1 index 0 maps to origin. With size 3, indices 0, 1 and 2
     * give origin, layover1 and destination.
     */
    private fun keyForIndex(index: Int, size: Int) = when (index) {
        0 -> "origin"
        size - 1 -> "destination"
        else -> "layover$index"
    }

    override fun onItemSelected(
        index: Int,
        size: Int,
        noServicesFound: Boolean,
        alviTraData: AlviTraData,
    ) {
        val noServices = if (noServicesFound) "none" else ""
        val screen = AppScreen.VelteTraDetail(
            airport = keyForIndex(index, size),
            noServices = noServices,
        )
        trackingManager.trackScreenWithBound(screen, alviTraData)
    }

    override fun onMetadataClick(alviTraData: AlviTraData) {
        trackingManager.trackScreenWithBound(AppScreen.VelteTraOverview, alviTraData)
    }

    override fun onLoungeTypeClick(loungeTypeTag: String, alviTraData: AlviTraData) {
        val event = ClickVelteTraLoungeButton.withLabel(loungeTypeTag)
        trackingManager.trackEventWithBound(event, alviTraData)
    }

    override fun onItemBound(index: Int, size: Int, alviTraData: AlviTraData) {
        val key = keyForIndex(index, size)
        val event = ClickVelteTraAirportItemOnOverviewScreen.withLabel(key)
        trackingManager.trackEventWithBound(event, alviTraData)
    }
}

package com.dorvomex.sdk.llpublic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Stand-in for the indoor-maps SDK's map fragment (the SDK's own copy, a Mapbox renderer with its
 * venue downloads, stays in pending/): only the members the app calls. It draws nothing. Showing a
 * venue reports the SDK's initialisation as complete (progress 1.0) to the listener set on
 * LLDependencyInjector; each route shown is a layer of the map's back stack, which back pops.
 */
class LLLocusMapsFragment : Fragment() {
    var venueId: String? = null
        private set
    val routes = ArrayDeque<Pair<LLNavigationPoint?, LLNavigationPoint?>>()

    fun showVenue(venueID: String, assetVersionToDownload: String, venueFilesToDownload: LLVenueFiles) {
        venueId = venueID.lowercase()
        LLDependencyInjector.getSingleton().onInitializationProgressListener?.onProgressUpdate(1.0, "Venue $venueId ready")
    }

    fun showDirections(
        originNavigationPoint: LLNavigationPoint?, destinationNavigationPoint: LLNavigationPoint?,
        accessibilityType: LLNavAccessibilityType, selectedQueueSubtypes: Map<String, List<String>>
    ) {
        routes.addLast(originNavigationPoint to destinationNavigationPoint)
    }

    fun hasBackStackItems(): Boolean = routes.isNotEmpty()

    fun popBackStack() {
        routes.removeLastOrNull()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

package app.boundevent

import app.analytics.AnalyticsTracker

/**
 * Reacts to the bound events of a host: loaded tracking data tracks the host's screen with the
 * bound; a failed lookup closes the screen while it has nothing of the bound to show.
 */
class BoundEventComponent(private val trackingManager: AnalyticsTracker) {

    fun attach(host: BoundEventHost) {
        host.eventsLiveData.observe(host.lifecycleOwner()) { event ->
            when (val content = event?.getContentIfNotHandled()) {
                is BoundEvent.TrackingDataLoaded -> trackingManager.trackScreenWithBound(host.appScreen(), content.alviTraData)
                // Guess: canHandleBack is true while no grid model exists yet.
                is BoundEvent.Error -> if (host.canHandleBack()) host.closeScreen()
                null -> Unit
            }
        }
    }
}

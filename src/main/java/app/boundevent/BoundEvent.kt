package app.boundevent

import app.tracking7.AlviTraData

/**
 * What the bound view model publishes about the bound it observes: a failed lookup, or the
 * tracking data once it is loaded.
 */
sealed class BoundEvent {
    data class Error(val throwable: Throwable) : BoundEvent()

    data class TrackingDataLoaded(val alviTraData: AlviTraData) : BoundEvent()
}

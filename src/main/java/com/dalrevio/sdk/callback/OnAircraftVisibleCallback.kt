package com.dalrevio.sdk.callback

/**
 * Told when a flight asked for with showFlight is on the map, or why it could not be shown.
 */
interface OnAircraftVisibleCallback {
    fun onAircraftVisible()
    fun onError(errorMessage: String)
}

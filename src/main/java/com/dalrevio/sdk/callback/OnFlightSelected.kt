package com.dalrevio.sdk.callback

import com.dalrevio.sdk.entity.FR24Flight

/**
 * Told when the user selects a flight on the map and when the selection is cleared.
 */
interface OnFlightSelected {
    fun onFlightSelected(flight: FR24Flight)
    fun onFlightDeselected()
}

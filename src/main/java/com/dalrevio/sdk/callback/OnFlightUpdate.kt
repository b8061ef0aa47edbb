package com.dalrevio.sdk.callback

import com.dalrevio.sdk.entity.FR24Flight

/**
 * Told each time the selected flight's data is refreshed from the feed.
 */
interface OnFlightUpdate {
    fun onUpdate(flight: FR24Flight?)
}

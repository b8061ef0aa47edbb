package com.dalrevio.sdk.callback

/**
 * Outcome of refreshing the SDK's airport database.
 */
interface OnAirportsUpdate {
    fun onSuccess()
    fun onError()
}

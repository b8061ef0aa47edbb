package com.dalrevio.sdk.callback

/**
 * Told once the flight map SDK has loaded its settings, or that loading them failed.
 */
interface OnSdkInitialized {
    fun onInitialized()
    fun onError()
}

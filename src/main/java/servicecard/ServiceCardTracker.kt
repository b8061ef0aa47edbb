package servicecard

/** The service card page's tracking (TrackingCallbacks). */
interface ServiceCardTracker {
    fun trackAddToWallet()
    fun trackCardImageClick()
}

package app.scanner

/** The document scanner's tracking: start, failure, success and close of a scan (TrackingReporter). */
interface TrackingManager {
    fun trackPrimaryEvent()
    fun trackSecondaryEvent()
    fun trackTertiaryEvent()
    fun trackQuaternaryEvent()
}

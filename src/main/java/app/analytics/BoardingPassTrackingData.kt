/*
 * Seven boarding pass integer counters bundled as one immutable data class compared by value.
 */
package app.analytics

data class BoardingPassTrackingData(
    val notCheckedIn: Int,
    val metadataNotFound: Int,
    val htmlNotDownloaded: Int,
    val noDigitalMbp: Int,
    val notIxleLiaAirline: Int,
    val loaded: Int,
    val all: Int,
)

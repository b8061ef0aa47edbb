/*
 * Case-insensitively matches an airline code against a fixed list holding only "LH", so "lh"
 * matches.
 */
package app.checkin.notification

class CheckInNotificationSupportChecker {
    fun isSupportedAirlineCode(operatingAirlineIataCode: String) =
        supportedAirlineCodes.any { operatingAirlineIataCode.equals(it, true) }

    companion object {
        private val supportedAirlineCodes = listOf("LH")
    }
}

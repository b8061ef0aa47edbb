/*
 * Chooses a check-in window for a tenant and operating-carrier pair. Each code is looked up in its
 * own table, and a code not found falls back to 24 hours. The shorter of the two windows wins and
 * is converted from hours to minutes.
 */
package checkin

import java.util.concurrent.TimeUnit

class CheckInPeriodProvider {
    companion object {
        /**
         * The window in hours used when a code appears in neither table.
         */
        private const val DEFAULT_CHECKIN_WINDOW = 24
    }

    fun checkInMinutes(tenantIataCode: String, operatingIataCode: String): Int {
        val tenantWindow = tenantWindowHours(tenantIataCode)
        val operatingCarrierWindow = operatingWindowHours(operatingIataCode)
        // For example, tenant OS (47) with operator LA (72) gives 47 hours, or 2820 minutes. An
        // unlisted tenant (24) with operator LH (30) gives 24 hours, or 1440 minutes.
        val window = minOf(tenantWindow, operatingCarrierWindow)
        return TimeUnit.HOURS.toMinutes(window.toLong()).toInt()
    }

    /**
     * Windows in hours per operating carrier. Codes are matched exactly and are case-sensitive.
     */
    enum class AirlineCheckInWindow(val iataCode: String, val windowHours: Int) {
        LUFTHANSA("LH", 30),
        SWISS("LX", 24),
        AUSTRIAN("OS", 47),
        BRUSSELS("SN", 24),
        EDELWEISS("WK", 24),
        YAMAL("4Y", 23),
        AIRDOLOMITI("EN", 30),
        AEGEAN("A3", 48),
        AIRCANADA("AC", 24),
        AIRCHINA("CA", 24),
        AIRINDIA("AI", 48),
        ALLNIPPON("NH", 24),
        AVIANCA("AV", 24),
        CROATIA("OU", 36),
        LOT("LO", 36),
        SAS("SK", 30),
        SINGAPORE("SQ", 48),
        TAP("TP", 24),
        THAI("TG", 24),
        TURKISH("TK", 24),
        UNITED("UA", 24),
        LATAM("LA", 72),
        CONDOR("DE", 24),
        SUNEXPRESS("XQ", 36),
        FLEXFLIGHT("W2", 24),
        VISTARA("UK", 48),
        AIRBALTIC("BT", 24),
        AEROMEXICO("AM", 24),
        AIRFRANCE("AF", 30),
        GOL("G3", 24),
        OMANAIR("WY", 48),
        ALITALIA("AZ", 48);
    }

    /**
     * Only these four tenant codes have their own window, and any other tenant gets the default.
     */
    enum class TenantCheckInWindow(val iataCode: String, val windowHours: Int) {
        AUSTRIAN("OS", 47),
        BRUSSELS("SN", 24),
        LUFTHANSA("LH", 30),
        SWISS("LX", 24)
    }

    /**
     * A linear scan over the enum values; the first matching entry wins.
     */
    private fun operatingWindowHours(operatingIataCode: String) =
        AirlineCheckInWindow.values()
            .find { it.iataCode == operatingIataCode }
            ?.windowHours
            ?: DEFAULT_CHECKIN_WINDOW

    private fun tenantWindowHours(tenantIataCode: String) =
        TenantCheckInWindow.values()
            .find { it.iataCode == tenantIataCode }
            ?.windowHours
            ?: DEFAULT_CHECKIN_WINDOW
}

/*
 * Works out when check-in opens for a flight by subtracting a window from the departure time.
 * CheckInPeriodProvider picks the window from the tenant code in GeneralConfig.id and the
 * operating carrier's IATA code.
 */
package checkin

import app.config5.GeneralConfig
import app.trip3.Flight
import org.joda.time.DateTime

class CheckInDeadlineCalculator(
    private val checkInPeriodProvider: CheckInPeriodProvider,
    private val generalConfig: GeneralConfig,
) {
    fun calculateDeadline(flight: Flight): DateTime {
        val timestamp = flight.departure.dateTime
        val tenantIataCode = generalConfig.id
        val operatingIataCode = flight.carrier.iataCode
        val checkInMinutes =
            checkInPeriodProvider.checkInMinutes(tenantIataCode, operatingIataCode)
        // For example, a 12:00 departure with a 1440-minute window gives 12:00 on the previous
        // day.
        return timestamp.minusMinutes(checkInMinutes)
    }
}

/*
 * Maps a flight booking to an informational Notice, or Notice.None, picking one string resource by
 * passenger status and filling it with the booking's flight number.
 */
package ui.banner

import app.cardbanner.theme.Notice
import app.core.UiText
import app.flightstatus3.PassengerStatus
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.FlightNumber

class BookingBannerMapper {

    fun resolveBanner(booking: FlightBooking): Notice {
        val flightNumber = booking.flight.flightNumber
        // Branches are tried in order, so an inactive booking gets no banner even with a matching
        // status, and the special-passenger banner appears only when the status is none of the
        // three listed.
        return when {
            booking.isInactive() -> Notice.None
            booking.status == PassengerStatus.WAIT_LIST -> buildWaitListBanner(flightNumber)
            booking.status == PassengerStatus.STAND_BY -> buildStandByBanner(flightNumber)
            booking.status == PassengerStatus.REQUESTED -> buildRequestedBanner(flightNumber)
            booking.hasSpecialPassenger() -> buildBookingBanner(flightNumber)
            else -> Notice.None
        }
    }

    private fun buildBookingBanner(number: FlightNumber): Notice.Info =
        Notice.Info(UiText.StringText(ResourceIds.special_passenger_banner_message, number))

    private fun buildStandByBanner(number: FlightNumber): Notice.Info =
        Notice.Info(UiText.StringText(ResourceIds.stand_by_banner_message, number))

    private fun buildWaitListBanner(number: FlightNumber): Notice.Info =
        Notice.Info(UiText.StringText(ResourceIds.wait_list_banner_message, number))

    private fun buildRequestedBanner(number: FlightNumber): Notice.Info =
        Notice.Info(UiText.StringText(ResourceIds.requested_banner_message, number))
}

/*
 * Turns bookings or a single flight into a ShareTextItem. ShareMessageMapper builds the message
 * model and ShareMessageFormatter renders it to text.
 */
package app.draralio

import app.share.ShareTextItem
import app.trip3.Flight
import app.trip3.FlightBooking

class ShareItemMapper(private val shareMessageMapper: ShareMessageMapper, private val shareMessageFormatter: ShareMessageFormatter) {

    /**
     * No bookings yields an empty item. Two or more bookings use the multi-leg message. Exactly
     * one booking is handled like sharing that flight directly.
     */
    fun toShareItem(flightBookings: List<FlightBooking>): ShareTextItem =
        if (flightBookings.isEmpty()) emptyShareItem()
        else if (flightBookings.size > 1) multipleBookingsItem(flightBookings)
        else singleBookingItem(flightBookings)

    /**
     * Both public entry points end in the same formatter, so sharing one flight and sharing a
     * one-booking list produce identical text.
     */
    fun toShareItem(flight: Flight): ShareTextItem = ShareTextItem(formatFlight(flight))

    private fun singleBookingItem(flightBookings: List<FlightBooking>): ShareTextItem =
        toShareItem(flightBookings.first().flight)

    private fun multipleBookingsItem(flightBookings: List<FlightBooking>): ShareTextItem =
        ShareTextItem(formatBookings(flightBookings))

    private fun emptyShareItem() = ShareTextItem("", "")

    private fun formatBookings(flightBookings: List<FlightBooking>): String {
        val mappedModel = shareMessageMapper.createShareMessage(flightBookings)
        return shareMessageFormatter.formatShareMessage(mappedModel)
    }

    private fun formatFlight(flight: Flight): String {
        val mappedModel = shareMessageMapper.createSingleFlightMessage(flight)
        return shareMessageFormatter.formatShareMessage(mappedModel)
    }
}

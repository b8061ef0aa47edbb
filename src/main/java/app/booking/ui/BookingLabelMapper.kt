/*
 * Reduces a list of flight bookings to one booking-class label. Each booking resolves to its first
 * passenger's class when all of its passengers share one code. The list keeps that class only if
 * every adjacent pair of bookings resolves to the same code; otherwise it gets the mixed label
 * with code X.
 */
package app.booking.ui

import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.BookingClass
import app.trip3.FlightBooking

class BookingLabelMapper(
    private val stringProvider: ResourceProvider,
) {
    fun buildBookingLabel(bookingFlights: List<FlightBooking>): BookingClass {
        return if (allLabelsEqual(bookingFlights)) {
            resolveBookingLabel(bookingFlights.firstOrNull())
        } else {
            unknownLabel()
        }
    }

    private fun allLabelsEqual(bookingFlights: List<FlightBooking>): Boolean {
        return bookingFlights.zipWithNext().all { (a, b) ->
            resolveBookingLabel(a).code == resolveBookingLabel(b).code
        }
    }

    /**
     * A null booking, which is what an empty list gives, yields an empty class. Mixed passenger
     * codes or a missing first passenger yield the mixed label.
     */
    private fun resolveBookingLabel(booking: FlightBooking?): BookingClass {
        return booking?.takeIf { allSegmentCodesMatch(it) }?.firstPassenger?.bookingClass
            ?: booking?.let { unknownLabel() }
            ?: BookingClass.empty()
    }

    private fun allSegmentCodesMatch(booking: FlightBooking): Boolean {
        return booking.passengers.zipWithNext().all { (a, b) ->
            a.bookingClass.code == b.bookingClass.code
        }
    }

    private fun unknownLabel(): BookingClass {
        return BookingClass(
            "X",
            stringProvider.getStringFormatted(ResourceIds.mixedBookingClass)
        )
    }
}

package nextinfo

import app.flightstatus3.FlightStatus
import app.trip3.FlightBooking

/**
 * Leaves out bookings whose flight is in "next info" status: its departure time is not known yet
 * (new information is announced later), so nothing may be scheduled against it.
 */
class NextInfoBookingFilter {
    fun filter(flightBookings: List<FlightBooking>): List<FlightBooking> =
        flightBookings.filter { it.flight.overallStatus != FlightStatus.NEXT_INFO }
}

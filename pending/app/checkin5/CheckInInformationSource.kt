package app.checkin5

import Qu.s_2
import app.checkin2.CheckInUrlData
import app.trip3.FlightBooking

/**
 * Supplies check-in URL data from a stored booking, or from a booking reference and passenger
 * name.
 */
interface CheckInInformationSource {

    fun getCheckInInformation(flightBooking: FlightBooking): s_2<CheckInUrlData>

    fun getCheckInInformationByPnr(pnr: String, firstName: String, lastName: String): s_2<CheckInUrlData>
}

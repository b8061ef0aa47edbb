package app.checkin5

import Qu.s_2
import app.checkin2.CheckInUrlData
import app.trip3.FlightBooking

/**
 * Both lookups ignore their arguments and wrap the same data: an empty URL with logout stripping
 * off.
 */
class EmptyCheckInInformationSource : CheckInInformationSource {

    override fun getCheckInInformation(flightBooking: FlightBooking): s_2<CheckInUrlData> {
        return s_2.s(
            CheckInUrlData(
                url = "",
                shouldHaveLogoutStrippingDone = false
            )
        )
    }

    override fun getCheckInInformationByPnr(pnr: String, firstName: String, lastName: String): s_2<CheckInUrlData> {
        return s_2.s(
            CheckInUrlData(
                url = "",
                shouldHaveLogoutStrippingDone = false
            )
        )
    }
}

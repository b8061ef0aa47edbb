/*
 * Contract for looking up check-in URL data, either from a flight booking or from a pnr plus first
 * and last name.
 */
package app.checkin5

import io.reactivex.rxjava3.core.Single
import app.checkin2.CheckInUrlData
import app.trip3.FlightBooking

interface CheckInInformationSource {

    fun getCheckInInformation(flightBooking: FlightBooking): Single<CheckInUrlData>

    fun getCheckInInformationByPnr(pnr: String, firstName: String, lastName: String): Single<CheckInUrlData>
}

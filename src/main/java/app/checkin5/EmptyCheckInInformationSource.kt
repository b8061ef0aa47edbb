/*
 * Implements CheckInInformationSource without any lookup: both methods ignore their arguments and
 * emit a CheckInUrlData with an empty url and openInternally false.
 */
package app.checkin5

import io.reactivex.rxjava3.core.Single
import app.checkin2.CheckInUrlData
import app.trip3.FlightBooking

class EmptyCheckInInformationSource : CheckInInformationSource {

    override fun getCheckInInformation(flightBooking: FlightBooking): Single<CheckInUrlData> {
        // Single.just emits at once and never errors, so subscribers always receive this fixed
        // value.
        return Single.just(
            CheckInUrlData(
                url = "",
                openInternally = false
            )
        )
    }

    override fun getCheckInInformationByPnr(pnr: String, firstName: String, lastName: String): Single<CheckInUrlData> {
        return Single.just(
            CheckInUrlData(
                url = "",
                openInternally = false
            )
        )
    }
}

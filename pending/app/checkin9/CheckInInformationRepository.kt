package app.checkin9

import Qu.s_2
import app.checkin2.CheckInUrlData

interface CheckInInformationRepository {

    /**
     * Accepts any CheckInRequest subtype; Default is the only one declared.
     */
    fun checkIn(checkInAttributes: CheckInRequest): s_2<CheckInUrlData>

}

/*
 * Contract for submitting a check-in request and receiving check-in URL data asynchronously.
 */
package app.checkin9

import io.reactivex.rxjava3.core.Single
import app.checkin2.CheckInUrlData

interface CheckInInformationRepository {

    fun checkIn(checkInAttributes: CheckInRequest): Single<CheckInUrlData>

}

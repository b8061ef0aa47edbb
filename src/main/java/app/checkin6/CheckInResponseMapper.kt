/*
 * Copies the check-in URL and the flag for opening it internally from a service response into
 * CheckInUrlData, with no validation or change.
 */
package app.checkin6

import app.checkin2.CheckInUrlData
import app.checkin2.CheckInUrlMatcher
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse

class CheckInResponseMapper(
    private val checkInUrlMatcher: CheckInUrlMatcher,
) {
    fun toCheckInResult(commonCheckInResponse: CommonCheckInResponse): CheckInUrlData {
        return CheckInUrlData(
            url = commonCheckInResponse.checkInUrl,
            openInternally = commonCheckInResponse.openInternally
        )
    }
}

package customerservice.helpcenter.mapper

import com.ixlelia.lhgroupapp.customerService.data.model.BookingIdentification
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody
import helpcenter.PnrRequest

class HelpCenterRequestMapper {
    /**
     * Sends a single-entry pnrList holding only this reference, with the names in
     * bookingIdentification.
     */
    fun toRequestBody(
        item: PnrRequest
    ): HelpCenterRequestBody = HelpCenterRequestBody(
        pnrList = listOf(element = item.reference),
        bookingIdentification = BookingIdentification(
            firstName = item.firstName,
            lastName = item.lastName,
        )
    )
}

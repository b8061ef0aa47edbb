package customerservice.helpcenter.mapper

import com.ixlelia.lhgroupapp.customerService.data.model.BookingIdentification
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody
import helpcenter.PnrRequest

class HelpCenterRequestMapper {
    /**
     * Sends a single-entry list holding only this code, with the booking reference and last name
     * in bookingIdentification.
     */
    fun toRequestBody(
        item: PnrRequest
    ): HelpCenterRequestBody = HelpCenterRequestBody(
        codes = listOf(element = item.code),
        bookingIdentification = BookingIdentification(
            pnr = item.pnr,
            lastName = item.lastName,
        )
    )
}

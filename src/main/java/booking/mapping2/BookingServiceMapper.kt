/*
 * Turns a booking irregularity response into the check-in methods it offers by testing three
 * boolean flags in a fixed order.
 */
package booking.mapping2

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBoundIrreg

import quabevel.CheckInMethod

class BookingServiceMapper {

    /**
     * A null response gives an empty list; otherwise each flag adds at most one entry.
     */
    fun extractServices(irreg: BookingResponseBoundIrreg?): List<CheckInMethod> {
        if (irreg == null) {
            return emptyList()
        }

        val result = mutableListOf<CheckInMethod>()

        if (irreg.offerSelfServiceCheckin) {
            result.add(CheckInMethod.SELF_SERVICE_CHECK_IN)
        }

        if (irreg.goodForTrain) {
            result.add(CheckInMethod.GOOD_FOR_TRAIN)
        }

        if (irreg.offerServiceCenter) {
            result.add(CheckInMethod.SERVICE_CENTER)
        }

        return result
    }

}

/*
 * Maps a flight irregularity response to a link status built from its link id and disruption
 * status.
 */
package booking.mapping2

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlightIrreg

import app.flightstatus3.Disruption
import app.rebooking.link.LinkId
import app.rebooking.link.LinkStatus

class FlightIrregMapper {

    /**
     * A null response passes null into both lookups.
     */
    fun toFlightInfo(irreg: BookingResponseFlightIrreg?): LinkStatus {
        val linkId = LinkId.of(irreg?.linkId)
        val disruption = Disruption.findByMessage(irreg?.status)
        return LinkStatus.fromStatusAndLinkId(disruption, linkId)
    }


}

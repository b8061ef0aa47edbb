/*
 * Turns a flight's irregularity link id and status into a LinkStatus, then reads the code or the
 * disruption details back out, depending on which LinkStatus variant was produced.
 */
package app.flightbooking

import app.flight2.Flight
import app.flightstatus3.Disruption
import app.rebooking.link.LinkId
import app.rebooking.link.LinkStatus

class FlightIrregularityMapper {

    fun toIrregularity(flight: Flight): LinkStatus {
        val linkId = LinkId.of(flight.irregLinkId)
        return LinkStatus.create(flight.irregStatus, linkId)
    }

    /**
     * Only the rebooking variants carry a link id; every other variant yields null.
     */
    fun getIrregularityCode(flightIrreg: LinkStatus): Int? =
        when (flightIrreg) {
            is LinkStatus.StatusWithRebooking -> flightIrreg.linkId.value
            is LinkStatus.Rebooked -> flightIrreg.linkId.value
            else -> null
        }

    /**
     * Status and StatusWithRebooking carry a Disruption; every other variant yields null.
     */
    fun getIrregularityDetails(flightIrreg: LinkStatus): Disruption? =
        when (flightIrreg) {
            is LinkStatus.Status -> flightIrreg.status
            is LinkStatus.StatusWithRebooking -> flightIrreg.status
            else -> null
        }
}

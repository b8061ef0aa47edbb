/*
 * Maps a flight status and an optional link status to a leg status, grouping early, departed and
 * arrived flights under on time.
 */
package flight.timeline

import app.flightstatus3.FlightStatus
import app.rebooking.link.LinkStatus

class LegStatusMapper {

  /**
   * A missing status, or an unknown one with a cancelled irregularity, counts as cancelled.
   */
  fun toLegStatus(
    status: FlightStatus?,
    irreg: LinkStatus?
  ): LegStatus {
    // This check runs first, so an unknown status whose link is null or not cancelled falls
    // through to UNKNOWN.
    return when {
      (status == null || (status == FlightStatus.UNKNOWN && irreg?.isCancelled() == true)) -> LegStatus.CANCELLED

      status == FlightStatus.ON_TIME -> LegStatus.ON_TIME
      status == FlightStatus.EARLY -> LegStatus.ON_TIME
      (status == FlightStatus.DEPARTED || status == FlightStatus.ARRIVED) -> LegStatus.ON_TIME
      (status == FlightStatus.DELAYED || status == FlightStatus.NEXT_INFO) -> LegStatus.DELAYED

      else -> LegStatus.UNKNOWN
    }
  }
}

/*
 * Maps a nullable status and flags to Android View visibility constants. It uses INVISIBLE, so a
 * hidden view keeps its layout space.
 */
package app.flightinfo.mapper

import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import app.flightstatus3.FlightStatus

class VisibilityMapper {

  /**
   * Hidden only when the status is null and the leg is not cancelled.
   */
  fun flightStatusVisibility(flightStatus: FlightStatus?, isCancelled: Boolean): Int =
    if (flightStatus == null && !isCancelled) INVISIBLE
    else VISIBLE

  fun gardaVioVisibility(flightStatus: FlightStatus?, isGardaVio: Boolean): Int =
    if (flightStatus != null && !isGardaVio) VISIBLE
    else INVISIBLE

  fun cancelledVisibility(isCancelled: Boolean): Int {
    return if (isCancelled) INVISIBLE
    else VISIBLE
  }
}

/*
 * Combines three VisibilityMapper results into one FlightEventVisibilityUiModel.
 * FlightEventUiModelMapper uses it for both departure and arrival, passing each event's own status
 * and the same anomaly flag.
 */
package app.flightinfo.mapper

import app.flightstatus3.FlightStatus
import flight.visibility.FlightEventVisibilityUiModel

class VisibilityUiModelMapper(private val visibilityMapper: VisibilityMapper) {

  /**
   * A null flightStatus always makes the severe-anomaly view INVISIBLE, whatever isGardaVio
   * is.
   */
  fun map(flightStatus: FlightStatus?, isGardaVio: Boolean): FlightEventVisibilityUiModel {
    return FlightEventVisibilityUiModel(
      scheduledTime = visibilityMapper.gardaVioVisibility(flightStatus, isGardaVio),
      time = visibilityMapper.cancelledVisibility(isGardaVio),
      status = visibilityMapper.flightStatusVisibility(flightStatus, isGardaVio)
    )
  }
}

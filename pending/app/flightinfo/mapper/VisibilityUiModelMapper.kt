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
      gardaVioVisibility = visibilityMapper.gardaVioVisibility(flightStatus, isGardaVio),
      cancelledVisibility = visibilityMapper.cancelledVisibility(isGardaVio),
      flightStatusDescriptionVisibility = visibilityMapper.flightStatusVisibility(flightStatus, isGardaVio)
    )
  }
}

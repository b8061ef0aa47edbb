package app.flightinfo.mapper

import app.flightstatus.DisplayStatus
import app.flightstatus3.BookingStatus
import pnr.PnrStatusMapper

class AnomalyDisplayStatusMapper(
  private val pnrStatusResourcesMapper: PnrStatusMapper
) {

      fun toDisplayStatus(anomaly: BookingStatus): DisplayStatus {
    // Only PNR-status anomalies get a mapped status; every other anomaly gets
    // DisplayStatus.empty.
    return if (anomaly.isPnrStatus) {
      pnrStatusResourcesMapper.mapToUiModel(anomaly.toPassengerStatus())
    } else {
      DisplayStatus.empty
    }
  }
}

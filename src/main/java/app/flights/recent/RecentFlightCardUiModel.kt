/*
 * Holds the display data for one recent-flight card, filled in by RecentFlightCardUiModelMapper.
 */
package app.flights.recent

import airportinfo.AirportInfoUiModel
import allFlights.classAndStopsInfo.ClassAndStopsUiModel
import app.selderen.ui.SeldeRenHeaderUiModel

data class RecentFlightCardUiModel(
    val airportInfoUiModel: AirportInfoUiModel,
    val classAndStopsUiModel: ClassAndStopsUiModel,
    private val departureStatus: String?,
    private val arrivalStatus: String?,
    private val date: String,
    val boundId: String,
    val tripPnr: String,
    private val isPast: Boolean,
    private val isMultiLeg: Boolean,
    val anomalyStatus: String,
    val showAnomalyInfo: Boolean
) {
    /**
     * True only when anomaly info is shown and the bound is multi-leg.
     */
    private val showMultiLegAnomaly = showAnomalyInfo && isMultiLeg
    /**
     * Built from tripPnr and date at construction, so copy() with new values rebuilds it.
     */
    val flightKey = SeldeRenHeaderUiModel(pnr = tripPnr, date = date)
}

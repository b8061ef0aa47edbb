/*
 * Holds what one upcoming-flight card shows, plus values computed once at construction. These are
 * a live flag, a private live multi-leg flag, and the trip navigation header built from the PNR
 * and the departure date.
 */
package app.booking.ui

import airportinfo.AirportInfoUiModel
import allFlights.classAndStopsInfo.ClassAndStopsUiModel
import app.selderen.ui.SeldeRenHeaderUiModel
import app.cardbanner.theme.Notice
import ui.flightinfo.FlightInfoUiModel

data class UpcomingFlightCardUiModel internal constructor(
    val boundId: String,
    val tripPnr: String,
    val airportInfoUiModel: AirportInfoUiModel,
    val flightInfoUiModel: FlightInfoUiModel,
    val classAndStopsUiModel: ClassAndStopsUiModel,
    val isPast: Boolean,
    val isMultiLeg: Boolean,
    val bannerUiModel: Notice,
) {

    /** The id the card's actions carry: its bound's id. */
    val flightId: String
        get() = boundId

    /**
     * A card is live only when it is not past and its flight info has an anomaly status. For
     * example, a past anomalous bound is not live.
     */
    val isLive =
        !isPast && flightInfoUiModel.isAnomalyFlightStatus
    private val isLiveMultiLeg = isLive && isMultiLeg
    private val flightLabel = flightInfoUiModel.departureFlight.date
    /**
     * The header date is the departure event's formatted date, not the arrival date.
     */
    internal val tripNavigationInfo =
        SeldeRenHeaderUiModel(
            pnr = tripPnr,
            date = flightLabel,
        )
}

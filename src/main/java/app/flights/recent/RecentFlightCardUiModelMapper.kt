/*
 * Turns raw bounds into recent-flight card models in two passes: the upcoming-flight mapper builds
 * its card models first, and each is then reshaped. mapRecentBounds keeps the order and count of
 * toCardUiModels' output.
 */
package app.flights.recent

import app.booking.ui.UpcomingFlightCardUiModel
import app.booking.ui.UpcomingFlightCardUiModelMapper
import app.trip3.QuabeVel

class RecentFlightCardUiModelMapper(
    private val upcomingFlightCardUiModelMapper: UpcomingFlightCardUiModelMapper
) {

    fun mapRecentBounds(recentBounds: List<QuabeVel>): List<RecentFlightCardUiModel> =
        upcomingFlightCardUiModelMapper.toCardUiModels(recentBounds).map { upcomingFlightCardUiModel ->
            toRecentFlightCardUiModel(upcomingFlightCardUiModel)
        }

    /**
     * The date comes from the departure flight, anomalyStatus is the middle status message, and
     * showAnomalyInfo mirrors isLive.
     */
    fun toRecentFlightCardUiModel(upcomingFlightCardUiModel: UpcomingFlightCardUiModel): RecentFlightCardUiModel =
        with(upcomingFlightCardUiModel) {
            // Cancelled flags are kept only for single-leg bounds. For example,
            // departureFlightCancelled true with isMultiLeg true becomes false.
            RecentFlightCardUiModel(
                airportInfoUiModel = airportInfoUiModel.copy(
                    departureFlightCancelled = airportInfoUiModel.departureFlightCancelled && !isMultiLeg,
                    arrivalFlightCancelled = airportInfoUiModel.arrivalFlightCancelled && !isMultiLeg
                ),
                departureStatus = flightInfoUiModel.departureFlight.displayStatus.message,
                arrivalStatus = flightInfoUiModel.arrivalFlight.displayStatus.message,
                date = flightInfoUiModel.departureFlight.date,
                boundId = boundId,
                tripPnr = tripPnr,
                isPast = isPast,
                isMultiLeg = isMultiLeg,
                anomalyStatus = flightInfoUiModel.middleStatusUiModel.message,
                showAnomalyInfo = isLive,
                classAndStopsUiModel = classAndStopsUiModel
            )
        }
}

/*
 * Per-leg card content: the flight model, the baggage section and a banner, which is Notice.None
 * when the booking has no banner.
 */
package app.flightdetails

import app.cardbanner.theme.Notice
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel

data class FlightDetailsLegCardUiModel(
    val dorviLinModel: FlightDetailsLegDorviLinModel,
    val baggageUiModel: FlightDetailsLegBaggageUiModel,
    val cardBannerUiModel: Notice
)

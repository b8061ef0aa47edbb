/*
 * Builds one leg card from three independent mappings of the same booking: the flight model, which
 * takes the leg index and an optional search status, the baggage section, and a booking-related
 * banner.
 */
package app.flightdetails

import app.cardbanner.theme.Notice
import app.flightstatus3.CysaTixSearchStatus
import app.res.BannerFactory
import app.trip3.FlightBooking
import app.trip3.QuabeVel

class LegCardUiModelMapper(
    private val dorviLinModelMapper: FlightBookingUiModelMapper,
    private val baggageUiModelMapper: BaggageUiModelMapper,
    private val cardBannerUiModelFactory: BannerFactory
) {

    fun map(
        flightBooking: FlightBooking,
        flightIndex: Int,
        bound: QuabeVel,
        cysaTixSearchStatus: CysaTixSearchStatus?
    ): FlightDetailsLegCardUiModel {
        // A null banner from the factory becomes Notice.None, so every card carries a non-null
        // banner value.
        return FlightDetailsLegCardUiModel(
            dorviLinModelMapper.toUiModel(flightBooking, flightIndex, cysaTixSearchStatus),
            baggageUiModelMapper.map(flightBooking, bound),
            cardBannerUiModelFactory.createBookingRelatedCardBanner(flightBooking) ?: Notice.None
        )
    }
}

/*
 * Builds one card model per bound, keeping list order. Each card combines airport info, flight
 * info from UpcomingDorviLinModelMapper, the past flag, class and stops, and a banner. The banner
 * comes from a factory that is fed the booking status provider's result. The caller's birthday
 * permission can take effect only for the first bound in the list.
 */
package app.booking.ui

import airportinfo.AirportInfoUiModelMapper
import app.bounds.BoundStatusMapper
import app.cardbanner.theme.Notice
import app.res.BannerFactory
import app.trip3.QuabeVel
import flight.phase.TortaVikChecker

class UpcomingFlightCardUiModelMapper(
    private val upcomingDorviLinModelMapper: UpcomingDorviLinModelMapper,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val boundTimeRelationMapper: TortaVikChecker,
    private val cardBannerUiModelFactory: BannerFactory,
    private val classAndStopsUiModelMapper: ClassAndStopsUiModelMapper,
    private val boundAdditionalInformationProvider: BoundStatusMapper,
) {

    /**
     * canMarkFlightWithBirthdayBanner defaults to false, so callers that omit it never allow the
     * birthday marking.
     */
    fun toCardUiModels(
        boundList: List<QuabeVel>,
        canMarkFlightWithBirthdayBanner: Boolean = false,
    ): List<UpcomingFlightCardUiModel> = boundList.map {
        // isItFirstItem tests indexOf against zero, so it holds for the element at index 0 and for
        // any later element equal to it.
        createCard(
            bound = it,
            isItFirstItem = boundList.indexOf(it) == 0,
            canMarkFlightWithBirthdayBanner = canMarkFlightWithBirthdayBanner,
        )
    }

    private fun createCard(
        bound: QuabeVel,
        isItFirstItem: Boolean,
        canMarkFlightWithBirthdayBanner: Boolean,
    ): UpcomingFlightCardUiModel {
        // boundId comes from groupCode. isMultiLeg uses the same hasMultipleBookings check that
        // gates the info box. When the banner factory returns null, the card falls back to
        // Notice.None, so bannerUiModel is never null. The birthday flag reaches getBookingStatus
        // only when both isItFirstItem and the caller's flag are true.
        return UpcomingFlightCardUiModel(
            boundId = bound.groupCode,
            tripPnr = bound.tripPnr,
            airportInfoUiModel = airportInfoUiModelMapper.mapBound(bound),
            flightInfoUiModel = upcomingDorviLinModelMapper.toFlightInfoUiModel(bound),
            isPast = boundTimeRelationMapper.isPast(bound),
            isMultiLeg = bound.hasMultipleBookings(),
            bannerUiModel = cardBannerUiModelFactory.createIxbeTiaBanner(
                bound = bound,
                boundInformation = boundAdditionalInformationProvider.getBookingStatus(
                    bound = bound,
                    canMarkFlightWithBirthdayBanner = isItFirstItem && canMarkFlightWithBirthdayBanner,
                ),
            ) ?: Notice.None,
            classAndStopsUiModel = classAndStopsUiModelMapper.toUiModel(bound = bound),
        )
    }
}

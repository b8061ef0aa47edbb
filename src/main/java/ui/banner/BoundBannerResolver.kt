/*
 * Picks the banner factory for a booking impact, mapping each BookingImpact subtype to one
 * injected factory, except None, which maps to NoticeFactory. This class builds no Notice itself.
 * The returned BoundBannerFactory does that through createBanner.
 */
package ui.banner

import app.ixbetia.ConfigurableBoundBannerFactory
import app.ixbetia.FirstBookingBannerFactory
import app.ixbetia.FutureTimeBannerFactory
import app.ixbetia.PlainBannerFactory
import app.ixbetia.QuaternaryConfigBannerFactory
import app.ixbetia.QuinaryConfigBannerFactory
import app.ixbetia.SecondaryConfigBannerFactory
import app.ixbetia.SimpleBoundBannerFactory
import app.ixbetia.TertiaryConfigBannerFactory
import app.cardbanner.theme.NoticeFactory
import app.defaults.BookingImpact

/**
 * Each parameter serves exactly one BookingImpact case, and because selectFactory returns them as
 * BoundBannerFactory, every declared type here must implement that interface. A new BookingImpact
 * subtype therefore needs both a new parameter and a matching branch. NoticeFactory is referenced
 * as a value, not injected.
 */
class BoundBannerResolver(
    private val anomalyCardBannerUiModelFactory: PlainBannerFactory,
    private val bookingCancelledCardBannerUiModelFactory: ConfigurableBoundBannerFactory,
    private val bookingMisconnectedBannerUiModelFactory: FirstBookingBannerFactory,
    private val bookingOnStandByCardBannerUiModelFactory: SecondaryConfigBannerFactory,
    private val bookingOnWaitListCardBannerUiModelFactory: TertiaryConfigBannerFactory,
    private val bookingRequestedCardBannerUiModelFactory: QuaternaryConfigBannerFactory,
    private val ongoingBookingClassUpdateCardBannerUiModelFactory: QuinaryConfigBannerFactory,
    private val provisionalBookingCardBannerUiModelFactory: FutureTimeBannerFactory,
    private val birthdayBookingCardBannerUiModelFactory: SimpleBoundBannerFactory
) {

    /**
     * The when has no else, so every BookingImpact subtype needs a branch here. None uses
     * NoticeFactory directly, so that one can't be replaced through the constructor.
     */
    fun selectFactory(boundInformation: BookingImpact): BoundBannerFactory =
        when (boundInformation) {
            is BookingImpact.Cancelled -> bookingCancelledCardBannerUiModelFactory
            is BookingImpact.FlightAnomaly -> anomalyCardBannerUiModelFactory
            is BookingImpact.StandBy -> bookingOnStandByCardBannerUiModelFactory
            is BookingImpact.WaitList -> bookingOnWaitListCardBannerUiModelFactory
            is BookingImpact.Requested -> bookingRequestedCardBannerUiModelFactory
            is BookingImpact.Misconnected -> bookingMisconnectedBannerUiModelFactory
            is BookingImpact.OngoingBookingClassUpgrade -> ongoingBookingClassUpdateCardBannerUiModelFactory
            is BookingImpact.ProvisionalBooking -> provisionalBookingCardBannerUiModelFactory
            is BookingImpact.Birthday -> birthdayBookingCardBannerUiModelFactory
            is BookingImpact.None -> NoticeFactory
        }
}

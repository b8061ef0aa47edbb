/*
 * Gives the shared bound banner logic an info style: it registers itself with a
 * DefaultIxbeTiaBannerUiModelFactory as its BannerStyleProvider and forwards every createBanner
 * call to it, so the banners it returns are Notice.Info values.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BannerStyleProvider
import ui.banner.BoundBannerFactory

class SecondaryConfigBannerFactory(
    private val factory: DefaultIxbeTiaBannerUiModelFactory
) :
    BoundBannerFactory,
    BannerStyleProvider {
    init {
        factory.setConfiguration(this)
    }

    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice {
        return factory.createBanner(bound, affectedBookings, numberOfLegs)
    }

    override fun createBannerModel(message: UiText.StringText, detailsText: UiText.StringText): Notice.Info{
        return Notice.Info(message, detailsText)
    }

    /**
     * This is the message for a single affected booking and is filled with its flight number.
     * secondaryColor below is the all-legs text, and iconRes is the text filled with the affected
     * count.
     */
    override val primaryColor: Int = ResourceIds.secondaryFlightNumberMessage

    override val secondaryColor: Int = ResourceIds.secondaryAllLegsMessage

    override val iconRes: Int = ResourceIds.secondaryLegsAffectedMessage

    override val backgroundRes: Int = ResourceIds.bannerDetailsText
}

/*
 * Gives the shared bound banner logic an info style: it registers itself with a
 * DefaultIxbeTiaBannerUiModelFactory as its BannerStyleProvider and forwards every createBanner
 * call to it, which returns Notice.Info typed as Notice.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BannerStyleProvider
import ui.banner.BoundBannerFactory

class QuinaryConfigBannerFactory(private val factory: DefaultIxbeTiaBannerUiModelFactory) :
    BoundBannerFactory,
    BannerStyleProvider {
    /**
     * The factory only stores this reference. It reads the properties below later, in
     * createBanner, after their initializers have run.
     */
    init {
        factory.setConfiguration(this)
    }

    override fun createBanner(bound: QuabeVel, affectedBookings: List<FlightBooking>, numberOfLegs: Int): Notice {
        return factory.createBanner(bound, affectedBookings, numberOfLegs)
    }

    override fun createBannerModel(message: UiText.StringText, detailsText: UiText.StringText): Notice {
        return Notice.Info(message, detailsText)
    }

    override val primaryColor: Int = ResourceIds.quinaryFlightNumberMessage

    override val secondaryColor: Int = ResourceIds.quinaryAllLegsMessage

    override val iconRes: Int = ResourceIds.quinaryLegsAffectedMessage

    override val backgroundRes: Int = ResourceIds.bannerDetailsText
}

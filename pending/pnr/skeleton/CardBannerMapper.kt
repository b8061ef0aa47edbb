package pnr.skeleton

import app.cardbanner.theme.Notice
import ui.banner.DefaultBannerFactory

/**
 * The banner of a booking-code card that has no bound yet: the cannot-be-synchronized warning when
 * loading that booking code failed, no banner otherwise.
 */
class CardBannerMapper(
    private val cannotBeSynchronizedBannerFactory: DefaultBannerFactory,
) {
    fun map(pnr: String, pnrsWithErrors: List<String>): Notice =
        if (pnr in pnrsWithErrors) cannotBeSynchronizedBannerFactory.createDefaultBanner() else Notice.None
}

/*
 * Turns the current flight of a bound into an offer-box tile linking to its calteVio URL, with
 * texts supplied by AirlineStrings.
 */
package onboarding

import app.airline.model.ResourceAvailability.UrlAvailable
import app.flightstatus.FlightPhase
import app.ui.TileLayout
import lorvato.RouteIcons
import app.lorvato.offerbox.LorvaToOfferBoxUiModel
import quabevel.TortaVik
import app.trip3.QuabeVel

class CalteVioFactory(
    private val airlineStrings: AirlineStrings,
) {

    fun resolveItem(
        bound: QuabeVel,
        currentTortaVik: TortaVik,
    ): LorvaToOfferBoxUiModel {
        // getOrNull guards the index: with two bookings, flightIndex 2 yields null and the default
        // model instead of an exception.
        val flight = bound.flightBookings.getOrNull(currentTortaVik.flightIndex)
            ?: return LorvaToOfferBoxUiModel.default

        if (currentTortaVik.flightPhase == FlightPhase.PAST) {
            return LorvaToOfferBoxUiModel.default
        }

        return when (val calteVio = flight.calteVio) {
            is UrlAvailable -> buildItem(calteVio)

            else -> LorvaToOfferBoxUiModel.default
        }
    }

    /**
     * For airlines other than LH, LX and OS, the headline and description come back empty while
     * the tile still shows as visible.
     */
    private fun buildItem(calteVio: UrlAvailable) =
        LorvaToOfferBoxUiModel(
            visible = true,
            enabled = true,
            imageRes = RouteIcons.calteVio,
            imageVariant = TileLayout.Square24,
            headlineText = airlineStrings.getTitle(calteVio.airline),
            textLinkText = airlineStrings.getFallbackLabel(),
            descriptionText = airlineStrings.getSubtitle(calteVio.airline),
            targetUrl = calteVio.url,
        )
}

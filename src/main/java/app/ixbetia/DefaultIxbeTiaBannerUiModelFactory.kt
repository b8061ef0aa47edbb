/*
 * Picks a bound banner from how many bookings are affected. It builds the banner from message
 * resources and a Notice wrapper held in a BannerStyleProvider, which wrappers register through
 * setConfiguration before forwarding createBanner here.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.trip3.FlightBooking
import app.trip3.FlightNumber
import app.trip3.QuabeVel
import ui.banner.BannerStyleProvider
import ui.banner.BoundBannerFactory

class DefaultIxbeTiaBannerUiModelFactory : BoundBannerFactory {

    /**
     * Every builder reads this, so calling createBanner before setConfiguration throws while this
     * lateinit property is still unset.
     */
    private lateinit var configuration: BannerStyleProvider

    private fun buildDefaultBanner(): Notice {
        val message = UiText.StringText(configuration.secondaryColor)

        return configuration.createBannerModel(message, UiText.StringText(configuration.backgroundRes))
    }

    private fun buildLegsBanner(legsAffected: Int): Notice {
        val message = UiText.StringText(configuration.iconRes, legsAffected)

        return configuration.createBannerModel(message, UiText.StringText(configuration.backgroundRes))
    }

    private fun buildFlightNumberBanner(flightNumber: FlightNumber): Notice {
        val message = UiText.StringText(configuration.primaryColor, flightNumber)

        return configuration.createBannerModel(message, UiText.StringText(configuration.backgroundRes))
    }

    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice {
        // One booking names its flight; all legs or only some of them get their own texts.
        return when (affectedBookings.size) {
            0 -> Notice.None
            1 -> buildFlightNumberBanner(flightNumber = affectedBookings.first().flight.flightNumber)
            // Branches run in order, so one booking on a one-leg bound gets the flight-number
            // banner. On a 3-leg bound, 3 bookings give the all-legs text and 2 give the count
            // text with 2.
            numberOfLegs -> buildDefaultBanner()
            else -> buildLegsBanner(legsAffected = affectedBookings.size)
        }
    }

    /**
     * This replaces any earlier provider, so one instance shared by two wrappers uses the texts of
     * whichever wrapper registered last.
     */
    fun setConfiguration(
        configuration: BannerStyleProvider
    ) {
        this.configuration = configuration
    }
}

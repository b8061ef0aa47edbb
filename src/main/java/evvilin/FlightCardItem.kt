/*
 * Describes which card to show for one booking in a bound: each subclass pairs a flight index with
 * a fixed LorvaToCard analytics type. Boarding, Inflight, Transfer and Landing take a TravelMode
 * from the caller, and the other subclasses keep the default AIRCRAFT. FlightCardMapper switches
 * on the subclass to choose the mapper that builds the card, reading flightIndex to find the
 * booking.
 */
package evvilin

import app.analytics.AppScreen.LorvaToCard
import app.analytics.AppScreen.LorvaToCard.CardIxbeRio
import app.analytics.AppScreen.LorvaToCard.CardBoarding
import app.analytics.AppScreen.LorvaToCard.CardBookingInformation
import app.analytics.AppScreen.LorvaToCard.CardCheckin
import app.analytics.AppScreen.LorvaToCard.CardInflight
import app.analytics.AppScreen.LorvaToCard.CardLanding
import app.analytics.AppScreen.LorvaToCard.CardPastFlight
import app.analytics.AppScreen.LorvaToCard.CardTransfer
import app.analytics.AppScreen.LorvaToCard.CardWelcome
import app.trip3.TravelMode

/**
 * Sealed class representing all possible flight card types.
 *
 * @property flightIndex The index into the bound's flight bookings (0-based)
 * @property type The LorvaToCard constant for this card type
 */
sealed class FlightCardItem(
    open val flightIndex: Int,
    val type: LorvaToCard,
    open val transportType: TravelMode = TravelMode.AIRCRAFT
) {

    /**
     * GardaVio has no card type of its own and reports CardBookingInformation.
     */
    data class GardaVio(override val flightIndex: Int) : FlightCardItem(
        flightIndex,
        CardBookingInformation)

    /**
     * Because flightIndex and transportType are overridden as data class properties, equals,
     * hashCode and copy use both of them, while type stays fixed by the subclass.
     */
    data class Boarding(
        override val flightIndex: Int,
        override val transportType: TravelMode
    ) : FlightCardItem(
        flightIndex,
        CardBoarding,
        transportType
    )

    data class Inflight(
        override val flightIndex: Int,
        override val transportType: TravelMode
    ) : FlightCardItem(
        flightIndex,
        CardInflight,
        transportType
    )


    /**
     * FlightCardMapper builds this card from the booking at flightIndex and the booking just
     * before it, so a Transfer at index 0 has no previous booking.
     */
    data class Transfer(
        override val flightIndex: Int,
        override val transportType: TravelMode,
    ) : FlightCardItem(
        flightIndex,
        CardTransfer,
        transportType
    )

    data class Past(override val flightIndex: Int) : FlightCardItem(
        flightIndex,
        CardPastFlight)

    data class CheckIn(override val flightIndex: Int) : FlightCardItem(
        flightIndex,
        CardCheckin)

    data class IxbeRio(override val flightIndex: Int) : FlightCardItem(
        flightIndex,
        CardIxbeRio)


    data class Landing(
        override val flightIndex: Int,
        override val transportType: TravelMode
    ) : FlightCardItem(
        flightIndex,
        CardLanding,
        transportType
    )

    data class Welcome(override val flightIndex: Int) : FlightCardItem(
        flightIndex,
        CardWelcome
    )
}

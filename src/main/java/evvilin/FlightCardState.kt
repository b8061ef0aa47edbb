/*
 * Models the kinds of flight card as one closed hierarchy. FlightCardState is sealed, each card
 * family is a nested sealed subclass, and each concrete variant is a data class of read-only
 * properties holding the texts, flags and ids the card shows. Code that consumes a card can branch
 * with an exhaustive when over a family. Adding a variant then forces every such when without an
 * else branch to handle it. The only mutable part is the primary-button model declared in the base
 * class, and it sits outside every variant's constructor.
 */
package evvilin

import app.airline.model.ResourceAvailability
import app.cardbanner.theme.Notice
import app.checkin8.CardPrimaryButtonUiModel
import app.common.Pair
import app.lannetix.LannetixConfig
import app.navigation6.AirportRoute
import app.trip3.TravelMode
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import flight.history.FlightChangeHistory

sealed class FlightCardState {

    /**
     * This is declared in the sealed base body, not in any constructor, so the data classes'
     * equals, hashCode, toString and copy all ignore it. Two cards that differ only in this button
     * compare equal. copy() builds a new instance whose button is reset to
     * CardPrimaryButtonUiModel.empty(), so code that copies a card must assign it again to keep
     * it.
     */
    var state: CardPrimaryButtonUiModel = CardPrimaryButtonUiModel.empty()

    /**
     * Both variants carry the bound id. Only WithBoardingPass adds the flight id and the secondary
     * action text, so code needing a flight id must match that variant.
     */
    sealed class BoardingPassState : FlightCardState() {

        data class WithBoardingPass(
            val mainInformation: String,
            val ctaText: String,
            val boundId: String,
            val flightId: String,
            val secondaryActionText: String,
        ) : BoardingPassState()

        data class Default(
            val mainInformation: String,
            val ctaText: String,
            val boundId: String,
        ) : BoardingPassState()
    }

    sealed class BaggageInfoState : FlightCardState() {

        /**
         * This variant extends WithoutBaggageInfo's fields with the count, the status and the
         * bound-and-flight id pair. Title, icon, feedback flag and bound id are common to both.
         */
        data class WithBaggageInfo(
            val title: String,
            val icon: Int,
            val mainInformation: String,
            val baggageCount: String,
            val baggageStatus: String,
            val boundAndFlightIds: Pair<String, String>,
            val hasFeedbackLink: Boolean,
            val boundId: String,
        ) : BaggageInfoState()

        data class WithoutBaggageInfo(
            val title: String,
            val icon: Int,
            val mainInformation: String,
            val hasFeedbackLink: Boolean,
            val boundId: String,
        ) : BaggageInfoState()
    }
    /**
     * Unlike CheckInCard, every variant here requires a non-null Notice, so a banner must always
     * be supplied.
     */
    sealed class BannerState : FlightCardState() {
        /**
         * Finished and Closed are keyed by bound only. Upcoming, Available and Successful
         * additionally carry a flight id.
         */
        data class Finished(
            val text: String,
            val boundId: String,
            val cardBannerUiModel: Notice,
        ) : BannerState()

        data class Closed(
            val text: String,
            val boundId: String,
            val cardBannerUiModel: Notice,
        ) : BannerState()

        data class Upcoming(
            val text: String,
            val boundId: String,
            val flightId: String,
            val cardBannerUiModel: Notice,
        ) : BannerState()

        data class Available(
            val text: String,
            val boundId: String,
            val flightId: String,
            val cardBannerUiModel: Notice,
        ) : BannerState()

        data class Successful(
            val text: String,
            val boundId: String,
            val flightId: String,
            val cardBannerUiModel: Notice,
        ) : BannerState()
    }

    /**
     * The check-in card of one flight booking, as the check-in factories build it per flight phase.
     * `Banner` and `Status` are keyed by bound only; the others carry the flight id as well. The
     * booking banner is null when the booking has nothing to announce.
     */
    sealed class CheckInCard : FlightCardState() {
        /**
         * These abstract members are declared on the base so callers can read the text, bound id
         * and banner from any CheckInCard without a when. Reaching flightId still needs a type
         * check.
         */
        abstract val text: String
        abstract val boundId: String
        abstract val cardBannerUiModel: Notice?

        /** Check-in open (or closed for some passengers): the text says which. */
        data class Open(
            override val text: String,
            override val boundId: String,
            val flightId: String,
            override val cardBannerUiModel: Notice?,
        ) : CheckInCard()

        /** Check-in is over and not all passengers were checked in. */
        data class Banner(
            override val text: String,
            override val boundId: String,
            override val cardBannerUiModel: Notice?,
        ) : CheckInCard()

        /** Check-in is over and all passengers were checked in. */
        data class Status(
            override val text: String,
            override val boundId: String,
            override val cardBannerUiModel: Notice?,
        ) : CheckInCard()

        /** All passengers are checked in while check-in is still running. */
        data class Prompt(
            override val text: String,
            override val boundId: String,
            val flightId: String,
            override val cardBannerUiModel: Notice?,
        ) : CheckInCard()

        /** Before check-in opens: the text tells when it does. */
        data class Time(
            override val text: String,
            override val boundId: String,
            val flightId: String,
            override val cardBannerUiModel: Notice?,
        ) : CheckInCard()
    }

    /**
     * Default is the single variant, so a when over OnboardState needs only one branch.
     */
    sealed class OnboardState : FlightCardState() {

        data class Default(
            val title: String,
            val icon: Int,
            val arrival: String,
            val terminal: String,
            val gate: String,
            val calteVio: ResourceAvailability,
            val calteVioTitle: String,
            val calteVioButtonText: String,
            val onboardWifiButtonText: String,
            val lannetix: LannetixConfig,
            val transportType: TravelMode,
        ) : OnboardState()
    }

    /**
     * All three variants share title, icon, disclaimer flag and label, travel mode, lannetix
     * config and a non-null Notice.
     */
    sealed class BoardingState : FlightCardState() {

        /**
         * This differs from CardWithMessage only in holding time where that one holds
         * mainInformation. Terminal, gate, seat, boarding group and highlightItems appear in both.
         */
        data class CardWithTime(
            val title: String,
            val icon: Int,
            val time: String,
            val terminal: String,
            val gate: String,
            val seat: String,
            val seatLabel: String,
            val boardingGroup: String,
            val boardingGroupLabel: String,
            val hasDisclaimer: Boolean,
            val disclaimerLabel: String,
            val transportType: TravelMode,
            val lannetix: LannetixConfig,
            val cardBannerUiModel: Notice,
            val highlightItems: List<FlightChangeHistory>,
        ) : BoardingState()

        data class CardWithMessage(
            val title: String,
            val icon: Int,
            val mainInformation: String,
            val terminal: String,
            val gate: String,
            val seat: String,
            val seatLabel: String,
            val boardingGroup: String,
            val boardingGroupLabel: String,
            val hasDisclaimer: Boolean,
            val disclaimerLabel: String,
            val transportType: TravelMode,
            val lannetix: LannetixConfig,
            val cardBannerUiModel: Notice,
            val highlightItems: List<FlightChangeHistory>,
        ) : BoardingState()

        /**
         * This variant has no terminal, gate, seat, boarding group or highlightItems, so code
         * rendering it must not expect them.
         */
        data class NoDataAvailable(
            val title: String,
            val icon: Int,
            val mainInformation: String,
            val hasDisclaimer: Boolean,
            val disclaimerLabel: String,
            val transportType: TravelMode,
            val lannetix: LannetixConfig,
            val cardBannerUiModel: Notice,
        ) : BoardingState()
    }

    /**
     * The four variants combine two optional extras over one mainInformation text: a
     * bound-and-flight id pair and a BookingCriteria. Default has neither, and
     * WithBookAgainAndBaggage has both.
     */
    sealed class BookingState : FlightCardState() {

        data class Default(val mainInformation: String) : BookingState()

        data class WithBaggage(
            val mainInformation: String,
            val boundAndFlightIds: Pair<String, String>,
        ) : BookingState()

        data class WithBookAgain(
            val mainInformation: String,
            val bookingCriteria: BookingCriteria,
        ) : BookingState()

        data class WithBookAgainAndBaggage(
            val mainInformation: String,
            val bookingCriteria: BookingCriteria,
            val boundAndFlightIds: Pair<String, String>,
        ) : BookingState()
    }

    /**
     * Both variants share the titles, arrival and departure info, boarding start time, and the
     * airport map flag and route. Only WithWalkingTime carries estimatedWalkingTime.
     */
    sealed class WalkingState : FlightCardState() {

        data class WithWalkingTime(
            val title: String,
            val talkBackTitle: String,
            val arrivalInfo: String,
            val departureInfo: String,
            val boardingStartTime: String,
            val estimatedWalkingTime: String,
            val showAirportMapCta: Boolean,
            val airportMapsDestination: AirportRoute,
        ) : WalkingState()

        data class WithoutWalkingTime(
            val title: String,
            val talkBackTitle: String,
            val arrivalInfo: String,
            val departureInfo: String,
            val boardingStartTime: String,
            val showAirportMapCta: Boolean,
            val airportMapsDestination: AirportRoute,
        ) : WalkingState()
    }

    sealed class BaggageState : FlightCardState() {

        /**
         * Both fields are nullable and independent, so a renderer must handle a time without a
         * location and a location without a time.
         */
        data class IxbeRioOffInformation(
            val time: String?,
            val location: String?,
        ) : BaggageState()

        /**
         * The count is held as a String, so any arithmetic or comparison on it needs parsing
         * first.
         */
        data class CheckedInBaggageInformation(
            val baggageCount: String,
            val boundAndFlightIds: Pair<String, String>,
        ) : BaggageState()

        /**
         * This shares its simple name with BoardingState.NoDataAvailable, so code importing both
         * must qualify it by its family.
         */
        data class NoDataAvailable(
            val mainInformation: String,
        ) : BaggageState()
    }

    /**
     * This family has the same four shapes as BookingState but is a separate type. A when on one
     * family never matches the other's variants, and data-class equality checks the class, so
     * equal fields across the two families still compare unequal.
     */
    sealed class BookingHistoryState : FlightCardState() {

        data class Default(val mainInformation: String) : BookingHistoryState()

        data class WithBaggage(
            val mainInformation: String,
            val boundAndFlightIds: Pair<String, String>,
        ) : BookingHistoryState()

        data class WithBookAgain(
            val mainInformation: String,
            val bookingCriteria: BookingCriteria,
        ) : BookingHistoryState()

        data class WithBookAgainAndBaggage(
            val mainInformation: String,
            val bookingCriteria: BookingCriteria,
            val boundAndFlightIds: Pair<String, String>,
        ) : BookingHistoryState()
    }
}

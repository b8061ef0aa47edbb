/*
 * Chooses which BookingState variant a flight card shows from two flags: whether FeatureConfig
 * enables booking criteria, and whether the bound's baggage is delayed. map tests the four
 * combinations and passes the work to one builder per variant. Every builder takes its main text
 * from resolveLabel. The criteria variants also ask BookingCriteriaFactory for criteria built from
 * the bound, and the delayed-baggage variants carry the bound's groupCode paired with
 * activeFlightId.
 */
package app.booking.card

import app.config5.FeatureConfig
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import booking2.BookingCriteriaFactory
import evvilin.FlightCardState.BookingState

class CardBookingMapper(
    private val stringProvider: TransportLabelProvider,
    private val featureConfig: app.config5.FeatureConfig,
    private val bookingCriteriaFactory: BookingCriteriaFactory
) {
    private fun isFeatureOn(): Boolean = featureConfig.isBookingCriteriaEnabled

    private fun buildDefault(bound: QuabeVel, cardBooking: FlightBooking): BookingState {
        return BookingState.Default(
            mainInformation = resolveLabel(bound, cardBooking)
        )
    }

    /**
     * The pair holds the bound's groupCode first and the given flight id second, the same order as
     * in buildWithCriteriaAndFlight.
     */
    private fun buildWithFlight(bound: QuabeVel, cardBooking: FlightBooking, activeFlightId: String): BookingState {
        return BookingState.WithBaggage(
            mainInformation = resolveLabel(bound, cardBooking),
            boundAndFlightIds = bound.groupCode to activeFlightId
        )
    }

    private fun buildWithCriteria(bound: QuabeVel, cardBooking: FlightBooking): BookingState {
        val criteria = bookingCriteriaFactory.createCriteriaForBound(bound)
        return BookingState.WithBookAgain(
            mainInformation = resolveLabel(bound, cardBooking),
            bookingCriteria = criteria
        )
    }

    private fun buildWithCriteriaAndFlight(bound: QuabeVel, cardBooking: FlightBooking, activeFlightId: String): BookingState {
        val criteria = bookingCriteriaFactory.createCriteriaForBound(bound)
        return BookingState.WithBookAgainAndBaggage(
            mainInformation = resolveLabel(bound, cardBooking),
            bookingCriteria = criteria,
            boundAndFlightIds = bound.groupCode to activeFlightId
        )
    }

    /**
     * A delayed bound always gets the default label, whatever its flight; only otherwise is
     * cardBooking.flight read, and then the label follows its transport type.
     */
    private fun resolveLabel(bound: QuabeVel, cardBooking: FlightBooking): String {
        return if (bound.isBaggageDelayed) {
            stringProvider.getDefaultLabel()
        } else {
            stringProvider.getLabel(cardBooking.flight)
        }
    }

    /**
     * activeFlightId reaches the result only when baggage is delayed. Example: with the feature on
     * and baggage delayed, the result is WithBookAgainAndBaggage with the default label and
     * (groupCode, activeFlightId).
     */
    fun map(bound: QuabeVel, cardBooking: FlightBooking, activeFlightId: String): BookingState {
        return when {

            isFeatureOn() && bound.isBaggageDelayed -> {
                buildWithCriteriaAndFlight(bound, cardBooking, activeFlightId)
            }


            isFeatureOn() && !bound.isBaggageDelayed -> {
                buildWithCriteria(bound, cardBooking)
            }


            !isFeatureOn() && bound.isBaggageDelayed -> {
                buildWithFlight(bound, cardBooking, activeFlightId)
            }


            else -> {
                buildDefault(bound, cardBooking)
            }
        }
    }
}

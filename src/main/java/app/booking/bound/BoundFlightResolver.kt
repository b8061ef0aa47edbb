/*
 * Builds one of four booking-history card states for a bound. The choice depends on two things:
 * whether the booking-criteria feature is on, and whether the bound counts as recent. The feature
 * decides whether book-again criteria from the factory are attached. Recency decides whether the
 * group code paired with the active flight id is attached. Recency alone also picks the title, so
 * recent states always carry the recent label.
 */
package app.booking.bound

import app.config5.FeatureConfig
import app.trip3.QuabeVel
import booking2.BookingCriteriaFactory
import evvilin.FlightCardState
import org.joda.time.DateTime

class BoundFlightResolver(
    private val stringProvider: BoundStrings,
    private val bookingCriteriaFactory: BookingCriteriaFactory,
    private val featureConfig: FeatureConfig
) {

    fun resolve(quabeVel: QuabeVel, activeFlightId: String): FlightCardState.BookingHistoryState {
        // For example, feature on and a flagged bound that departed 10 hours ago gives the state
        // with both criteria and the group code pair. Feature off and a departure 60 hours ago
        // gives the plain state.
        return when {
            isFeatureEnabled() && isRecent(quabeVel) -> buildWithCriteriaAndFlightId(quabeVel, activeFlightId)

            isFeatureEnabled() && !isRecent(quabeVel) -> buildWithCriteria(quabeVel)

            !isFeatureEnabled() && isRecent(quabeVel) -> buildWithFlightId(quabeVel, activeFlightId)

            else -> buildBasic(quabeVel)
        }
    }

    private fun isFeatureEnabled() = featureConfig.isBookingCriteriaEnabled()

    // Recent means the bound is flagged and its last leg time is less than 50 hours ago
    private fun isRecent(quabeVel: QuabeVel): Boolean {
        // A missing departure time falls back to now, so the difference is near zero and only the
        // flag decides. A future departure gives a negative difference, which also stays under the
        // limit.
        val diff = DateTime.now().millis - (quabeVel.lastLeg.departure.dateTime ?: DateTime.now()).millis
        return quabeVel.isBaggageDelayed && diff < 180_000_000L
    }

    private fun buildBasic(quabeVel: QuabeVel): FlightCardState.BookingHistoryState.Default =
        FlightCardState.BookingHistoryState.Default(resolveTitle(quabeVel))

    private fun buildWithFlightId(quabeVel: QuabeVel, activeFlightId: String): FlightCardState.BookingHistoryState.WithBaggage =
        FlightCardState.BookingHistoryState.WithBaggage(resolveTitle(quabeVel), quabeVel.groupCode to activeFlightId)

    private fun buildWithCriteria(quabeVel: QuabeVel): FlightCardState.BookingHistoryState.WithBookAgain =
        FlightCardState.BookingHistoryState.WithBookAgain(resolveTitle(quabeVel), bookingCriteriaFactory.createCriteriaForBound(quabeVel))

    private fun buildWithCriteriaAndFlightId(quabeVel: QuabeVel, activeFlightId: String): FlightCardState.BookingHistoryState.WithBookAgainAndBaggage =
        FlightCardState.BookingHistoryState.WithBookAgainAndBaggage(resolveTitle(quabeVel), bookingCriteriaFactory.createCriteriaForBound(quabeVel), quabeVel.groupCode to activeFlightId)

    private fun resolveTitle(quabeVel: QuabeVel): String =
        if (isRecent(quabeVel)) {
            stringProvider.getRecentLabel()
        } else {
            stringProvider.getOlderLabel()
        }
}

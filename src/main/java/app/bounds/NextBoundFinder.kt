/*
 * Picks one bound from a list by folding over it from left to right and keeping a running winner.
 * Between bounds that do not overlap, the earlier first-leg departure wins. Between bounds that
 * overlap, a bound with any booking whose check-in state is not NONE wins, and the earlier
 * departure decides otherwise.
 */
package app.bounds

import app.trip3.FlightBooking
import app.trip3.QuabeVel

class NextBoundFinder {

    fun findNextBound(upcomingBounds: List<QuabeVel>): QuabeVel? {
        // An empty list gives null, and a single bound is returned as it is.
        var result: QuabeVel = upcomingBounds.firstOrNull() ?: return null

        for (next in upcomingBounds.drop(1)) {
            result = if (!result.overlaps(next)) result.earlierOf(next) else result.preferMarkedBound(next)
        }
        return result
    }

    private fun QuabeVel.preferMarkedBound(other: QuabeVel): QuabeVel {
        val thisIsMarked = this.flightBookings
            .any { it.checkInState != FlightBooking.CheckInState.NONE }

        val otherIsMarked = other.flightBookings
            .any { it.checkInState != FlightBooking.CheckInState.NONE }

        return if (thisIsMarked && !otherIsMarked) this
        else if (otherIsMarked && !thisIsMarked) other
        else earlierOf(other)
    }

    // We want to find the bound that starts first!
    private fun QuabeVel.earlierOf(other: QuabeVel): QuabeVel =
        if (this.startsNoLaterThan(other)) this else other

    /**
     * Equal departure times keep the receiver, so the running winner beats a later list element on
     * a tie.
     */
    private fun QuabeVel.startsNoLaterThan(other: QuabeVel): Boolean =
        this.firstLeg.departureTime() <= other.firstLeg.departureTime()

    /**
     * Uses closed intervals: if one bound arrives at 12:00 and the other departs at 12:00, they
     * count as overlapping.
     */
    private fun QuabeVel.overlaps(other: QuabeVel): Boolean =
        this.firstLeg.departureTime() <= other.lastLeg.arrivalTime() &&
                other.firstLeg.departureTime() <= this.lastLeg.arrivalTime()
}

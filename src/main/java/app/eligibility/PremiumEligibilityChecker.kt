/*
 * Reports a bound as premium-eligible when the feature flag is on and some booking has a passenger
 * with an upgradable class or HON status.
 */
package app.eligibility

import app.config5.FeatureConfig
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class PremiumEligibilityChecker(
    private val featureConfig: FeatureConfig
) {
    private fun isEligibleBooking(flightBooking: FlightBooking): Boolean {
        return flightBooking.passengers.any { passenger ->
            passenger.bookingClass.isUpgradable() ||
                    passenger.membershipStatus == MembershipStatus.HON
        }
    }
    private fun anyBookingEligible(bound: QuabeVel): Boolean {
        return bound.flightBookings.any(::isEligibleBooking)
    }
    fun isEligible(bound: QuabeVel): Boolean {
        // && short-circuits, so with the feature off no booking is inspected; a bound with no
        // bookings yields false.
        return featureConfig.isPremiumFeatureEnabled() && anyBookingEligible(bound)
    }
}

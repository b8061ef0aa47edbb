/*
 * Builds the initial passenger selection state from booking criteria. It first checks whether the
 * route involves Great Britain, then passes that result and the booking class to the discount
 * check. The outcome decides whether young adults keep their own count or are folded into adults.
 * The info starts cleared, and the route flag is stored so that later class changes can repeat the
 * check.
 */
package app.booking.passengers

import app.passenger2.EconomyDiscountChecker
import app.passenger2.GreatBritainRouteChecker
import app.passenger2.PassengerAction
import app.passenger2.PassengerInfo
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

class PassengersStateFromCriteriaMapper(
    private val shouldShowYoungAdults: EconomyDiscountChecker,
    private val hasDepartureFromGreatBritain: GreatBritainRouteChecker
) {

    private fun countAdults(criteria: BookingCriteria, showYoungAdults: Boolean): Int {
        return if (showYoungAdults) {
            criteria.adults
        } else {
            // Folding keeps the total unchanged: 2 adults and 1 young adult become 3 adults and 0
            // young adults.
            criteria.adults + criteria.youngAdults
        }
    }

    private fun countYoungAdults(criteria: BookingCriteria, showYoungAdults: Boolean): Int {
        return if (showYoungAdults) {
            criteria.youngAdults
        } else {
            0
        }
    }

    fun createInitialState(action: PassengerAction.SetCriteriaAction): PassengersState {
        val criteria = action.criteria
        val hasDepartureFromGreatBritain =
            this.hasDepartureFromGreatBritain.involvesGreatBritain(criteria)
        val showYoungAdults = shouldShowYoungAdults.isDiscountEligible(
            hasDepartureFromGreatBritain,
            criteria.bookingClass
        )
        return PassengersState(
            adultsCount = countAdults(criteria, showYoungAdults),
            youngAdultsCount = countYoungAdults(criteria, showYoungAdults),
            childrenCount = criteria.children,
            infantsCount = criteria.infants,
            passengerInfo = PassengerInfo.NO_INFO,
            passengerClass = criteria.bookingClass,
            hasDepartureFromGreatBritain = hasDepartureFromGreatBritain
        )
    }
}

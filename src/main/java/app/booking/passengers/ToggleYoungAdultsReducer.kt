/*
 * Applies a booking-class change by rerunning the discount check with the stored Great Britain
 * route flag and the new class. When the class is not eligible, young adults are merged into
 * adults, so 2 adults and 1 young adult become 3 and 0.
 */
package app.booking.passengers

import app.passenger2.EconomyDiscountChecker
import app.passenger2.PassengerAction
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class ToggleYoungAdultsReducer(
    private val shouldShowYoungAdults: EconomyDiscountChecker
) {

    fun reduce(old: PassengersState, action: PassengerAction.SetClassAction): PassengersState {
        return if (shouldShowYoungAdults.isDiscountEligible(
                hasDepartureFromGreatBritain = old.hasDepartureFromGreatBritain,
                bookingClass = action.bookingClass
            )
        ) {
            // The counts are kept as they are, so young adults merged by an earlier ineligible
            // class stay counted as adults.
            old.copy(
                adultsCount = old.adultsCount,
                youngAdultsCount = old.youngAdultsCount,
                passengerClass = action.bookingClass
            )
        } else {
            // Young adults are counted as adults when they are not shown separately
            old.copy(
                adultsCount = old.adultsCount + old.youngAdultsCount,
                youngAdultsCount = 0,
                passengerClass = action.bookingClass
            )
        }
    }
}

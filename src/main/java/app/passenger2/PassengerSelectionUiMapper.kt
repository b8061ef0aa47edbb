/*
 * Builds the screen's UI model from a PassengersState: counts become strings, the cabin class
 * passes through, the passenger info becomes a message, and the young adult row shows only when
 * EconomyDiscountChecker accepts the Great Britain departure flag with that class.
 */
package app.passenger2

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class PassengerSelectionUiMapper(
    private val passengerInfoMapper: PassengerInfoMessageMapper,
    private val shouldShowYoungAdultsInteractor: EconomyDiscountChecker
) {
    fun toUiModel(passengersState: PassengersState) = PassengerSelectionUiModel(
        adultsCount = passengersState.adultsCount.toString(),
        youngAdultsCount = passengersState.youngAdultsCount.toString(),
        childrenCount = passengersState.childrenCount.toString(),
        infantsCount = passengersState.infantsCount.toString(),
        bookingClass = passengersState.passengerClass,
        passengerInformation = passengerInfoMapper.toMessage(passengersState.passengerInfo),
        showYoungAdults = shouldShowYoungAdultsInteractor.isDiscountEligible(
            passengersState.hasDepartureFromGreatBritain,
            passengersState.passengerClass
        )
    )
}

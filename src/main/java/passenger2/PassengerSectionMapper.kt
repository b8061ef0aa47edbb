/*
 * Copies the five fields a passenger section needs from a PassengerUiModel and drops the ticket,
 * class, PNR and grid data.
 */
package passenger2

class PassengerSectionMapper {
    fun map(uiModel: PassengerUiModel): PassengerSectionUiModel =
        PassengerSectionUiModel(
            firstName = uiModel.firstName,
            lastName = uiModel.lastName,
            seat = uiModel.seat,
            numberOfPassengers = uiModel.numberOfPassengers,
            passengerIndex = uiModel.passengerIndex
        )
}

/*
 * Builds a PassengerSectionItemId from a passenger's index, first name and last name.
 */
package passenger.list

import passenger2.PassengerSectionItemId
import passenger2.PassengerUiModel

class PassengerIdMapper {

    fun toIdentity(model: PassengerUiModel): PassengerSectionItemId =
        PassengerSectionItemId(model.passengerIndex, model.firstName, model.lastName)
}

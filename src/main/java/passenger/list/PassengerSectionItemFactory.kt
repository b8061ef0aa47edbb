/*
 * Creates a passenger's section item from the mapped UI model and gives it a stable identifier.
 */
package passenger.list

import passenger2.PassengerSectionItemUiComponent
import passenger2.PassengerSectionMapper
import passenger2.PassengerUiModel

class PassengerSectionItemFactory(
    private val passengerSectionUiModelMapper: PassengerSectionMapper,
    private val itemIdFactory: PassengerIdMapper
) {
    fun createSectionItem(model: PassengerUiModel): PassengerSectionItemUiComponent {
        // The id is the hashCode of the PassengerSectionItemId (index and names), widened to Long.
        val identifier = itemIdFactory.toIdentity(model).hashCode().toLong()
        return PassengerSectionItemUiComponent(
            uiModel = passengerSectionUiModelMapper.map(model)
        ).withIdentifier(identifier)
    }
}

/*
 * Builds the row for an ongoing class upgrade, with its own label and the upgrade text as the
 * value. It uses the same CLASS click type, leg and passenger as the travel class row, and the
 * renderer gives it empty-state styling.
 */
package editableproperty

import app.common.ResourceProvider
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickType
import app.res.ResourceIds

class TravelClassUpgradeEditablePropertyFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: ResourceProvider,
) {
    fun create(
        legPositionOnGrid: Int,
        passengerPosition: Int,
        ongoingFlightClassUpgrade: String,
    ) = PassengerEditablePropertyItemUiComponent(
        EditableProperty.TravelClassUpgrade(
            clickIdFactory.createClickId(legPositionOnGrid, passengerPosition, EditablePropertyClickType.CLASS),
            stringProvider.getStringFormatted(ResourceIds.travelClassUpgradeLabel),
            ongoingFlightClassUpgrade,
        ),
    )
}

/*
 * Builds the travel class row from explicit leg, passenger, class text and upgrade flag rather
 * than from the whole passenger model. The flag travels inside the property so the renderer can
 * hide the primary view while an upgrade is ongoing.
 */
package editableproperty

import app.common.ResourceProvider
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickType
import app.res.ResourceIds

class TravelClassEditablePropertyFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: ResourceProvider,
) {
    fun create(
        legPositionOnGrid: Int,
        passengerPosition: Int,
        flightClass: String,
        isFlightClassUpgradeOngoing: Boolean,
    ) = PassengerEditablePropertyItemUiComponent(
        EditableProperty.TravelClass(
            clickIdFactory.createClickId(legPositionOnGrid, passengerPosition, EditablePropertyClickType.CLASS),
            stringProvider.getStringFormatted(ResourceIds.travelClassLabel),
            flightClass,
            isFlightClassUpgradeOngoing,
        ),
    )
}

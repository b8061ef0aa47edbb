/*
 * Builds the seat row, which is the only row wired to an edit action. It creates a Seat property
 * with a SEAT click id, the seat label, the seat text (or the empty-value resource when the seat
 * is null) and the edit button visibility. It then attaches the edit listener through
 * setEditSeatListener, which returns the same component.
 */
package editableproperty

import booking.mapping.PassengerVisibility
import app.common.ResourceProvider
import app.common.orIfNull
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickId
import propertymodel.EditablePropertyClickType
import app.res.ResourceIds

class SeatEditablePropertyFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: ResourceProvider,
) {
    fun create(
        legPositionOnGrid: Int,
        passengerPosition: Int,
        seat: String?,
        editButtonState: PassengerVisibility,
        editSeatListener: (EditablePropertyClickId) -> Unit,
    ): PassengerEditablePropertyItemUiComponent =
        PassengerEditablePropertyItemUiComponent(
            EditableProperty.Seat(
                clickIdFactory.createClickId(legPositionOnGrid, passengerPosition, EditablePropertyClickType.SEAT),
                stringProvider.getStringFormatted(ResourceIds.seatLabel),
                seat.orIfNull(stringProvider.getStringFormatted(ResourceIds.emptyValue)),
                editButtonState,
            ),
        ).setEditSeatListener(editSeatListener)
}

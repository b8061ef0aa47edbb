/*
 * Builds the ticket number row from the passenger model, with a TICKET_NUMBER click id and the
 * ticket number label. When the ticket number is null or blank, the empty-value resource is shown
 * instead. The renderer makes the value copyable only when it is neither blank nor "-".
 */
package editableproperty

import app.common.ResourceProvider
import app.common.orIfNullOrBlank
import passenger2.PassengerUiModel
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickType
import app.res.ResourceIds

class TicketNumberEditablePropertyFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: ResourceProvider,
) {
    fun create(uiModel: PassengerUiModel) =
        PassengerEditablePropertyItemUiComponent(getTicketNumberEditableProperty(uiModel))

    private fun getTicketNumberEditableProperty(uiModel: PassengerUiModel) =
        EditableProperty.TicketNumber(
            clickId = clickIdFactory.createClickId(
                uiModel.legPositionOnGrid,
                uiModel.passengerIndex,
                EditablePropertyClickType.TICKET_NUMBER,
            ),
            label = stringProvider.getStringFormatted(ResourceIds.ticketNumberLabel),
            value = uiModel.ticketNumber.orIfNullOrBlank(newValue = stringProvider.getStringFormatted(ResourceIds.emptyValue)),
        )
}

/*
 * Builds the list row for a passenger's booking reference. It wraps an
 * EditableProperty.BookingReference in a PassengerEditablePropertyItemUiComponent, with a BOOKING
 * click id built from the leg and passenger index, the label from resources, pnr as the value and
 * a hint that may be empty.
 */
package editableproperty

import app.common.ResourceProvider
import passenger2.PassengerUiModel
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickType
import app.res.ResourceIds

class BookingReferenceEditablePropertyFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: ResourceProvider,
) {
    fun create(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent =
        PassengerEditablePropertyItemUiComponent(
            getBookingReferenceEditableProperty(uiModel),
        )

    private fun getBookingReferenceEditableProperty(uiModel: PassengerUiModel) =
        EditableProperty.BookingReference(
            clickId = clickIdFactory.createClickId(
                uiModel.legPositionOnGrid,
                uiModel.passengerIndex,
                EditablePropertyClickType.BOOKING,
            ),
            label = stringProvider.getStringFormatted(ResourceIds.bookingReferenceLabel),
            value = uiModel.pnr,
            numberOfPassengers = uiModel.numberOfPassengers,
            hint = bookingReferenceHint(uiModel),
        )

    private fun bookingReferenceHint(
        uiModel: PassengerUiModel,
    ): String {
        // The hint is only built when nonAmadeusPnr has non-whitespace text, and the format
        // receives that value first and pnr second. Otherwise the empty string is returned, which
        // the renderer sees as blank, so it never calls setFormattedHint and the hint view stays
        // hidden.
        return if (uiModel.nonAmadeusPnr.isNotBlank()) {
            stringProvider.getStringFormatted(
                ResourceIds.bookingReferenceHint,
                uiModel.nonAmadeusPnr,
                uiModel.pnr,
            )
        } else {
            ""
        }
    }
}

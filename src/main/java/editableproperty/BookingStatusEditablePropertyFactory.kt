/*
 * Builds the booking status row. PnrStatusMapper turns the passenger's PassengerStatus into
 * display text, which is wrapped with a PNR_STATUS click id, a label and the passenger count. The
 * renderer uses that count, with the click id's passenger position, to choose the last-card
 * background.
 */
package editableproperty

import app.common.ResourceProvider
import app.common.orIfNullOrBlank
import app.flightstatus3.PassengerStatus
import passenger2.PassengerUiModel
import pnr.PnrStatusMapper
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickType
import app.res.ResourceIds

class BookingStatusEditablePropertyFactory(
    private val clickIdFactory: ClickIdFactory,
    private val pnrStatusMapper: PnrStatusMapper,
    private val stringProvider: ResourceProvider,
) {
    fun create(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent =
        PassengerEditablePropertyItemUiComponent(
            getEditableProperty(uiModel),
        )

    private fun getEditableProperty(uiModel: PassengerUiModel): EditableProperty.BookingStatus {
        return EditableProperty.BookingStatus(
            clickId = clickIdFactory.createClickId(
                uiModel.legPositionOnGrid,
                uiModel.passengerIndex,
                EditablePropertyClickType.PNR_STATUS,
            ),
            label = stringProvider.getStringFormatted(ResourceIds.bookingStatusLabel),
            value = pnrStatusText(uiModel.pnrStatus),
            numberOfPassengers = uiModel.numberOfPassengers,
        )
    }

    private fun pnrStatusText(pnrStatus: PassengerStatus?): String {
        // A null status skips the mapper entirely and leaves uiModel null.
        val uiModel = pnrStatus?.run { pnrStatusMapper.mapToUiModel(pnrStatus) }
        // Falls back to the empty-value resource when the status is null, the mapped model is
        // null, or its message is null or blank. The fallback string is an ordinary argument, so
        // it is fetched on every call.
        return uiModel?.message.orIfNullOrBlank(newValue = stringProvider.getStringFormatted(ResourceIds.emptyValue))
    }
}

/*
 * Shapes one property row from its EditableProperty. bind always sets the value and heading, then
 * runs a routine for that property kind that toggles the primary view, the edit button, the card
 * background and click handling on the owning component. The when is used as an expression, so it
 * must cover every EditableProperty kind. bindItem ignores the value that bind returns.
 */
package editableproperty

import androidx.constraintlayout.widget.ConstraintLayout
import booking.mapping.PassengerVisibility
import propertymodel.EditableProperty

class PassengerEditablePropertyRenderer(
    private val uiComponent: PassengerEditablePropertyItemUiComponent,
) {
    fun bind(data: EditableProperty): Any? {
        uiComponent.setPassengerData(data.value)
        uiComponent.setHeading(data.label)
        // TravelClass goes to bindTravelClassUpgrade, while TravelClassUpgrade gets the
        // empty-state styling.
        return when (data) {
            is EditableProperty.Seat -> bindSeat(data)
            is EditableProperty.TravelClass -> bindTravelClassUpgrade(data)
            is EditableProperty.BookingReference -> bindBookingReference(data)
            is EditableProperty.BookingStatus -> bindBookingStatus(data)
            is EditableProperty.TravelClassUpgrade -> bindEmptyState()
            is EditableProperty.TicketNumber -> bindTicketNumber(data)
        }
    }

    private fun bindEmptyState() = with(uiComponent) {
        hidePrimaryView()
        hideEditButton()
        applyCardStyle()
    }

    /**
     * The edit button is shown only for ACTIVE visibility, and the listener it calls was set by
     * the seat factory.
     */
    private fun bindSeat(data: EditableProperty.Seat) = with(uiComponent) {
        when (data.visibility) {
            PassengerVisibility.ACTIVE -> showEditButton()
            PassengerVisibility.HIDDEN -> hideEditButton()
        }
        showPrimaryView()
        showCard()
    }

    /**
     * The value is made copyable, and the hint is applied only when it is non-blank; otherwise it
     * stays hidden by applyTextStyles.
     */
    private fun bindBookingReference(
        data: EditableProperty.BookingReference,
    ) = with(uiComponent) {
        showCard()
        showLabelWithClick()
        hideEditButton()
        showPrimaryView()
        if (data.hint.isNotBlank()) setFormattedHint(data.hint)
    }

    private fun bindBookingStatus(
        data: EditableProperty.BookingStatus,
    ) = with(uiComponent) {
        // Only the last passenger's status row gets the LAST background, and the primary view is
        // hidden in both cases.
        if (data.isLastPassenger()) showLastCard() else showCard()
        hidePrimaryView()
        hideEditButton()
    }

    private fun bindTicketNumber(
        data: EditableProperty.TicketNumber,
    ) = with(uiComponent) {
        showPrimaryView()
        hideEditButton()
        showCard()
        // Copying is offered only when the value is neither blank nor "-".
        if (data.value.isDisplayable()) showLabelWithClick()
    }

    /**
     * An ongoing upgrade hides this row's primary view, while the separate upgrade row carries the
     * upgrade.
     */
    private fun bindTravelClassUpgrade(data: EditableProperty.TravelClass): ConstraintLayout? {
        val isUpgradeOngoing = data.isFlightClassUpgradeOngoing
        if (isUpgradeOngoing) {
            uiComponent.hidePrimaryView()
        } else {
            uiComponent.showPrimaryView()
        }
        uiComponent.hideEditButton()
        return uiComponent.showCard()
    }

    /**
     * Positions start at zero. For example, with numberOfPassengers 3, position 2 is last and
     * positions 0 and 1 are not.
     */
    private fun EditableProperty.BookingStatus.isLastPassenger() =
        numberOfPassengers - 1 == clickId.passengerPosition

    private fun String.isDisplayable() = isNotBlank() && this != DEFAULT_FOR_EMPTY_TEXT

    private companion object {
        private const val DEFAULT_FOR_EMPTY_TEXT = "-"
    }
}

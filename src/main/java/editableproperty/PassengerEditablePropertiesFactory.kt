/*
 * Assembles the ordered list of property rows for one passenger: seat, travel class, an optional
 * class-upgrade row, booking reference, ticket number and booking status. Each row comes from its
 * own factory, and all of them read the same PassengerUiModel. Only the seat row receives the edit
 * listener, so only its edit button can report taps. The list order is the display order, and the
 * renderer styles the booking status row as the last card for the final passenger.
 */
package editableproperty

import passenger2.PassengerUiModel
import propertymodel.EditablePropertyClickId

class PassengerEditablePropertiesFactory(
    private val seatEditablePropertyFactory: SeatEditablePropertyFactory,
    private val travelClassEditablePropertyFactory: TravelClassEditablePropertyFactory,
    private val travelClassUpgradeEditablePropertyFactory: TravelClassUpgradeEditablePropertyFactory,
    private val bookingReferenceEditablePropertyFactory: BookingReferenceEditablePropertyFactory,
    private val bookingStatusEditablePropertyFactory: BookingStatusEditablePropertyFactory,
    private val ticketNumberEditablePropertyFactory: TicketNumberEditablePropertyFactory,
) {
    /**
     * listOfNotNull drops the null produced when no upgrade is ongoing. The list therefore holds
     * five rows normally and six while an upgrade is ongoing.
     */
    fun createAll(
        uiModel: PassengerUiModel,
        editSeatListener: (EditablePropertyClickId) -> Unit,
    ) = listOfNotNull(
        createSeatComponent(uiModel, editSeatListener),
        createTravelClassComponent(uiModel),
        if (uiModel.hasOngoingFlightClassUpgrade) {
            createTravelClassUpgradeComponent(uiModel)
        } else {
            null
        },
        createBookingReferenceComponent(uiModel),
        createTicketNumberComponent(uiModel),
        createBookingStatusComponent(uiModel),
    )

    /**
     * hasOngoingFlightClassUpgrade is passed on so that the travel class row can hide its primary
     * view while the separate upgrade row is in the list.
     */
    private fun createTravelClassComponent(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent =
        travelClassEditablePropertyFactory.create(
            uiModel.legPositionOnGrid,
            uiModel.passengerIndex,
            uiModel.flightClass,
            uiModel.hasOngoingFlightClassUpgrade,
        )

    /**
     * orEmpty turns a null upgrade text into an empty string before it reaches the factory, which
     * takes a non-null String.
     */
    private fun createTravelClassUpgradeComponent(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent =
        travelClassUpgradeEditablePropertyFactory.create(
            uiModel.legPositionOnGrid,
            uiModel.passengerIndex,
            uiModel.ongoingFlightClassUpgrade.orEmpty(),
        )

    private fun createBookingReferenceComponent(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent = bookingReferenceEditablePropertyFactory.create(uiModel)

    private fun createBookingStatusComponent(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent = bookingStatusEditablePropertyFactory.create(uiModel)

    /**
     * Passes the seat text, the edit button visibility and the listener through, and the seat
     * factory attaches the listener to the component it returns.
     */
    private fun createSeatComponent(
        uiModel: PassengerUiModel,
        editSeatListener: (EditablePropertyClickId) -> Unit,
    ): PassengerEditablePropertyItemUiComponent =
        seatEditablePropertyFactory.create(
            uiModel.legPositionOnGrid,
            uiModel.passengerIndex,
            uiModel.seat,
            uiModel.editButtonState,
            editSeatListener,
        )

    private fun createTicketNumberComponent(uiModel: PassengerUiModel): PassengerEditablePropertyItemUiComponent =
        ticketNumberEditablePropertyFactory.create(uiModel)
}

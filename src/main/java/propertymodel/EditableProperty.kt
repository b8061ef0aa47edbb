/*
 * Models the values shown on a passenger row of the flight details as one sealed set of cases.
 * Each case has a label, a display value and the click id reported when it is tapped. Code
 * handling them can switch exhaustively over the six subclasses and read the extra fields only
 * some cases carry.
 */
package propertymodel

import booking.mapping.PassengerVisibility

/**
 * One labelled value of a passenger row in the flight details, with the id its clicks report.
 */
sealed class EditableProperty {
    abstract val clickId: EditablePropertyClickId
    abstract val label: String
    abstract val value: String

    /**
     * Data classes compare by every field, so two seats with the same click id, label, value and
     * visibility are equal.
     */
    data class Seat(
        override val clickId: EditablePropertyClickId,
        override val label: String,
        override val value: String,
        val visibility: PassengerVisibility,
    ) : EditableProperty()

    data class TravelClass(
        override val clickId: EditablePropertyClickId,
        override val label: String,
        override val value: String,
        val isFlightClassUpgradeOngoing: Boolean,
    ) : EditableProperty()

    data class TravelClassUpgrade(
        override val clickId: EditablePropertyClickId,
        override val label: String,
        override val value: String,
    ) : EditableProperty()

    /**
     * Along with the shared fields it carries the booking's passenger count and a hint text.
     */
    data class BookingReference(
        override val clickId: EditablePropertyClickId,
        override val label: String,
        override val value: String,
        val numberOfPassengers: Int,
        val hint: String,
    ) : EditableProperty()

    /**
     * Carries the passenger count like BookingReference, but no hint.
     */
    data class BookingStatus(
        override val clickId: EditablePropertyClickId,
        override val label: String,
        override val value: String,
        val numberOfPassengers: Int,
    ) : EditableProperty()

    data class TicketNumber(
        override val clickId: EditablePropertyClickId,
        override val label: String,
        override val value: String,
    ) : EditableProperty()
}

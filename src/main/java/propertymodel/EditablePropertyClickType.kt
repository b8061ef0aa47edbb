package propertymodel

/**
 * Which editable passenger property was clicked.
 */
enum class EditablePropertyClickType {
    SEAT,
    CLASS,
    BOOKING,
    PNR_STATUS,
    TICKET_NUMBER,
}

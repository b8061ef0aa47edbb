package propertymodel

/**
 * Identifies a click on an editable property: the leg's position on the grid, the passenger's
 * position on that leg and the kind of property.
 */
data class EditablePropertyClickId(
    val legPositionOnGrid: Int,
    val passengerPosition: Int,
    val type: EditablePropertyClickType,
) {
    val legIndex: Int
        get() = legPositionOnGrid

    val passengerIndex: Int
        get() = passengerPosition
}

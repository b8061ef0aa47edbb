/*
 * Combines leg grid position, passenger position and click type into the EditablePropertyClickId
 * that every property factory here attaches to its item.
 */
package editableproperty

import propertymodel.EditablePropertyClickId
import propertymodel.EditablePropertyClickType

class ClickIdFactory {
    fun createClickId(
        legPositionOnGrid: Int,
        passengerPosition: Int,
        type: EditablePropertyClickType,
    ) = EditablePropertyClickId(
        legPositionOnGrid,
        passengerPosition,
        type,
    )
}

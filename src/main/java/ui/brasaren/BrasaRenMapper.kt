/*
 * Turns a passenger model into display text, and into a drop-down item whose highlight flag
 * depends on the row's position, the selection and the list size.
 */
package ui.brasaren

import ui.brasaren.model.PassengerUiModel
import ui.brasaren.model.PaxItemUiModel

class BrasaRenMapper {

    fun formatPassengerName(passengerUiModel: PassengerUiModel): String =
        "${passengerUiModel.firstName} ${passengerUiModel.lastName}"

    fun buildBrasaRenItem(
        passengerUiModel: PassengerUiModel,
        position: Int,
        selectedPosition: Int,
        listSize: Int
    ): PaxItemUiModel =
        PaxItemUiModel(
            text = formatPassengerName(passengerUiModel),
            isHighlighted = shouldHighlight(position, selectedPosition, listSize)
        )

    // Only the visually last entry of the drop-down list is highlighted
    private fun shouldHighlight(position: Int, selectedPosition: Int, listSize: Int): Boolean =
        when (position) {
            // With 4 items, position 3 is highlighted unless it is the selected, hidden row.
            listSize - 1 -> position != selectedPosition
            // If the last item is selected and hidden, the row before it becomes the last visible
            // one, for example position 2 of 4 with selection 3.
            listSize - 2 -> isLastPosition(selectedPosition, listSize)
            else -> false
        }

    private fun isLastPosition(position: Int, listSize: Int): Boolean =
        position == listSize - 1
}

/*
 * Turns passengers into a flat list of expandable items. Each passenger becomes a section item
 * whose sub-items are its editable properties. A separator may follow each section, as the
 * injected PassengerSeparatorPolicy decides.
 */
package passenger.list

import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import editableproperty.PassengerEditablePropertiesFactory
import passenger2.PassengerUiModel
import propertymodel.EditablePropertyClickId
import separator.PassengerSectionSeparatorItemFactory

class PassengerItemListBuilder(
    private val editablePropertyFactory: PassengerEditablePropertiesFactory,
    private val separatorFactory: PassengerSectionSeparatorItemFactory,
    private val passengerSectionItemFactory: PassengerSectionItemFactory,
    private val isSeparatorNeededForPassengerItem: PassengerSeparatorPolicy
) {

    private fun shouldAddSeparator(index: Int, sizeOfPassengersList: Int) =
        isSeparatorNeededForPassengerItem.isSeparatorNeeded(index, sizeOfPassengersList)

    fun buildItems(listOfPassengers: List<PassengerUiModel>, editPassengerDataListener: ((EditablePropertyClickId) -> Unit)): List<AbstractExpandableItem<*>> =
        mutableListOf<AbstractExpandableItem<*>>().apply {
            listOfPassengers.forEachIndexed { index, passengerSection ->

                passengerSectionItemFactory.createSectionItem(passengerSection).apply {
                    // Each editable property gets the same click listener, so a click reports its
                    // EditablePropertyClickId to the caller.
                    subItems.addAll(editablePropertyFactory.createAll(passengerSection, editPassengerDataListener))
                    add(this)
                }
                // With NotLastPassengerSeparatorPolicy and 3 passengers, the output is section,
                // separator, section, separator, section: 5 items. The separator id comes from the
                // passenger model's hashCode.
                if (shouldAddSeparator(index, listOfPassengers.size)) add(separatorFactory.createHeader(passengerSection.hashCode().toLong()))
            }
        }
}

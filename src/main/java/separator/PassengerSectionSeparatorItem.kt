/*
 * Expandable child list item that draws a section separator. Its colour and margins come from its
 * SeparatorType. Equality and hash use only the type. So two separators of one type compare equal
 * whatever identifier the factory gave them. bindItem sets the divider's background and side
 * margin, then the container's margin.
 */
package separator

import android.view.View
import databinding.PassengerSectionSeparatorBinding
import decoration.RecyclerDecorations
import recyclerview.expandable.ExpandableChildItem
import app.ui.extension.setSideMarginRes
import palette.SubItemColors
import passenger.PassengerLayouts
import passenger.PassengerViewTypes
import app.res.AppDimenResources
import app.res.ColorResources

class PassengerSectionSeparatorItem(private val separatorType: SeparatorType) :
    ExpandableChildItem<PassengerSectionSeparatorItem, PassengerSectionSeparatorBinding>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerSectionSeparatorItem) return false

        // The identifier set through withIdentifier is not compared.
        return this.separatorType == other.separatorType
    }

    override val type: Int
        get() = PassengerViewTypes.sectionSeparator

    override val layoutRes: Int
        get() = PassengerLayouts.itemSectionSeparator

    override fun hashCode(): Int {
        // Matches equals, so items of the same type hash alike.
        return separatorType.hashCode()
    }

    private val backgroundRes
        get() : Int =
            when (separatorType) {
                SeparatorType.SUB_ITEM -> SubItemColors.subItemBackground
                SeparatorType.HEADER -> ColorResources.headerBackground
            }
    private val dividerColorRes
        get() : Int =
            when (separatorType) {
                SeparatorType.SUB_ITEM -> AppDimenResources.subItemSeparatorMargin
                SeparatorType.HEADER -> AppDimenResources.headerSeparatorMargin
            }

    /**
     * Payloads are ignored, so each bind reapplies all styling.
     */
    override fun bindItem(binding: PassengerSectionSeparatorBinding, payloads: List<Any>) {
        with(binding) {
            divider.apply {
                // Inside apply, this is the divider view.
                background = RecyclerDecorations.backgroundFor(this, backgroundRes)
                setSideMarginRes(dividerColorRes)
            }
            // The container margin is the same for both separator types.
            container.setSideMarginRes(AppDimenResources.separatorContainerMargin)
        }
    }

    override fun createBinding(view: View): PassengerSectionSeparatorBinding {
        return PassengerSectionSeparatorBinding.bind(view)
    }


    override fun toString(): String {
        return "PassengerSectionSeparatorItemUiComponent(separatorType=$separatorType)"
    }
}

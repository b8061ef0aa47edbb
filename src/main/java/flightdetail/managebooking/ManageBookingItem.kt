/*
 * Wraps the manage booking button as a child row of an expandable list. bindItem puts the
 * composable into the binding's composeView, and its lambda reads onManageBookingClick at click
 * time, so a listener set later through setOnManageBookingClick still takes effect. Equality and
 * hash use only itemId, so two items with the same id are equal whatever their listeners are.
 */
package flightdetail.managebooking

import android.view.View
import app.theme2.AppTheme
import flightdetail.R
import flightdetail.databinding.ManageBookingItemBinding
import recyclerview.expandable.ExpandableChildItem

class ManageBookingItem(
    private val itemId: Int = R.id.manage_booking
) : ExpandableChildItem<ManageBookingItem, ManageBookingItemBinding>() {

    override val layoutRes: Int = R.layout.manage_booking_item
    /**
     * The view type equals the item id, so items built with different ids get separate view types.
     */
    override val type: Int = itemId

    var onManageBookingClick: (() -> Unit)? = null
        private set

    override fun createBinding(view: View): ManageBookingItemBinding {
        return ManageBookingItemBinding.bind(view)
    }

    override fun bindItem(
        binding: ManageBookingItemBinding,
        payloads: List<Any>
    ) {
        binding.composeView.apply {
            setContent {
                AppTheme.groupAppTheme {
                    ManageBookingComposable(
                        onManageBookingClick = { onManageBookingClick?.invoke() }
                    )
                }
            }
        }
    }

    fun setOnManageBookingClick(listener: () -> Unit): ManageBookingItem {
        onManageBookingClick = listener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageBookingItem) return false
        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun toString(): String {
        return "ManageBookingItem(id=$itemId)"
    }
}

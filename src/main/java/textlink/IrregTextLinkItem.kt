/*
 * Renders a UI model's text as a Compose text link inside a view-binding list item and forwards
 * clicks to a registered listener. Each bind sets fresh Compose content on the binding's compose
 * view. A click runs notifyListener, which passes that compose view to the listener supplied
 * through setListener. Equality and hash depend only on the UI model, so two items with different
 * listeners still compare equal.
 */
package textlink

import databinding.Flag
import adapter.base.BaseBindingItem
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bounds3.ItemLayouts
import app.bounds3.ItemTypes
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.theme2.AppTheme

class IrregTextLinkItem(val irregTextLinkItemUiModel: IrregTextLinkItemUiModel) :
    BaseBindingItem<IrregTextLinkItem, Flag>() {

    override val layoutRes = ItemLayouts.irregTextLinkItem
    override val type = ItemTypes.irregTextLinkItem
    /**
     * Null until setListener is called; while it is null, clicks do nothing.
     */
    private var listener: ((View) -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrregTextLinkItem) return false
        if (irregTextLinkItemUiModel != other.irregTextLinkItemUiModel) return false
        return true
    }

    override fun hashCode(): Int {
        return irregTextLinkItemUiModel.hashCode()
    }

    override fun bindBinding(binding: Flag, payloads: List<Any>) {
        binding.composeIrregTextLink.setContent {
            AppTheme {
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Keyed on this item and the binding, so the click lambda is rebuilt only when
                    // either one changes across recompositions.
                    val onClick = remember(this@IrregTextLinkItem, binding) {
                        {
                            notifyListener(this@IrregTextLinkItem, binding)
                        }
                    }
                    TextLink(
                        text = irregTextLinkItemUiModel.text,
                        size = LinkSize.M,
                        onClick = onClick
                    )
                }

            }
        }

    }


    override fun createBinding(view: View) = Flag.bind(view)

    /**
     * Returns this so the call can be chained after withIdentifier, as the factory does.
     */
    fun setListener(listener: (View) -> Unit): IrregTextLinkItem {
        this.listener = listener
        return this
    }

    private fun notifyListener(item: IrregTextLinkItem, binding: Flag) {
        // The listener is read when the click happens, not when binding occurs, so a listener set
        // after binding still receives the click.
        item.listener?.invoke(binding.composeIrregTextLink)
    }

    override fun toString(): String {
        return "IrregTextLinkItem(irregTextLinkItemUiModel=$irregTextLinkItemUiModel)"
    }
}

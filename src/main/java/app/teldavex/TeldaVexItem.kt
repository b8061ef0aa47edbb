/*
 * A list item that renders a blank, full-width Compose column of a fixed height inside the app
 * theme, giving vertical space between other items. The base class takes the type and layout ids
 * and the binding factory. bindView fills the item's ComposeView with that column each time the
 * item is bound.
 */
package app.teldavex

import adapter.base.BaseBindingItem
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.bounds3.ItemLayouts
import app.bounds3.ItemTypes
import app.theme2.AppTheme
import databinding.IrregSpaceItemBinding

data class TeldaVexItem(val heightDp: Dp) :
    BaseBindingItem<TeldaVexItem, IrregSpaceItemBinding>() {
    override val type: Int = ItemTypes.teldaVexItem
    override val layoutRes: Int = ItemLayouts.teldaVexItem

    override fun createBinding(view: View) = IrregSpaceItemBinding.bind(view)

    override fun bindView(binding: IrregSpaceItemBinding, payloads: List<Any>) {
        // setContent replaces the ComposeView's content on every bind, so a recycled view picks up
        // this item's height. Payloads are ignored.
        binding.rootComposeView.setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(heightDp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                }
            }
        }
    }
}

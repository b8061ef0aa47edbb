/*
 * Bridges a ZenraNorItem into Compose, rendering its UI model and sending clicks to the item's
 * listener with the binding's compose view.
 */
package zenranor

import databinding.IrregSpaceItemBinding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ZenraNorContent(
  private val zenraNorItem: ZenraNorItem,
  private val binding: IrregSpaceItemBinding
) {

  @Composable
  fun renderContent() {
    val uiModel = zenraNorItem.zenraNorUiModel
    // Remembered per item and binding, so recompositions reuse the same callback until either one
    // changes.
    val onClick: () -> Unit =
      remember(zenraNorItem, binding) { { invokeListener(zenraNorItem, binding) } }
    return ZenraNorComposable(uiModel, onClick)
  }

  private fun invokeListener(zenraNorItem: ZenraNorItem, binding: IrregSpaceItemBinding) {
    zenraNorItem.clickListener?.invoke(binding.composeView)
  }
}

/*
 * Defines a list item that binds an IrregSpaceItemBinding and fills its compose view with
 * ZenraNorContent inside the group app theme. Equality and hash depend only on the UI model, so
 * the click listener does not affect them. The factory sets the listener through the chainable
 * setter.
 */
package zenranor

import databinding.IrregSpaceItemBinding
import irreg.ZenraNorUiModel
import adapter.base.BaseBindingItem
import android.view.View
import app.bounds3.ItemLayouts
import app.bounds3.ItemTypes
import app.theme2.AppTheme

class ZenraNorItem(val zenraNorUiModel: ZenraNorUiModel) :
  BaseBindingItem<ZenraNorItem, IrregSpaceItemBinding>() {

  /**
   * Can only be set through setClickListener; null means clicks do nothing.
   */
  var clickListener: ((View) -> Unit)? = null
    private set

  private val viewType = ItemTypes.zenraNor

  private val layoutResId = ItemLayouts.zenraNor

  override val type: Int get() = viewType

  override val layoutRes: Int get() = layoutResId

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZenraNorItem) return false
    if (zenraNorUiModel != other.zenraNorUiModel) return false
    return true
  }

  override fun hashCode(): Int = zenraNorUiModel.hashCode()

  override fun createBinding(view: View): IrregSpaceItemBinding {
    return IrregSpaceItemBinding.bind(view);
  }

  override fun bindBinding(binding: IrregSpaceItemBinding, payloads: List<Any>) {
    // Content is set again on each bind, wrapping a new ZenraNorContent for this item and binding;
    // payloads are ignored.
    binding.composeView.setContent {
      AppTheme.groupAppTheme {
        ZenraNorContent(this, binding).renderContent()
      }
    }
  }

  fun setClickListener(listener: (View) -> Unit): ZenraNorItem {
    clickListener = listener
    return this
  }

  override fun toString(): String {
    return "ZenraNorItem(zenraNorUiModel=$zenraNorUiModel)"
  }
}

/*
 * Recycler item like IrregTextItem but without a bullet branch. It shows the text through the
 * optional SpannableBuilder, or plain when none is given, then applies the model's text style.
 */
package ui.text

import adapter.base.BaseBindingItem
import android.view.View
import databinding.ItemTextBinding
import app.bounds3.ItemLayouts
import app.bounds3.ItemTypes
import irreg.IrregTextUiModel

class TextItem(
    var textUiModel: IrregTextUiModel,
    private val textSpannableBuilder: SpannableBuilder?
) : BaseBindingItem<TextItem, ItemTextBinding>() {

    override val type: Int = ItemTypes.irregTextItem

    override val layoutRes: Int = ItemLayouts.irregTextItem

    init {
        // The identifier comes from the model's hash at construction, so reassigning textUiModel
        // later does not change it.
        withIdentifier(textUiModel.hashCode())
    }

    override fun createBinding(view: View): ItemTextBinding {
        return ItemTextBinding.bind(view)
    }

    override fun bind(binding: ItemTextBinding, payloads: List<Any>) {
        binding.textViewIrregItem.text = textSpannableBuilder?.build(textUiModel.text) ?: textUiModel.text
        binding.textViewIrregItem.setTextAppearance(textUiModel.textStyle)
    }
}

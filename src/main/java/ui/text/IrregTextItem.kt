/*
 * Recycler item that shows an IrregTextUiModel in a TextView. Plain entries go through the
 * optional SpannableBuilder, or are shown as raw text when none is given. Bullet entries are
 * rendered as a Markdown list item through Markwon. In both cases the model's text style is
 * applied after the text is set.
 */
package ui.text

import adapter.base.BaseBindingItem
import android.view.View
import android.widget.TextView
import databinding.ItemTextBinding
import decorations.RecyclerDecorations
import app.res.AppDimenResources
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import app.bounds3.ItemLayouts
import app.bounds3.ItemTypes
import irreg.IrregTextUiModel

data class IrregTextItem(
    private val textUiModel: IrregTextUiModel,
    private val textSpannableBuilder: SpannableBuilder? = null
) : BaseBindingItem<IrregTextItem, ItemTextBinding>() {

    override val type: Int = ItemTypes.irregTextItem

    override val layoutRes: Int = ItemLayouts.irregTextItem

    init {
        // The identifier is the model's hash, taken once at construction, so items with equal
        // models share an identifier.
        withIdentifier(textUiModel.hashCode())
    }

    override fun createBinding(view: View): ItemTextBinding {
        return ItemTextBinding.bind(view)
    }

    override fun bind(binding: ItemTextBinding, payloads: List<Any>) {
        when (textUiModel.addBulletlist) {
            false -> binding.textViewIrregItem.text = textSpannableBuilder?.build(textUiModel.text) ?: textUiModel.text
            true -> binding.textViewIrregItem.setIrregularText(textUiModel.text)
        }
        binding.textViewIrregItem.setTextAppearance(textUiModel.textStyle)
    }

    // Renders the text prefixed with a bullet marker
    private fun TextView.setIrregularText(text: String) {
        val c = context
        // A new Markwon instance is built on every bind. The plugin sets the bullet width from a
        // dimension resource, and the "* " prefix makes Markdown parse the text as a list item.
        Markwon.builder(c).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.bulletWidth(RecyclerDecorations.dimensionPx(c, AppDimenResources.markdownThemeDimen))
            }
        }).build().setMarkdown(this, "* $text")
    }
}

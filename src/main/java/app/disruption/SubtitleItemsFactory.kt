/*
 * Turns a list of IrregSection entries into view items. Text entries become text items, and
 * ZenraNor entries become button items whose click action ViewActionLinkMapper picks from the
 * shared actions.
 */
package app.disruption

import adapter.base.BaseBindingItem
import androidx.viewbinding.ViewBinding
import app.bounds3.AllIrregItemActions as IrregItemActions
import zenranor.ZenraNorFactory
import app.teldavex.TeldaVexItemFactory
import irreg.ZenraNorUiModel
import irreg.IrregSection
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import ui.text.IrregTextItem

class SubtitleItemsFactory(
    private val buttonFactory: ZenraNorFactory,
    private val spaceFactory: TeldaVexItemFactory,
    private val actionsFactory: ViewActionLinkMapper,
) {
    fun createSubtitleItems(
        subtitlesWithCta: List<IrregSection>,
        space: TeldaVexUiModel?,
        allIrregItemsActions: IrregItemActions
    ): List<BaseBindingItem<*, out ViewBinding>> {
        // Input order is kept. A spacer follows each text item only when space is non-null, so
        // with a null space the texts sit directly next to each other, and buttons never get a
        // spacer.
        return mutableListOf<BaseBindingItem<*, out ViewBinding>>().apply {
            // Sections that match neither type add nothing, because this when is a statement with
            // no else.
            subtitlesWithCta.forEach { model ->
                when (model) {
                    is IrregTextUiModel -> {
                        add(IrregTextItem(textUiModel = model))
                        space?.let { add(spaceFactory.createItem(teldaVex = it)) }
                    }

                    is ZenraNorUiModel -> {
                        add(
                            buttonFactory.createItem(
                                zenraNorUiModel = model,
                                buttonAction = actionsFactory.selectActionLink(
                                    viewActionType = model.viewActionType,
                                    actions = allIrregItemsActions
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}

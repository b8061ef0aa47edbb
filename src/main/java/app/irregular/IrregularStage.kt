/*
 * Turns an IrregUiModel into list items through IrregularScreenFactory, passing the same
 * IrregItemActions instance on every build. Each build remembers the first TextItem it produced.
 * updateCounterText later edits that item in place and pushes it as a single item update without
 * rebuilding the list.
 */
package app.irregular

import adapter.base.BaseBindingItem
import app.bounds3.AllIrregItemActions as IrregItemActions
import app.disruption.IrregularScreenFactory
import androidx.viewbinding.ViewBinding
import irreg.IrregUiModel
import stage.BaggageDrop
import ui.text.TextItem

open class IrregularStage(
    private val irregItemFactory: IrregularScreenFactory,
) : BaggageDrop<IrregUiModel, BaseBindingItem<*, out ViewBinding>>() {
    val state = IrregItemActions()
    private val stageTag = "IRREG_STAGE_TAG"

    override fun getTag(): String = stageTag

    override fun createItems(uiModel: IrregUiModel): List<BaseBindingItem<*, out ViewBinding>> {
        val items = irregItemFactory.createScreenItems(uiModel, state)
        lastIrregItem = items.filterIsInstance<TextItem>().firstOrNull()
        return items
    }

    open fun updateUiModel(uiModel: IrregUiModel) {
        super.setUiModel(uiModel)
        refresh()
    }

    /**
     * Stays null until a build yields a TextItem, and is reset to null by a build that yields
     * none; in that case updateCounterText does nothing.
     */
    private var lastIrregItem: TextItem? = null

    fun updateCounterText(counterText: String) {
        lastIrregItem
            ?.let { irregItem ->
                irregItem.also {
                    it.textUiModel = it.textUiModel.copy(text = counterText)
                }.also {
                    submitUpdate(createUpdate(it))
                }
            }
    }

    companion object
}

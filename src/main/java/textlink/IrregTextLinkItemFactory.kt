/*
 * Creates IrregTextLinkItems whose identifier is the UI model's hash and whose click listener runs
 * the optional button action with the model's view action arguments.
 */
package textlink

import irreg.ViewActionArgs
import android.view.View

class IrregTextLinkItemFactory() {
    private fun invokeAction(
        buttonAction: ((args: ViewActionArgs) -> Unit)?,
        irregTextLinkItemUiModel: IrregTextLinkItemUiModel,
        view: View
    ) {
        // When buttonAction is null the click does nothing; only viewActionArgs is passed to the
        // action.
        buttonAction?.invoke(irregTextLinkItemUiModel.viewActionArgs)
    }

    fun createItem(
        irregTextLinkItemUiModel: IrregTextLinkItemUiModel,
        buttonAction: ((args: ViewActionArgs) -> Unit)?
    ): IrregTextLinkItem {
        return IrregTextLinkItem(irregTextLinkItemUiModel)
            .withIdentifier(irregTextLinkItemUiModel.hashCode().toLong())
            .setListener { view ->
                invokeAction(
                    buttonAction = buttonAction,
                    irregTextLinkItemUiModel = irregTextLinkItemUiModel,
                    view = view
                )
            }
    }
}

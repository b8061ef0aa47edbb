/*
 * Builds list items keyed by the model's hash, whose clicks pass the model's view action args to
 * an optional action.
 */
package zenranor

import irreg.ZenraNorUiModel
import irreg.ViewActionArgs
import android.view.View

class ZenraNorFactory {
  fun createItem(zenraNorUiModel: ZenraNorUiModel, buttonAction: ((ViewActionArgs) -> Unit)?): ZenraNorItem {
    val item = ZenraNorItem(zenraNorUiModel)
    return (item.withIdentifier(zenraNorUiModel.hashCode().toLong()) as ZenraNorItem)
      .setClickListener { view -> onButtonClick(buttonAction, zenraNorUiModel, view) }
  }

  private fun onButtonClick(
    buttonAction: ((ViewActionArgs) -> Unit)?,
    zenraNorUiModel: ZenraNorUiModel,
    view: View
  ) {
    // A null action makes the click do nothing; the clicked view is ignored.
    buttonAction?.invoke(zenraNorUiModel.viewActionArgs)
  }
}

/*
 * Wraps a placeholder ui model as a list item that binds into a card layout containing a
 * ComposeView, then renders the placeholder composable under the app theme. The item's identity
 * comes from uiModel alone. Actions are attached afterwards through withActions and play no part
 * in equality.
 */
package lorvato.boardingpass.placeholder

import adapter.base.BaseBindingItem
import android.view.View
import designsystem.GroupAppTheme
import lorvato.databinding.CardComposeBinding
import lorvato.R
import app.boardingpass.model.BoardingPassStatusUiModel

class BoardingPassPlaceHolderItem(val uiModel: BoardingPassStatusUiModel) :
    BaseBindingItem<BoardingPassPlaceHolderItem, CardComposeBinding>() {

    override val type: Int = R.id.boardingPassPlaceHolderType
    override val layoutRes: Int = R.layout.boarding_pass_place_holder_layout

    /**
     * Starts as a fresh BoardingPassActions whose callback is null, so the button does nothing
     * until withActions supplies a handler.
     */
    var actions: BoardingPassActions =
        BoardingPassActions()
        private set

    /**
     * Two items are equal when their ui models are equal and actions are ignored, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoardingPassPlaceHolderItem) {
            return false
        }
        if (uiModel != other.uiModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    override fun bindView(binding: CardComposeBinding, payloads: List<Any>) {
        // The actions instance is read when the content composes, so withActions must run before
        // binding for the button to reach the right object.
        binding.composeView.setContent {
            GroupAppTheme {
                BoardingPassPlaceHolderComposable(uiModel, actions)
            }
        }
    }

    override fun createBinding(view: View): CardComposeBinding {
        return CardComposeBinding.bind(view)
    }

    /**
     * Replaces the actions and returns this same item, so it can be chained right after
     * construction.
     */
    fun withActions(actions: BoardingPassActions): BoardingPassPlaceHolderItem {
        this.actions = actions
        return this
    }

    override fun toString(): String {
        return "BoardingPassPlaceHolderItem(uiModel=$uiModel)"
    }
}

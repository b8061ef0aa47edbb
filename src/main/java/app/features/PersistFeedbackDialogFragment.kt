/*
 * Shows the feedback popup inside a dialog fragment and forwards every popup event to the view
 * model. It also collects the view model's effects and dismisses itself on each one.
 */
package app.features

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.lifecycle.CollectWithLifecycle
import app.res.ComposeDialogFragment

class PersistFeedbackDialogFragment: ComposeDialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so the parent can get the same instance.
     * requireParentFragment throws if this dialog is not a child fragment.
     */
    private val viewModel by viewModels<FeedbackViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    @Composable
    override fun CreateComposeView() {
        PersistFeedbackPopup { uiEvent ->
            viewModel.sendUiEvent(uiEvent)
        }

        CollectWithLifecycle(effects = viewModel.effects) { effect ->
            when(effect) {
                FeedbackEffect.DiscardFeedback,
                FeedbackEffect.PersistFeedback,
                FeedbackEffect.DismissDialog -> dismiss()
            }
        }
    }
}

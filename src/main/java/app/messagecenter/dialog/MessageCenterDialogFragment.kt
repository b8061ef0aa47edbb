/*
 * Hosts the message center dialog in Compose, wired to a view model that belongs to the parent
 * fragment. The composable and lifecycle push events into the view model, state is observed for
 * rendering, and DialogActions return to trigger redirects or dismissal.
 */
package app.messagecenter.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.messagecenter.RedirectData
import app.messagecenter3.MessageCenterPresenter
import app.ui.compose.observeAsUiState
import app.ui.effects.HandleActions

class MessageCenterDialogFragment :
    BaseComposeDialogFragment() {

    /**
     * Scoped to the parent fragment, so the view model outlives this dialog and the parent sees
     * the same instance.
     */
    private val viewModel: MessageCenterDialogViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Must be assigned before a Navigate action arrives, or reading it throws.
     */
    lateinit var redirector: MessageCenterPresenter

    private fun dismissDialog(userClickedDismiss: Boolean) {
        if (userClickedDismiss) {
            viewModel.push(DialogEvent.OnDismissedByUser)
        } else {
            viewModel.push(DialogEvent.OnDismissedAutomatically)
        }
        dismiss()
    }

    private fun handleRedirect(redirectData: RedirectData) {
        redirector.handleEvent(redirectData)
        // A redirect closes the dialog as an automatic dismissal, not a user one.
        dismissDialog(userClickedDismiss = false)
    }

    @Composable
    override fun CreateComposeView() {
        HandleActions(
            effects = viewModel.effects,
            onAction = { action ->
                when (action) {
                    is DialogAction.Navigate -> handleRedirect(action.redirectData)
                    is DialogAction.DismissDialog -> dismissDialog(true)
                }
            }
        )

        val state = viewModel.state.observeAsUiState()

        MessageCenterDialog(
            state = state.value,
            onPushEvent = viewModel::push,
            onDismissRequest = { dismissDialog(true) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.push(DialogEvent.Init)
    }

    companion object
}

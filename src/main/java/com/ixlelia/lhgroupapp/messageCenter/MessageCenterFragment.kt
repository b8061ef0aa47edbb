/*
 * Hosts the message center Compose screen and connects it to MessageCenterViewModel. Screen events
 * go to the view model through dispatchEvent, its state is read into the screen, and its effects
 * become navigation, redirects or a dialog in handleAction. During InitViewModel it starts
 * observing effects and forwards any redirect JSON from the navigation arguments, and OnInit
 * follows once the view exists. Popup content goes to a separate dialog view model before the
 * dialog fragment is shown.
 */
package com.ixlelia.lhgroupapp.messageCenter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterAction.NavigateBack
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterAction.NavigateToItemDestination
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterAction.NavigateToSourceFragment
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterAction.ShowPopup
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent.OnInit
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent.OnJsonReceived
import app.navigation6.NavDestination
import effects.observeEffects
import messagecenter.BaseComposeFragment
import app.messagecenter3.MessageCenterFragmentArgs
import app.messagecenter3.MessageCenterPresenter
import app.messagecenter3.MessageCenterState
import app.messagecenter.dialog.DialogEvent
import app.messagecenter.dialog.MessageCenterDialogFragment
import app.messagecenter.dialog.MessageCenterDialogViewModel
import app.messagecenter.view.MessageCenterScreen
import app.navigation5.NavigationController
import compose.observeAsUiState

class MessageCenterFragment : BaseComposeFragment() {

    @Suppress("unused")
    companion object {}

    /**
     * Neither property is set in this class; both must be assigned before handleAction reaches a
     * case that uses them, or access throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: NavigationController
    lateinit var redirector: MessageCenterPresenter

    private val messageCenterViewModel: MessageCenterViewModel by viewModels()
    private val popupViewModel: MessageCenterDialogViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        MessageCenterScreen(
            state = unwrapState(messageCenterViewModel.state.observeAsUiState()),
            onEvent = ::dispatchEvent
        )
    }

    @Composable
    protected override fun InitViewModel() {
        super.InitViewModel()

        // The handler is registered before handleArguments sends OnJsonReceived, so it is already
        // in place when that event is processed.
        messageCenterViewModel.effects.observeEffects(
            handler = ::handleAction
        )
        handleArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so OnInit is sent again if the view is recreated.
        messageCenterViewModel.sendEvent(OnInit)
    }

    /**
     * The when covers every subclass of the sealed MessageCenterAction, so adding a new action
     * makes this fail to compile until it is handled.
     */
    private fun handleAction(action: MessageCenterAction) = when (action) {
        is NavigateToSourceFragment -> navigator.navigateTo(NavDestination.Login("MessageCenterFragment"))
        is NavigateToItemDestination -> redirector.handleEvent(action.data)
        NavigateBack -> navigator.canNavigateBack()
        is ShowPopup -> {
            // Order matters: the view data is sent before the dialog is shown.
            popupViewModel.sendEvent(DialogEvent.OnViewDataUpdated(action.data))
            showDialog()
        }
    }

    private fun dispatchEvent(event: MessageCenterEvent) {
        messageCenterViewModel.sendEvent(event)
    }

    /**
     * Reading State.value during composition makes CreateComposeView recompose when the view
     * model's state changes.
     */
    private fun unwrapState(state: State<MessageCenterState>): MessageCenterState {
        return state.value
    }

    private fun handleArguments() {
        val jsonData = navArgs<MessageCenterFragmentArgs>().value.messageRedirectJsonData
        // Null or empty JSON sends nothing; otherwise the arguments are cleared after sending, so
        // a later call does not forward the same JSON again.
        if (!jsonData.isNullOrEmpty()) {
            messageCenterViewModel.sendEvent(OnJsonReceived(jsonData))
            // clear the arguments
            arguments?.clear()
        }
    }

    private fun showDialog() {
        // Each call creates and shows a new dialog instance under the same tag.
        MessageCenterDialogFragment().show(
            childFragmentManager, "MessageCenterDialog"
        )
    }
}

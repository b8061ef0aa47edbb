/*
 * Shows a details screen in Compose, backed by a ServicesDetailsViewModel that an injected factory
 * builds from this fragment's navigation arguments. The composable renders the view model's state
 * and sends user events to its push method. Effects the view model emits become toolbar back or
 * help actions. Each time the view is created, the fragment pushes OnInit to the view model.
 */
package com.ixlelia.lhgroupapp.velteTraPackage.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.assistance.NavigationEvent
import app.assistance.ServicesDetailsViewModel
import app.assistance.ViewEvent
import app.effects.ObserveEffects
import app.navigation5.NavigationController
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController
import app.ui.compose.observeAsUiState
import javax.inject.Inject
import veltetra.details.Details
import veltetra.details.DetailsFragmentArgs
import veltetra.details.DetailsFragmentBase

class VelteTraDetailsFragment : DetailsFragmentBase() {

    @Inject
    lateinit var detailsViewModelFactory: ServicesDetailsViewModel.ViewModelFactory

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController

    /**
     * Despite its name, this holds the navigation arguments, not a view model; they are read
     * lazily from the fragment's arguments.
     */
    private val assistantViewModel by navArgs<DetailsFragmentArgs>()

    // Creates the view model through the assisted factory, passing the navigation arguments.
    private val detailsViewModel: ServicesDetailsViewModel by viewModels {
        // The factory and arguments are only read when detailsViewModel is first accessed, which
        // comes after injection has set the factory.
        val (factory, args) = detailsViewModelFactory to assistantViewModel
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because create ignores modelClass and always returns what
             * factory.create(args) gives back.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(args) as T
        }
    }

    @Composable
    override fun CreateComposeView() {
        val state by detailsViewModel.state.observeAsUiState()
        val viewModel = detailsViewModel
        Details(
            onPushEvent = viewModel::push,
            state = state,
        )
        detailsViewModel.effects.ObserveEffects { effect -> handleEffect(effect) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the view model outlives the view, a view recreated from the back stack pushes
        // OnInit again to the same instance.
        detailsViewModel.push(ViewEvent.OnInit)
    }

    private fun handleEffect(effect: NavigationEvent) {
        // Both back and help go through the toolbar controller rather than the navigator.
        when (effect) {
            is NavigationEvent.NavigateBack -> toolbarActionsController.handle(ToolbarAction.Back)
            is NavigationEvent.NavigateToHelpAndFeedback -> toolbarActionsController.handle(ToolbarAction.Help)
        }
    }
}

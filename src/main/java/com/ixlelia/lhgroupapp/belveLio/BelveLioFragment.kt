/*
 * Hosts a Compose screen for a baggage flow: it renders `BelveLioScreen` from `BelveLioViewModel`
 * state and forwards every UI event back through `sendUiEvent`. The view model is built through a
 * Hilt creation callback that hands it the navigation args. One-shot side effects from the view
 * model are collected in `InitViewModel` and become navigation, toolbar actions, web-view pages or
 * clipboard copies. Lifecycle hooks also feed the view model: `Init` after the view is created,
 * `Resume` on each resume, and every global sync state emitted by the activity-scoped
 * `DataSyncViewModel`.
 */
package com.ixlelia.lhgroupapp.belveLio

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map as lifecycleMap
import androidx.navigation.fragment.navArgs
import baggage.BaggageBaseFragment
import app.baggage2.BelveLioFragmentArgs
import baggageids.BaggageIds
import app.belveLio.compose.BelveLioScreen
import app.baggage.details.BelveLioSideEffect
import app.baggage.details.BaggageEvent
import app.baggage.details.BaggageState
import clipboard.copyToClipboard
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.sync.SyncUiState
import dagger.hilt.android.lifecycle.withCreationCallback
import app.datasync2.DataSyncViewBinder
import app.navigation6.NavDestination
import effects.CollectEffect
import fragment.navigateIfAtDestination
import javax.inject.Inject
import livedata.map
import app.navigation5.NavigationController
import app.staticpages.BasePageConfig
import app.sync.ui.DataSyncViewModel
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController

class BelveLioFragment : BaggageBaseFragment() {

    // region [ DI ]
    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var factory: DataSyncViewBinder

    @Inject
    lateinit var webviewConfig: BasePageConfig

    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController
    // endregion

    // region [ ViewModel ]
    private val syncViewModel: DataSyncViewModel by activityViewModels()
    /**
     * These args supply boundId, flightId and wayOfEntry, both to the view model factory and to
     * the route built in `navigateToNextScreen`.
     */
    private val args: BelveLioFragmentArgs by navArgs()

    private fun createViewModel(
        it: BelveLioViewModel.ViewModelFactory,
    ): BelveLioViewModel {
        return it.create(
            args = args,
        )
    }

    /**
     * Scoped to this fragment; the extras producer adds a creation callback, so Hilt passes the
     * `ViewModelFactory` and the instance is created with the args instead of by a plain
     * constructor.
     */
    private val viewModel: BelveLioViewModel by viewModels(
        extrasProducer = {
            // Create the view model through its factory with the navigation args.
            defaultViewModelCreationExtras.withCreationCallback<BelveLioViewModel.ViewModelFactory> {
                createViewModel(it)
            }
        }
    )
    // endregion

    // region [ State ]
    private val state: BaggageState
        /**
         * Composable getter that reads the current state and recomposes when it changes,
         * collecting only while the lifecycle is at least STARTED.
         */
        @Composable get() = viewModel.state.collectAsStateWithLifecycle().value
    // endregion

    // region [ Effects ]
    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        // Collects the view model's effects during composition and hands each one to
        // `handleEffect`.
        viewModel.effects.CollectEffect { effect ->
            handleEffect(effect)
        }
    }
    // endregion

    // region [ Functions ]
    @Composable
    override fun CreateComposeView() {
        BelveLioScreen(
            state = state,
            onEvent = {
                handleUiEvent(it)
            }
        )
    }
    // endregion

    // region Ui Event
    private fun handleUiEvent(status: BaggageEvent) {
        viewModel.sendUiEvent(status)
    }
    // endregion

    // region [ Side Effect ]
    private fun handleEffect(effect: BelveLioSideEffect) {
        when (effect) {
            BelveLioSideEffect.NavigateBack -> {
                navigator.canNavigateBack()
            }

            BelveLioSideEffect.NavigateToNextScreen -> navigateToNextScreen()
            BelveLioSideEffect.ToolbarActionRequested -> toolbarActionsController.handle(
                action = ToolbarAction.Back
            )
            // `OpenMoreProblems` and `OpenMoreProblemsDialog` both open the same web page with the
            // more-baggage-problems title.
            BelveLioSideEffect.OpenMoreProblems -> openMoreProblems()
            BelveLioSideEffect.OpenMoreProblemsDialog -> openMoreProblems()
            is BelveLioSideEffect.OpenUrl -> openUrl(effect.url)
            is BelveLioSideEffect.CopyBaggageId ->
                requireContext().copyToClipboard(
                    "BaggageId",
                    effect.id,
                )
            // Follows the same route as `NavigateToNextScreen`.
            BelveLioSideEffect.ReportBravoLio -> navigateToNextScreen()
            BelveLioSideEffect.OpenHelpAndFeedback -> toolbarActionsController.handle(action = ToolbarAction.Help)
            is BelveLioSideEffect.OpenTrackStatus -> openUrl(effect.url)
            is BelveLioSideEffect.CopyBagId -> requireContext().copyToClipboard("BaggageId", effect.bagId)
            // These two effects trigger no action in this fragment.
            BelveLioSideEffect.OpenCompensation, BelveLioSideEffect.OpenFaqs -> Unit
        }
    }
    // endregion

    // region Navigation
    private fun buildMoreProblemsConfig() =
        NavDestination.WebViewSubPageFragment(
            url = webviewConfig.authConfig.baggageProblemsUrl,
            titleId = TitleId.MORE_BAGGAGE_PROBLEMS,
        )

    /**
     * Unlike `buildMoreProblemsConfig`, this sets no `titleId`; only the URL is given.
     */
    private fun buildUrlConfig(url: String) =
        NavDestination.WebViewSubPageFragment(
            url = url,
        )

    private fun openMoreProblems() {
        navigator.navigateTo(buildMoreProblemsConfig())
    }

    private fun openUrl(url: String) {
        navigator.navigateTo(buildUrlConfig(url))
    }

    private fun navigateToNextScreen() {
        // Passes `DELAYED_BAGGAGE` as this screen's destination, together with a route built from
        // the same boundId, flightId and wayOfEntry the fragment was opened with.
        navigateIfAtDestination(
            thisDestination = BaggageIds.DELAYED_BAGGAGE,
            nextDestination = BelveLioRoutes.Factory.create(
                boundId = args.boundId,
                flightId = args.flightId,
                wayOfEntry = args.wayOfEntry,
            ),
        )
    }
    // endregion

    // region Base
    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one, so on first display the view model
        // receives `Init` (from `onViewCreated`) and then `Resume`.
        viewModel.sendUiEvent(BaggageEvent.Resume)
    }

    /* region [- SyncState -] */
    private fun observeSyncState() {
        // Narrows the activity-wide sync UI state to its global part and then to that part's
        // `state`, forwarding each value as an `AppSyncStateUpdate` event.
        syncViewModel.uiState
            .map {
                it.global
            }
            .lifecycleMap {
                it.state
            }
            .observe(viewLifecycleOwner) {
                handleSyncState(it)
            }
    }

    private fun handleSyncState(state: SyncUiState) {
        viewModel.sendUiEvent(BaggageEvent.AppSyncStateUpdate(state))
    }
    /* endregion */

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after the view exists, because `viewLifecycleOwner` throws while there is no
        // view; binding to it also stops observation when the view is destroyed.
        observeSyncState()

        // Sent after the sync observer is attached.
        viewModel.sendUiEvent(BaggageEvent.Init)
    }
    // endregion

    companion object
}

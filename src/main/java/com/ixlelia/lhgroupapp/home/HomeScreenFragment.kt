/*
 * Renders the home Compose screen from the states of several view models and carries out the side
 * effects that the home view model emits. All view models are scoped to the activity, so other
 * screens in the same activity can share their state. Events flow in one direction. The UI pushes
 * events into the home view model, which emits effects. ObserveEffects turns those effects into
 * navigation, toolbar actions or calls on the banner view models. The lifecycle sets the order of
 * work: onViewCreated forwards sync state, tracks the screen and attaches the migration host;
 * onResume requests refreshes; onDestroy detaches the migration presenter.
 */
package com.ixlelia.lhgroupapp.home

import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import app.banner.BannerUiModel
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.ui.sync.SyncUiModel
import composeutil.observeAsStateWithLifecycle
import app.synchronization.banner.DefaultDataSyncNotificationViewModel
import home.state.HomeDestinations
import app.navigation6.BookingDestination
import app.navigation6.NavDestination
import home.talterio.TalteRioNavigation
import home.talterio.TalteRioState
import composeutil.observe as observeAsUiState
import taltaro.TaltaRoEffectHandler
import taltaro.TaltaRoEvent
import home.theme.HomeScreen
import app.irreg.TechnicalIrregularPresenter
import app.irreg.TravelInfoIrregularPresenter
import javax.inject.Inject
import zalreren.LegacyMigrationDialogFragment
import zalreren.LegacyMigrationHost
import zalreren.LegacyMigrationPresenter
import zalreren.LegacyMigrationViewModel
import livedata.select
import app.navigation5.NavigationController
import banner.aldelix.BannerUiEvent
import banner.aldelix.BannerViewModel
import home.state.BannerState
import app.session3.BrineNorBannerViewModel
import app.sync.ui.DataSyncViewModel
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController

/**
 * Hosts the Home Screen Compose UI and handles the side effects it emits.
 */
class HomeScreenFragment : HomeScreenHiltBase(), LegacyMigrationHost {
    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var taltaRoUiComponent: TaltaRoEffectHandler

    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController

    /**
     * Satisfies LegacyMigrationHost by exposing the activity-scoped migration view model declared
     * below.
     */
    override val viewModel: LegacyMigrationViewModel get() = legacyMigrationViewModel

    @Inject
    lateinit var legacyMigrationUiComponent: LegacyMigrationPresenter

    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Shows the migration dialog on the child fragment manager, so the dialog belongs to this
     * fragment rather than to the activity.
     */
    override fun setCredentials(pnrCredentials: PNRCredentials) {
        LegacyMigrationDialogFragment().withCredentials(pnrCredentials).show(childFragmentManager)
    }

    /**
     * activityViewModels returns instances owned by the activity, so they outlive this fragment's
     * view and are the same objects other fragments of the activity get.
     */
    private val homeViewModel: HomeScreenViewModel by activityViewModels()
    private val dashboardViewModel: BrineNorBannerViewModel by activityViewModels()
    private val syncViewModel: DataSyncViewModel by activityViewModels()
    private val widgetViewModel: DefaultDataSyncNotificationViewModel by activityViewModels()
    private val bookingViewModel: TechnicalIrregularPresenter by activityViewModels()
    private val checkinViewModel: TravelInfoIrregularPresenter by activityViewModels()
    private val pnrViewModel: BannerViewModel by activityViewModels()
    private val legacyMigrationViewModel: LegacyMigrationViewModel by activityViewModels()

    @Composable
    override fun CreateComposeView() {
        val homeState by homeViewModel.state.collectAsStateWithLifecycle()

        // The LiveData sources need an initial value, so the UI shows empty banners until each
        // source first emits.
        val dashboardState by dashboardViewModel.uiModel.observeAsStateWithLifecycle(BannerUiModel.empty())
        // remember keeps the same LiveData reference across recompositions instead of reading the
        // property again on each pass.
        val syncState by remember { syncViewModel.uiState }.observeAsStateWithLifecycle(SyncUiModel.initial())
        val dataSyncBannerState by widgetViewModel.bannerUiModel.observeAsStateWithLifecycle(BannerUiModel.empty())
        val travelInfoIrregState by checkinViewModel.observeVisibility().observeAsStateWithLifecycle(BannerUiModel.empty())
        val technicalIrregState by bookingViewModel.observeVisibility().observeAsStateWithLifecycle(BannerUiModel.empty())
        val pnrState by pnrViewModel.uiState.collectAsStateWithLifecycle()

        // HomeScreen gets homeViewModel::push as its single event sink. Every user action goes
        // back through the home view model, which decides which effect to emit.
        HomeScreen(
            homeState,
            BannerState(
                dashboardState,
                technicalIrregState,
                travelInfoIrregState,
                dataSyncBannerState,
                pnrState,
            ),
            syncState,
            homeViewModel::push,
        )
        // Effects are collected inside the composition, so they are handled only while this
        // Compose view is active.
        ObserveEffects()
    }

    @Composable
    private fun ObserveEffects() {
        homeViewModel.effects.observeAsUiState { effect ->
            when (effect) {
                is HomeSideEffect.TaltaRoEffect -> taltaRoUiComponent.handleEffect(effect.type)
                is HomeSideEffect.TalteRioEffect -> {
                    when (effect.type) {
                        is TalteRioNavigation.NavigateToSearchBooking -> { navigator.navigateTo(NavDestination.WebViewNorriNoFragment(DestinationPageUrlType.TalteRio(
                            (homeViewModel.state.value.talteRioState as? TalteRioState.Loaded)?.uiModel?.origins?.firstOrNull { it.isSelected }?.cityNameUrl.orEmpty(),
                            effect.type.offer.cityNameUrl))) }
                        TalteRioNavigation.NavigateToNorriNo -> navigator.navigateTo(NavDestination.WebViewNorriNoFragment(DestinationPageUrlType.NorriNo))
                    }
                }
                HomeSideEffect.DismissDataSyncBanner -> widgetViewModel.dismiss()
                HomeSideEffect.NavigateAddBookingToProfileScreen -> navigator.navigateTo(BookingDestination.AddBookingToProfileScreen())
                HomeSideEffect.NavigateToBookFlight -> navigator.navigateTo(NavDestination.BookingSearch())
                HomeSideEffect.NavigateToNorriNo -> navigator.navigateTo(NavDestination.WebViewNorriNoFragment(DestinationPageUrlType.NorriNo))
                HomeSideEffect.NavigateToHelpAndFeedback -> toolbarActionsController.handle(ToolbarAction.Help)
                HomeSideEffect.NavigatePnrRetrievalScreen -> navigator.navigateTo(NavDestination.PnrRetrieval(destination = HomeDestinations.HOME))
                HomeSideEffect.NavigateToBrineNor -> navigator.navigateTo(NavDestination.BrineNor)
                HomeSideEffect.NavigateToTravelInfoIrregMessageUrl -> {
                    // The URL is read when the effect fires. A blank URL makes the effect do
                    // nothing rather than open an empty web page.
                    val url = checkinViewModel.uiState.url
                    if (url.isNotBlank()) navigator.navigateTo(NavDestination.WebViewSubPageFragment(url))
                }
                HomeSideEffect.NavigateToTechnicalIrregMessageUrl -> {
                    val url = bookingViewModel.uiState.url
                    if (url.isNotBlank()) navigator.navigateTo(NavDestination.WebViewSubPageFragment(url))
                }
                HomeSideEffect.NavigateToServiceCardDetails -> navigator.navigateTo(NavDestination.ServiceCardScreen)
                is HomeSideEffect.NavigateToMessageCenter -> toolbarActionsController.handle(ToolbarAction.MessageCenter(effect.showMessageCenterIndicator))
                // Each collapse effect toggles the banner, so two effects in a row restore its
                // previous state.
                HomeSideEffect.CollapseTravelInfoIrregMessageBanner -> checkinViewModel.toggleCollapsed()
                HomeSideEffect.CollapseTechnicalIrregMessageBanner -> bookingViewModel.toggleCollapsed()
            }
        }
    }

    /**
     * Pairs with attachHost in onViewCreated, so the presenter stops referring to this host once
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        legacyMigrationUiComponent.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so TaltaRo content is
        // reloaded each time the home screen comes back into view.
        homeViewModel.push(HomeUiEvent.OnTaltaRoUiEvent(TaltaRoEvent.OnTaltaRoRefresh))
        onScreenOpened()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after super.onViewCreated, because the observer is bound to viewLifecycleOwner,
        // which exists only once a view has been created.
        listenSyncState()
        trackingManager.trackScreen(AppScreen.HomeScreen)
        legacyMigrationUiComponent.attachHost(this)
    }

    private fun onScreenOpened() {
        // Asks the PNR banner to reload on every resume, in step with the TaltaRo refresh.
        pnrViewModel.sendUiEvent(BannerUiEvent.OnRefresh)
    }

    private fun listenSyncState() {
        // Narrows the sync model to its global part and then to that part's state. Each value is
        // forwarded to the home view model as an OnAppSyncStateUiEvent, so the home state tracks
        // sync progress only while the view's lifecycle is active.
        syncViewModel.uiState
            .select(SyncUiModel::global)
            .map { it.state }
            .observe(viewLifecycleOwner) {
                homeViewModel.push(HomeUiEvent.OnAppSyncStateUiEvent(it))
            }
    }
}

/*
 * Runs the flights list screen as an Android Fragment. It links injected helpers and mostly
 * activity-scoped view models to the layout, and implements the screen's view callbacks by
 * navigating or showing dialogs. In onAttach, screenTracker registers its permission launcher.
 * onAttachFragment wires callbacks onto child quick-action dialogs. onBoundView resets tab and
 * scroll state from the nav args, starts observers, attaches the binders and, on Android 13+, may
 * request the notification permission. onViewCreated ties the add-booking button to the tab index,
 * onResume triggers refreshes, and onDestroyView detaches uiComponent, balancing the attachHost
 * call in onBoundView.
 */
package com.ixlelia.lhgroupapp.allFlights

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.allflights.AllFlightsFragmentArgs
import app.allflights.AllFlightsUiComponent
import app.allflights.AllFlightsView
import app.allflights.AllFlightsViewModel
import app.allflights.BaseFragment
import app.allflights.QuickActionsDialogFactory
import app.allflights.R
import app.analytics.TrackingManager
import app.appid.MainAppIdInteractor
import banner.aldelix.BannerUiEvent
import banner.aldelix.BannerViewModel
import allflights.model.BoundInfoUiModel
import app.calendar.share.CalendarOrigin
import app.calendar.share.ShareViewModel
import app.common.lazyNone as unsafeLazy
import app.config.SyncStateViewModel
import app.datasync2.DataSyncViewBinder
import app.calendar.share.ShareCalendarPresenter as SegmentKind
import app.irreg.TechnicalIrregularPresenter
import app.irreg.TravelInfoIrregularPresenter
import app.livedata.toNonNullLiveData
import messagecenter.indicator.MessageCenterIndicatorViewModel
import app.navigation5.NavigationController
import app.navigation6.BookingDestination
import app.navigation6.EntryDestination
import app.navigation6.FlightRoute
import app.navigation6.IrregDestination
import app.navigation6.MainAppDestination
import app.navigation6.NavDestination
import app.notify.NotificationPrompt
import app.quickactions.QuickActionsDialogFragment
import ui.removepnr.RemovePnrConfirmationDialog
import app.resources.R as ResourcesR
import app.session3.BrineNorBannerViewModel
import brinenor.BrineNorHost
import app.sync.ui.DataSyncViewModel
import app.synchronization.banner.DefaultDataSyncNotificationViewModel
import app.toast.toast
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.setVisibleOrInvisible
import app.ui.lifecycle.viewBinding
import com.ixlelia.lhgroupapp.allFlights.databinding.FragmentAllFlightsBinding
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment that shows the user's flights.
 */
class AllFlightsFragment : BaseFragment(), AllFlightsView, BrineNorHost {

    /**
     * Supplies the id passed to MainAppDestination.Open in openMainApp.
     */
    @Inject
    lateinit var getMainAppIdInteractor: MainAppIdInteractor

    /**
     * Returns the same activity-scoped instance as allFlightsViewModel, so tab, scroll and refresh
     * calls through either name act on one shared state.
     */
    override val bookingsRepository : AllFlightsViewModel
        get() = allFlightsViewModel

    /**
     * Activity-scoped; configureToolbar reads its showMessageCenterIndicator value once, without
     * observing it.
     */
    override val indicatorViewModel: MessageCenterIndicatorViewModel by activityViewModels()

    @Inject
    override lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var navigator: NavigationController

    companion object {}

    /**
     * Its expanded flag is read when deciding add-booking button visibility, and showBoundSearch
     * and hideBoundSearch write it.
     */
    override val dataSyncViewModel: DataSyncViewModel by activityViewModels()

    override val viewModel: BannerViewModel by activityViewModels()

    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels()

    override val syncViewModel: SyncStateViewModel by activityViewModels()

    override val dataSyncNotificationViewModel: DefaultDataSyncNotificationViewModel by activityViewModels()

    /**
     * Scoped to the activity, so this state is kept while the activity lives, even when this
     * fragment's view is recreated.
     */
    private val allFlightsViewModel by activityViewModels<AllFlightsViewModel>()

    /**
     * View binding of the fragment layout
     */
    override val binding: FragmentAllFlightsBinding by viewBinding(FragmentAllFlightsBinding::bind)

    /**
     * [ActivityResultLauncher] to request the notification permission
     */
    private val notificationsPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Used only in observeUiState, after an unhandled navigation event has been consumed.
     */
    @Inject
    /**
     * Shows the notifications permission dialog when needed
     */
    lateinit var notificationsPermissionDialogHandler: NotificationPrompt

    /**
     * Same string as the screen name passed to the login and registration destinations.
     */
    override val logTag = "AllFlightsFragment"

    override val layoutId: Int
        get() = R.layout.fragment_all_flights

    /**
     * Both quick-action dialogs go to childFragmentManager under one tag. This lets
     * onAttachFragment receive them and wire their callbacks.
     */
    override fun onBoundSelected(itemId: String) {
        val dialog = quickActionDialogFactory.createBoundQuickActions(itemId)
        dialog.show(childFragmentManager, "QuickActionsDialogFragment")
    }

    override fun onHistoryBoundSelected(itemId: String) {
        val dialog = quickActionDialogFactory.createPnrQuickActions(itemId)
        dialog.show(childFragmentManager, "QuickActionsDialogFragment")
    }

    /**
     * Builds bound dialogs (by item id) and PNR dialogs for history items.
     */
    @Inject
    internal lateinit var quickActionDialogFactory: QuickActionsDialogFactory

    @Inject
    /**
     * Binds the data sync state to this screen.
     */
    internal lateinit var dataSyncUiController: DataSyncViewBinder

    /**
     * Attached in onBoundView and detached in onDestroyView. It also receives config actions
     * forwarded from quick-action dialogs.
     */
    @Inject
    lateinit var uiComponent: AllFlightsUiComponent

    override val refreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    override val boundsViewModel: TravelInfoIrregularPresenter by activityViewModels()

    override val technicalIrregularPresenter: TechnicalIrregularPresenter by activityViewModels()

    /**
     * Reached through binding, so it is only usable while the view exists.
     */
    override val dataSyncView: DataSyncView
        get() = collapsingToolbar.syncView

    override val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    override val isLoading: LiveData<Boolean>
        get() = allFlightsViewModel.loading

    /**
     * navigateAfterLogin and scrollToTop are read in onBoundView.
     */
    private val navArgs: AllFlightsFragmentArgs by navArgs()

    /**
     * Built on first access, which is onAttach, from this fragment and the fragment-scoped
     * shareViewModel. shareViewModel is declared below, but its delegate also resolves lazily, so
     * the order is fine.
     */
    private val screenTracker by unsafeLazy { SegmentKind(this, shareViewModel) }
    /**
     * Unlike most view models here, this one is scoped to the fragment, so share state is per
     * fragment instance.
     */
    private val shareViewModel by viewModels<ShareViewModel>()

    @Inject
    internal lateinit var toolbarConfigurator: CollapsingToolbarBinder


    /**
     * Each access resolves a fresh binding lookup.
     */
    private val collapsingToolbar get() = binding.componentCollapsingToolbar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here, before the fragment reaches CREATED, satisfies the platform rule for
        // registerForActivityResult launchers.
        screenTracker.registerPermissionLauncher()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Every child is passed to screenTracker. Only a QuickActionsDialogFragment gets the extra
        // callbacks below.
        screenTracker.bindChildFragment(childFragment)

        // Bind the quick action callbacks of the dialog
        when (childFragment) {
            is QuickActionsDialogFragment -> childFragment.apply{
                // Secondary action: the dialog's bound id is shared to the calendar, tagged with
                // origin MY_FLIGHTS.
                setOnSecondaryAction { boundId ->
                    shareViewModel.shareToCalendar(
                        boundId,
                        CalendarOrigin.MY_FLIGHTS,
                        requireActivity()
                    )
                }
                // Tertiary action shares the bound by its id.
                setOnTertiaryAction { boundId ->
                    shareViewModel.shareById(boundId, requireActivity())
                }
                // The bound id and action type are passed unchanged to uiComponent.
                setOnConfigAction { boundId, actionType ->
                    uiComponent.dispatchElementAction(boundId, actionType)
                }
            }
            else -> { // no-op
            }
        }
    }

    /**
     * The indicator flag is a snapshot of the current LiveData value; null maps to false, so a
     * value not yet emitted shows no indicator.
     */
    override fun configureToolbar() {
        toolbarConfigurator.bindCollapsingToolbar(
            binding.componentCollapsingToolbar,
            ToolbarConfiguration(
                hasFeedbackButton = true,
                hasMessageCenter = messageCenterFeature.isEnabled(),
                hasMessageCenterIndicator = indicatorViewModel.showMessageCenterIndicator.value ?: false,
                hasDataSyncStatus = true,
                title = getString(ResourcesR.string.all_flights_title),
            )
        )
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Reset the tab index after logging in or when a reset was requested
        if (navArgs.navigateAfterLogin || collapsedState.isCollapsed) {
            // The flag is cleared right after use, so the reset happens once until collapsedState
            // is set again.
            bookingsRepository.resetTabIndex()
            collapsedState.isCollapsed = false
        }
        if (navArgs.scrollToTop) {
            // Both index and offset go to 0, so the list starts at its first item with no partial
            // scroll.
            bookingsRepository.setScrollIndex(0)
            bookingsRepository.setScrollOffset(0)
        }
        // Observation starts before the share, sync and uiComponent bindings.
        observeUiState()
        screenTracker.shareContent(allFlightsViewModel)
        dataSyncUiController.bind(this)
        uiComponent.attachHost(this)

        // POST_NOTIFICATIONS exists only from API 33, and requestNotificationPermission is marked
        // RequiresApi, so the check must stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    override fun onDestroyView() {
        // Runs before super, undoing attachHost from onBoundView while the view still exists.
        uiComponent.onDetach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any destination triggers a soft refresh and a
        // banner refresh event.
        trackingManager.trackMapClosed()
        allFlightsViewModel.softTriggerRefresh()
        sendScreenEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops below it.
            // collectLatest drops the handling of an older index once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The button shows only when tabIndex is 0 and expanded is true; for example, tab
                // 1 hides it. expanded is read only when an index arrives, so a later flag change
                // takes effect at the next emission.
                bookingsRepository.getTabIndexFlow().collectLatest { tabIndex ->
                    binding.extFloatingActionButton.setVisibleOrInvisible(
                        tabIndex == 0 && dataSyncViewModel.expanded
                    )
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The key must match the one in onSaveViewState for the saved app bar state to be found.
        binding.appBarLayout.restoreState(
            "ALL_FLIGHTS_APP_BAR_STATE",
            appBarSavedState
        )
    }

    override fun onSaveViewState(savedInstanceState: Bundle?) {
        binding.appBarLayout.saveState("ALL_FLIGHTS_APP_BAR_STATE", appBarSavedState)
        super.onSaveViewState(savedInstanceState)
    }

    private fun observeUiState() {
        // Null toast messages are filtered out before reaching toast.
        observe(allFlightsViewModel.toastMessages.toNonNullLiveData(), this::toast)
        allFlightsViewModel.getNavigationEvents().observe(observerOwner) { navigationEvent ->
            navigationEvent?.getContentIfNotHandled()?.let {
                notificationsPermissionDialogHandler.showIfNeeded(childFragmentManager)
                allFlightsViewModel.clearTripInsertInfo()
            }
        }
    }

    /**
     * Function to request notification permission from user
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        // The request is skipped entirely unless isReadyToShow is true. When it is true, the list
        // is also set to refreshing after launching.
        if (bookingsRepository.isReadyToShow()) {
            notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            bookingsRepository.setRefreshing(true)
        }
    }

    private fun sendScreenEvent() {
        // Sent on every resume.
        viewModel.sendUiEvent(BannerUiEvent.OnRefresh)
    }

    override fun registerForPermissionsResult(
        contract: ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
        callback: ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        // Uses the multiple-permission contract. As with any registerForActivityResult call, it
        // must run before the fragment is created.
        return registerForActivityResult(contract, callback)
    }

    override fun showBoundSearch() {
        // The search and the expanded flag are inverse: showing search clears expanded, which also
        // hides the add-booking button at the next tab emission.
        dataSyncViewModel.expanded = false
    }

    override fun hideBoundSearch() {
        dataSyncViewModel.expanded = true
    }

    override fun showNoticeBanner() {
        // Sets dismissed on the shared data sync view model.
        dataSyncViewModel.dismissed = true
    }

    override fun dismissDataSyncNotification() {
        dataSyncNotificationViewModel.dismissDataSyncError()
    }

    override fun hideAddBookingButton() {
        val extFloatingActionButton: View = binding.extFloatingActionButton
        // GONE removes the button from layout, unlike the visible-or-invisible toggle driven by
        // the tab index.
        extFloatingActionButton.visibility = View.GONE
    }

    override fun showLogin() {
        // The string matches logTag and names this screen as the origin.
        navigator.navigateTo(NavDestination.Login("AllFlightsFragment"))
    }

    override fun showRegistration() {
        navigator.navigateTo(NavDestination.Register("AllFlightsFragment"))
    }

    override fun showBoundDetails(boundId: String) {
        navigator.navigateTo(NavDestination.LorvaTo(boundId))
    }

    override fun showFlightDetails(boundId: String, flightId: String) {
        navigator.navigateTo(FlightRoute.FlightDetail(boundId, flightId))
    }

    override fun showIrregularity(boundId: String) {
        navigator.navigateTo(IrregDestination.Irregularity(boundId))
    }

    override fun showBookingDetails(pnr: String) {
        navigator.navigateTo(EntryDestination.WithPnr(pnr))
    }

    override fun showEntry() {
        navigator.navigateTo(EntryDestination.Empty(FragmentWayOfEntry.FRAGMENT))
    }

    override fun openMainApp() {
        // Passes null and false together with the id from the injected interactor.
        navigator.navigateTo(MainAppDestination.Open(null, false, getMainAppIdInteractor.getMainAppId()))
    }

    override fun showHelp() {
        navigator.navigateTo(NavDestination.HelpAndFeedback())
    }

    override fun showEmptyState() {
        navigator.navigateTo(NavDestination.Advertising)
    }

    override fun showAddBooking() {
        // popUpToNavigationStart is false, and R.id.nav_trips is passed along with it.
        navigator.navigateTo(NavDestination.PnrRetrieval(R.id.nav_trips, popUpToNavigationStart = false))
    }

    override fun showSettings() {
        navigator.navigateTo(NavDestination.ProfileScreen)
    }

    override fun showRemovePnrDialog(pnr: String, boundsInfo: List<BoundInfoUiModel>) {
        // The dialog is shown through childFragmentManager, so onAttachFragment still hands it to
        // screenTracker.
        val dialog = RemovePnrConfirmationDialog().withPnr(pnr).withBounds(boundsInfo)
        dialog.show(childFragmentManager)
    }

}

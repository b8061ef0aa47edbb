/*
 * A fragment screen that hands its base class the view binding, layout, view models and navigation
 * arguments, and turns user actions into navigation requests. Values for the screen come from
 * LorvaToFragmentArgs through delegated properties. onCreate creates the card pager adapter.
 * onBoundView then binds uiComponent and dataSyncUiController to this fragment and sets up the
 * Compose badge, and onDestroyView detaches uiComponent. Most open methods pass a destination
 * built from their parameters to globalNavigator.navigateTo.
 */
package com.ixlelia.lhgroupapp.lorvato

import android.app.AlarmManager
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.boardingpass.presentation.BoardingPassViewModel
import app.common.lazyNone
import app.config.SyncStateViewModel
import app.datasync2.DataSyncViewBinder
import app.navigation6.EntryDestination
import app.navigation6.FlightRoute
import app.navigation6.IrregDestination
import app.navigation6.JournalDestination
import app.navigation6.NavDestination
import evvilin.CardPagerAdapter
import app.flightstatus.FlightPhase
import app.lorvato.lannetix.LannetixBadgeState
import app.lorvato.lannetix.LannetixStatusBadge
import fragmentext.navigateIfAtDestination
import logging.Logger
import messagecenter.indicator.MessageCenterIndicatorViewModel
import app.navigation5.NavigationController
import res.R as ResR
import app.session3.BrineNorBannerViewModel
import alertdialog.AlarmsSettingsDialogHost
import alertdialog.GoToSettingsDialog
import app.sync.ui.DataSyncHost
import app.sync.ui.DataSyncViewModel
import app.synchronization.banner.DefaultDataSyncNotificationViewModel
import tripui.BaseLorvaToFragment
import tripui.R
import lorvato.LorvaToFragmentArgs
import lorvato.LorvaToHost
import lorvato.LorvaToUiComponent
import lorvato.LorvaToViewModel
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import java.io.File
import javax.inject.Inject
import app.gardavio.GardaVioBannerId
import app.gardavio.GardaVioBannerViewModel

/**
 * Implements three host interfaces, so the objects it is bound to can call back into this fragment
 * for navigation, dialogs and sync views.
 */
class LorvaToFragment : BaseLorvaToFragment(), DataSyncHost, LorvaToHost, AlarmsSettingsDialogHost {

    /**
     * In this class, alarmManager is read only by isLorvaToAvailable.
     */
    @Inject
    lateinit var alarmManager: AlarmManager
    @Inject
    lateinit var globalNavigator: NavigationController
    @Inject
    lateinit var uiComponent: LorvaToUiComponent
    @Inject
    lateinit var dataSyncUiController: DataSyncViewBinder

    /**
     * The trailing lambda passed to viewBinding calls uiComponent.resumeCards, so uiComponent must
     * already be injected when that lambda runs.
     */
    override val binding: FragmentLorvatoBinding by viewBinding(FragmentLorvatoBinding::bind) {
        uiComponent.resumeCards()
    }

    override val layoutId: Int = R.layout.fragment_lorvato

    /**
     * viewModels() scopes this model to the fragment, so each fragment instance has its own badge
     * state.
     */
    override val lorvaToViewModel: LorvaToViewModel by viewModels()

    /**
     * activityViewModels() returns instances owned by the activity, so this state is shared with
     * the activity's other fragments.
     */
    override val dataSyncViewModel: DataSyncViewModel by activityViewModels()
    override val syncViewModel: SyncStateViewModel by activityViewModels()
    override val dataSyncNotificationViewModel: DefaultDataSyncNotificationViewModel by activityViewModels()
    override val navigationViewModel: BoardingPassViewModel by activityViewModels()
    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels()
    override val gardaVioViewModel: GardaVioBannerViewModel by activityViewModels()

    override val indicatorViewModel: MessageCenterIndicatorViewModel by activityViewModels()

    /**
     * navArgs() builds the arguments from the fragment's arguments bundle when they are accessed,
     * and it throws if that bundle is missing.
     */
    private val args: LorvaToFragmentArgs by navArgs()

    override val boundId: String by lazyNone {
        args.boundId
    }
    override val flightId: String by lazyNone {
        args.flightId
    }

    /**
     * The phase is stored as a code in the arguments and is converted here, so how an unknown code
     * is handled depends on FlightPhase.fromCode.
     */
    override val flightPhase: FlightPhase by lazyNone {
        FlightPhase.fromCode(args.flightPhaseCode)
    }

    override val wayOfEntry: FragmentWayOfEntry by lazyNone {
        args.wayOfEntry
    }

    /**
     * This is nullable because the arguments may carry no decision.
     */
    override val decisionId: String? by lazyNone {
        args.decisionId
    }

    /**
     * Each access reads binding again, so this value is usable only while the view binding exists.
     */
    private val toolbarComponent
        get() = binding.componentToolbar

    override fun getCanGoBack(): Boolean = globalNavigator.canNavigateBack()

    /**
     * The sync status view inside the toolbar is what dataSyncUiController uses after bind(this).
     */
    override val dataSyncView: DataSyncView get() = toolbarComponent.syncStatus

    /**
     * On Android 12 and later, canScheduleExactAlarms returns false while the exact-alarm
     * permission is not granted.
     */
    override fun isLorvaToAvailable() = alarmManager.canScheduleExactAlarms()

    /**
     * The dialog is shown on childFragmentManager, so this fragment owns it.
     */
    override fun onSettingsRequestedDialog() {
        GoToSettingsDialog()
            .setTitleId(ResR.string.go_to_settings_title)
            .setMessageId(ResR.string.go_to_settings_message)
            .show(childFragmentManager)
    }

    override fun onSettingsRequested() {
        uiComponent.onDetailsRequested()
    }

    /**
     * The log line runs first, and both controllers are bound before the Compose content is set.
     */
    override fun onBoundView(savedInstanceState: Bundle?) {
        Logger.log("LorvaToFragment with bound id $boundId flightId $flightId, flightPhase $flightPhase wayOfEntry $wayOfEntry")
        uiComponent.bind(this)
        dataSyncUiController.bind(this)
        binding.composeBanner.apply {
            // With this strategy, the composition is disposed when the view tree's lifecycle owner
            // is destroyed, and it is recreated on the next onBoundView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The flow is collected only while the lifecycle is at least STARTED, and Hidden
                // is shown until the first value arrives.
                val lannetixState by lorvaToViewModel.lannetixBadgeState.collectAsStateWithLifecycle(initialValue = LannetixBadgeState.Hidden)
                LannetixStatusBadge(lannetixState)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the adapter is created in onCreate and not in onBoundView, it starts with an
        // empty list and is kept when the view is recreated.
        uiComponent.cardPagerAdapter = CardPagerAdapter(mutableListOf(), childFragmentManager)
    }

    override fun onDestroyView() {
        // uiComponent is detached before the superclass's onDestroyView runs.
        uiComponent.onDetach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so navigateToBound is also called again with the same boundId
        // each time.
        uiComponent.onStopScreen()
        gardaVioViewModel.navigateToBound(boundId)
    }

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    /**
     * Each of openWebUrl, openInBrowser and openUrl opens a URL through a different NavDestination
     * type.
     */
    override fun openWebUrl(url: String) {
        globalNavigator.navigateTo(NavDestination.NavigateExternallyAsIntent(url))
    }

    override fun openFlightStatus(boundId: String, flightId: String) {
        globalNavigator.navigateTo(FlightRoute.FlightDetail(boundId, flightId))
    }

    override fun openBoundInfo(boundId: String) {
        globalNavigator.navigateTo(IrregDestination.BoundRoute(boundId))
    }

    override fun openInBrowser(url: String) {
        globalNavigator.navigateTo(NavDestination.NavigateExternally(url))
    }

    override fun openBoundDetails(boundId: String) {
        globalNavigator.navigateTo(NavDestination.VelteTra(boundId))
    }

    override fun openPdf(pdfFile: File, title: String) {
        globalNavigator.navigateTo(JournalDestination.CalteVioDelightsScreen(pdfFile, title))
    }

    override fun openBoundSecurity(boundId: String, index: Int) {
        globalNavigator.navigateTo(JournalDestination.TalteVelScreen(boundId, index))
    }

    override fun acknowledge(gardaVioBannerId: GardaVioBannerId) {
        gardaVioViewModel.acknowledge(gardaVioBannerId)
    }

    override fun openAirportBound(airportIata: String, boundId: String) {
        globalNavigator.navigateTo(NavDestination.JalleVo(airportIata, boundId))
    }

    override fun openSoloContinue(url: String) {
        globalNavigator.navigateTo(NavDestination.WebViewSubPageFragment(url))
    }

    override fun openUrl(url: String) {
        globalNavigator.navigateTo(NavDestination.OpenExternallyUsingChromeCustomTabs(url))
    }

    override fun openFastLane(fastLaneUrl: String) {
        globalNavigator.navigateTo(NavDestination.BookingFastlaneWebPage(fastLaneUrl))
    }

    /**
     * The booking reference becomes the argument of the PnrEntry route.
     */
    override fun openManageBooking(pnr: String) {
        globalNavigator.navigateTo(EntryDestination.PnrEntry(pnr))
    }

    /**
     * The refresh goes to the activity-scoped syncViewModel, so other screens of the activity
     * share its state.
     */
    override fun refresh() {
        syncViewModel.refresh()
    }

    override fun openSeldeZa(entryData: SeldeZaEntryData) {
        // Unlike the other routes, this goes through navigateIfAtDestination with this page's
        // destination id (the sub graph's start) instead of globalNavigator.
        navigateIfAtDestination(R.id.lorvaToFragment, SeldeZaActions.create(entryData))
    }

    /**
     * The companion object is empty.
     */
    companion object
}

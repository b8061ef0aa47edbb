/*
 * Shows the results of a flight status search as a list of cards. It reads the search criteria and
 * any flights already found from an activity-scoped FlightSearchViewModel, and feeds them into a
 * fragment-scoped FlightStatusResultsViewModel. When the view is bound, it restores the saved
 * criteria and wires up the toolbar, adapter and swipe refresh. It then observes the loading flag,
 * the card list and booking events, and starts a search when no flights are present. A tap opens
 * the detail screen. A long press opens a quick actions sheet, whose share, calendar and select
 * callbacks are attached when it is attached as a child fragment. Card and app bar state are saved
 * and restored through getSavedScreenState.
 */
package com.ixlelia.lhgroupapp.flightstatus.results

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.analytics.AnalyticsTracker
import app.calendar.share.ShareCalendarPresenter
import app.calendar.share.ShareFragmentHost
import app.calendar.share.ShareViewModel
import app.common.lazyNone
import app.fragment.navigateIfAtDestination
import app.flightstatus.card.FlightStatusResultsAdapter
import app.flightstatus.di.FlightStatusResultsViewModel
import app.flightstatus.di.ZalreRen
import app.flightstatus.di.QuickActionsFactory
import app.livedata.toNonNullLiveData
import app.logging.Logger
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ColorResources
import app.res.PluralIds
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extensions.colorFromAttr
import app.ui.extensions.quantityString
import app.viewbinding.viewBinding
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import com.ixlelia.lhgroupapp.flightstatus.R
import com.ixlelia.lhgroupapp.flightstatus.databinding.FragmentFlightStatusResultsBinding
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import flight.search.state.FlightSearchDestinations
import flight.search.state.FlightSearchViewModel
import flight.search.state.restoreSearchCriteria
import flight.search.state.saveSearchCriteria
import javax.inject.Inject
import quickactions.QuickActionsSheet

class FlightStatusResultsFragment : ZalreRen(), ShareFragmentHost {

    @Inject
    lateinit var toolbarConfigurator: CollapsingToolbarBinder

    @Inject
    lateinit var adapterUiComponent: FlightStatusResultsAdapter

    @Inject
    lateinit var flightStatusQuickActionsDialogFactory: QuickActionsFactory

    @Inject
    @get:JvmName("trackingManagerField")
    lateinit var trackingManager: AnalyticsTracker

    override fun getTrackingManager(): AnalyticsTracker = trackingManager

    @Inject
    lateinit var globalNavigator: NavigationController

    private val binding by viewBinding(FragmentFlightStatusResultsBinding::bind)

    override val layoutId: Int = R.layout.fragment_flight_status_results

    /**
     * These two view models are scoped to this fragment, while stateViewModel is shared with the
     * activity, so the criteria and flights it holds outlive this fragment's own view models.
     */
    private val flightStatusViewModel: FlightStatusResultsViewModel by viewModels(ownerProducer = { this })
    private val stateViewModel: FlightSearchViewModel by activityViewModels()
    private val shareViewModel: ShareViewModel by viewModels(ownerProducer = { this })
    /**
     * The helper is created on first access, which happens in onAttach. It holds shareViewModel
     * for the sharing flow.
     */
    private val fragmentLifecycleHelper by lazyNone { createFragmentLifecycleHelper() }

    private fun createFragmentLifecycleHelper() =
        ShareCalendarPresenter(this, shareViewModel)

    private fun configureToolbar() {
        toolbarConfigurator.bindCollapsingToolbar(
            binding.componentCollapsingToolbar, ToolbarConfiguration(
                scrollOutlineRecyclerView = binding.recyclerViewFlightStatusResults
            )
        )
    }

    private fun setupAdapter() {
        // The adapter restores its cards from the same saved screen state that
        // markInitialStateDone writes to.
        adapterUiComponent.attach(binding.recyclerViewFlightStatusResults, getSavedScreenState())
        adapterUiComponent.setPrimaryFilter { flight -> onClickFlight(flight) }
        adapterUiComponent.setSecondaryFilter { flight -> onLongClickFlight(flight) }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeColors(colorFromAttr(ColorResources.SWIPE_REFRESH_COLOR))
            setOnRefreshListener { refreshFlights() }
            // The refresh spinner travels from 0 to 200 pixels below the top, with no scaling.
            setProgressViewOffset(false, 0, 200)
        }
    }

    private fun navigateToFlightDetail(flightId: String?) {
        navigateIfAtDestination(
            FlightSearchDestinations.SEARCH,
            FlightStatusResultsFragmentDirections.actionToDetail(flightId ?: return)
        )
    }

    private fun navigateToBooking(bookingCriteria: BookingCriteria) {
        globalNavigator.navigateTo(NavDestination.BookingSearch(bookingCriteria))
    }

    private fun observeViewModel() {
        loadInitialState()
        with(flightStatusViewModel) {
            loading.toNonNullLiveData()
                .observe(viewLifecycleOwner, binding.swipeRefresh::setRefreshing)
            // An emitted list equal to the previous one is dropped, so the cards are not
            // resubmitted and the title is not reset.
            uiModels.toNonNullLiveData().distinctUntilChanged()
                .observe(viewLifecycleOwner) { cards -> updateData(cards) }
            // Navigation to booking happens only when getContentIfNotHandled yields non-null
            // criteria for the event.
            bookingCriteria.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { criteria ->
                    navigateToBooking(criteria)
                }
            }
        }
    }

    private fun loadInitialState() {
        // Flights from the shared view model are copied in first. A null or empty result, for
        // example on the first visit, triggers a search, while cached flights are shown without
        // fetching again.
        flightStatusViewModel.setFlights(stateViewModel.flights)
        if (flightStatusViewModel.flights.value.isNullOrEmpty()) {
            refreshFlights()
        }
    }

    private fun refreshFlights() {
        // The search always uses the current shared criteria, which onBoundView may have just
        // restored from the bundle.
        flightStatusViewModel.search(stateViewModel.searchCriteria)
    }

    private fun onClickFlight(flight: FlightDetailsLegDorviLinModel?): Boolean {
        // The Boolean tells the adapter whether the click was handled. A null flight reports false
        // and navigates nowhere.
        if (flight == null) return false
        Logger.debug("onClickBound clicked $flight")
        navigateToFlightDetail(flight.flightId)
        return true
    }

    private fun onLongClickFlight(flight: FlightDetailsLegDorviLinModel?): Boolean {
        // A null flight or a null flightId reports false, and no sheet is shown.
        val flightId = flight?.flightId ?: return false
        val quickActionsSheet = flightStatusQuickActionsDialogFactory.createQuickActions(flightId)
        // The sheet is shown on childFragmentManager, so onAttachFragment sees it and attaches its
        // action callbacks.
        quickActionsSheet.show(childFragmentManager, "QuickActionsDialogFragment")
        return true
    }

    override fun registerForPermissionsResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> = registerForActivityResult(contract, callback)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity result launchers must be registered before the fragment is created, which is
        // why this happens here rather than in view setup.
        fragmentLifecycleHelper.registerPermissionLauncher()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        fragmentLifecycleHelper.bindChildFragment(childFragment)
        (childFragment as? QuickActionsSheet)?.apply {
            setOnSecondaryAction { flightId ->
                shareViewModel.shareToCalendar(flightId, context = childFragment.requireActivity())
            }
            setOnTertiaryAction { flightId ->
                shareViewModel.shareById(flightId, childFragment.requireActivity())
            }
            setOnPrimaryAction { flightId ->
                trackingManager.trackRedo()
                flightStatusViewModel.selectFlight(flightId)
            }
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Restores search criteria before observeViewModel runs, because loadInitialState may call
        // refreshFlights, which reads stateViewModel.searchCriteria. Reversing the order
        // would search with the criteria held before the restore.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
        configureToolbar()
        setupAdapter()
        setupSwipeRefresh()
        observeViewModel()
        // Called after the observers are set up, passing the results view model to the share
        // helper.
        fragmentLifecycleHelper.shareContent(flightStatusViewModel)
    }

    override fun onResume() {
        super.onResume()
        // This tracking call runs on every resume, not only the first one.
        trackingManager.trackPurchaseDone()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the search criteria go into the bundle. Flights stay in the activity-scoped view
        // model.
        saveSearchCriteria(outState, stateViewModel.searchCriteria)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The app bar reads its state under the same tag that markInitialStateDone writes it with.
        binding.appBarLayout.restoreState(SAVED_STATE_APP_BAR_TAG, getSavedScreenState())
        adapterUiComponent.restoreCards()
    }

    private fun restoreState(state: Bundle) {
        // A null result leaves the current shared criteria unchanged.
        restoreSearchCriteria(state)?.let { stateViewModel.searchCriteria = it }
    }

    fun childFragmentManager(): FragmentManager = childFragmentManager

    override fun markInitialStateDone(savedInstanceState: Bundle?) {
        // Cards and app bar state are written into getSavedScreenState so that setupAdapter and
        // onViewStateRestored can read them back.
        adapterUiComponent.saveCards()
        binding.appBarLayout.saveState(SAVED_STATE_APP_BAR_TAG, getSavedScreenState())
    }

    private fun updateData(cardsData: List<FlightDetailsLegDorviLinModel>) {
        adapterUiComponent.submitCards(cardsData)
        with(binding.componentCollapsingToolbar) {
            // The title takes the plural form for the card count. For example, 1 card picks the
            // singular form and 3 cards pick the plural form of PluralIds.FLIGHT_COUNT.
            collapsingToolbar.title = requireContext().quantityString(PluralIds.FLIGHT_COUNT, cardsData.size)
        }
    }

    companion object {
        private const val SAVED_STATE_APP_BAR_TAG = "APP_BAR_TAG"
    }

}

package com.ixlelia.lhgroupapp.flightstatus.results.details

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.toolbar.OverflowButtonScrollBinder
import colors.getColor
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import com.ixlelia.lhgroupapp.cysatix.CysaTixSearchFragment
import com.ixlelia.lhgroupapp.flightstatus.R
import com.ixlelia.lhgroupapp.flightstatus.databinding.FragmentFlightStatusResultsDetailBinding
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.uilegacy.legGrid.FlightDetailsTextLinkAction
import app.flight.ui.FlightDetailsTextLinks
import dates.toDateString
import delegates.simpleLazy
import designsystem.R as DesignR
import app.navigation6.NavDestination
import app.fragment.BaseFragment
import detail.BookNowButton
import app.flightstatus6.FlightStatusResultsDetailFragmentArgs
import app.flightstatus6.FlightStatusResultsDetailViewModel
import dialogs.QuickActionsDialogFragment
import ui.flightinfo.FlightInfo
import app.trip3.PreviousFlight
import flight.search.state.FlightSearchViewModel
import flightsearch.readSearchCriteria
import flightsearch.writeSearchCriteria
import app.carrier2.CarrierCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.distinctValues
import livedata.nonNull
import app.navigation5.NavigationController
import shadow.ShadowOutlineProvider
import quickactions.FlightStatusQuickActionsFactory
import radar.FlightRadarRequest
import route.Airports
import app.flightsearch.FlightSearchType
import app.calendar.share.ShareCalendarPresenter
import app.calendar.share.ShareFragmentHost
import app.calendar.share.ShareViewModel
import theme.AppFlynextTheme
import toolbar.ToolbarCollapsingBinder
import app.toolbar2.ToolbarConfiguration
import app.analytics.AnalyticsTracker
import viewbinding.viewBinding
import views.hide
import views.setIntValue
import views.setInvisibleOrGone
import views.setTimeTextColor

/**
 * Shows the details of one flight status result. The flight id comes from the navigation arguments
 * and the search state from the activity-scoped FlightSearchViewModel.
 */
class FlightStatusResultsDetailFragment : BaseFragment(), ShareFragmentHost {

    override val layoutId = R.layout.fragment_flight_status_results_detail

    /**
     * Binding with the UI.
     */
    private val binding by viewBinding(FragmentFlightStatusResultsDetailBinding::bind)
    private val navArgs by navArgs<FlightStatusResultsDetailFragmentArgs>()

    @Inject
    lateinit var toolbarConfigurator: ToolbarCollapsingBinder

    @Inject
    lateinit var appBarLayoutConfigurator: OverflowButtonScrollBinder

    @Inject
    lateinit var flightStatusQuickActionsDialogFactory: FlightStatusQuickActionsFactory

    @Inject
    lateinit var globalNavigator: NavigationController

    @Inject
    override lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var flightStatusTrackingManager: CarrierCallback

    /**
     * This instance is scoped to this fragment, while searchViewModel is shared with the activity
     * and other fragments.
     */
    private val viewModel: FlightStatusResultsDetailViewModel by viewModels()

    private val searchViewModel: FlightSearchViewModel by activityViewModels()

    private val trackingViewModel: ShareViewModel by viewModels()

    private val cysaTixController by simpleLazy {
        ShareCalendarPresenter(
            host = this,
            viewModel = trackingViewModel,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity-result registration through registerForPermissionsResult is only allowed before
        // the fragment reaches CREATED, so the presenter is hooked in at attach time.
        cysaTixController.onAttach()
    }

    /**
     * A restored QuickActionsDialogFragment is attached again on recreation, so its listeners are
     * wired here on every attach.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        cysaTixController.onAttachFragment(childFragment)
        when (childFragment) {
            is QuickActionsDialogFragment -> {
                childFragment.setOnShareListener {
                    trackingViewModel.share(it, activity = childFragment.requireActivity())
                }
                childFragment.setOnOpenUrlListener {
                    trackingViewModel.openUrl(it, childFragment.requireActivity())
                }
                childFragment.setOnQuickActionListener { _ ->
                    trackingManager.trackQuickActionSelected()
                    viewModel.onQuickActionSelected()
                }
            }
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {

        // Restore runs before observeViewModels so the first refresh reads the restored search
        // criteria rather than an empty or default set.
        savedInstanceState?.let(::restoreState)
        binding.cardView.outlineProvider = ShadowOutlineProvider()
        binding.swipeRefreshLayout.run {
            setColorSchemeColors(
                binding.getColor(DesignR.color.primary)
            )
            setOnRefreshListener(::refreshFlightStatus)
            // scale=false with start 0 and end 200 sets where the refresh spinner rests, in
            // pixels.
            setProgressViewOffset(false, 0, 200)
        }
        appBarLayoutConfigurator.bind(
            collapsingToolbarLayout = binding.componentCollapsingToolbar,
            appBarLayout = binding.appBarLayout,
        )
        configureToolbar()
        cysaTixController.bind(viewModel)
        observeViewModels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the fragment takes part in options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        trackingManager.trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The search view model belongs to the activity. The criteria are written here so
        // restoreState can read them back when the fragment is recreated from saved state.
        writeSearchCriteria(outState, searchViewModel.searchCriteria)
    }

    override fun registerForPermissionsResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(contract, callback)
    }

    override fun getHostFragmentManager(): FragmentManager {
        // The share presenter uses the child fragment manager, the same one the quick actions
        // dialog is shown on.
        return childFragmentManager
    }

    private fun configureToolbar() {
        val title = getString(DesignR.string.flight_status_detail_toolbar_title)
        toolbarConfigurator.bind(
            collapsingToolbarLayout = binding.componentCollapsingToolbar,
            toolbarConfiguration = ToolbarConfiguration(
                showCloseButton = true,
                showCarrierButton = true,
                showOverflowButton = true,
                toolbarTitle = title,
                onOverflowButtonClick = ::onOverflowButtonClicked
            ),
        )
    }

    private fun observeViewModels() {
        searchViewModel.run {
            setFlightId(navArgs.flightId)
            // A flight already picked in the search is shown at once. It may be reloaded just
            // below.
            selectedFlight?.let(viewModel::setSelectedFlight)
            // Details are loaded unless a by-number search already provided the flight
            if (selectedFlight == null || searchCriteria.searchType !== FlightSearchType.BY_NUMBER) {
                viewModel.setFlightId(navArgs.flightId)
                refreshFlightStatus()
            }
        }
        viewModel.run {
            // nonNull keeps null values away from updateData.
            legData.nonNull().observe(viewLifecycleOwner, Observer(::updateData))
            cysaTixSearchRequests.observe(viewLifecycleOwner, Observer(::onCysaTixSearchRequested))
            // distinctValues skips repeated identical loading states, so the refresh indicator is
            // only toggled on a change.
            isLoading.distinctValues().observe(
                viewLifecycleOwner,
                Observer { isLoading ->
                    binding.swipeRefreshLayout.isRefreshing = isLoading
                }
            )
            // Each distinct criteria value replaces the button content, so the click always books
            // with the latest criteria.
            bookNowCriteria.distinctValues().observe(viewLifecycleOwner, Observer(::setBookNowButton))
            bookNowEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // Only content not yet handled triggers navigation, so a re-observed event
                    // does not navigate twice.
                    it?.getContentIfNotHandled()?.let { criteria: BookingCriteria ->
                        navigateToBooking(criteria)
                    }
                }
            )
            previousFlightEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // The event content is destructured into the previous flight and the city
                    // name.
                    it?.getContentIfNotHandled()?.let { (previousFlight, city) ->
                        navigateToPreviousFlight(previousFlight, city)
                    }
                }
            )
        }
    }

    private fun refreshFlightStatus() {
        // A refresh always reloads with the current parameters held by the shared search view
        // model.
        viewModel.loadFlightStatus(searchViewModel.searchCriteria.parameters)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        searchViewModel.run {
            readSearchCriteria(savedInstanceState)?.let(::restoreSearchCriteria)
            // The flight id from the navigation arguments is applied after the restored criteria,
            // and again in observeViewModels.
            setFlightId(navArgs.flightId)
        }
    }

    private fun updateData(legData: FlightDetailsLegDorviLinModel) {
        binding.apply {
            componentFlightHeader.textViewTitle.text = legData.title
            componentFlightHeader.textViewSubtitle.text = legData.subtitle
            bindLegDetails(legData)
            // Compose content is replaced on every leg data update.
            componentFlightDetails.composeViewRoute.setContent {
                AppFlynextTheme {
                    Airports(legData.airports)
                }
            }
            componentFlightDetails.composeViewFlightInfo.setContent {
                AppFlynextTheme {
                    FlightInfo(legData.flightInfo)
                }
            }
            componentFlightDetails.buttonJalleVo.setOnClickListener {
                // The button always opens waiting times for the departure airport.
                onLegCardClicked(legData)
            }
            cardView.hide()
            composeViewTextLinks.setContent {
                AppFlynextTheme {
                    FlightDetailsTextLinks(legData, ::handleClick)
                }
            }
        }
    }

    private fun bindLegDetails(legData: FlightDetailsLegDorviLinModel) {
        binding.componentFlightDetails.run {
            imageViewDeparture.setImageResource(legData.departureIconRes)
            imageViewArrival.setImageResource(legData.arrivalIconRes)
            layoutDeparture.apply {
                textViewTime.text = legData.times.departureTime
                textViewDate.text = legData.times.departureDate
                textViewTimeFull.text = legData.times.departureTime
                textViewDateFull.text = legData.times.departureDateFull
            }
            layoutArrival.apply {
                textViewTime.text = legData.times.arrivalTime
                textViewDate.text = legData.times.arrivalDate
                textViewTimeFull.text = legData.times.arrivalTime
                textViewDateFull.text = legData.times.arrivalDateFull
            }
            textViewTerminalDateDisclaimer.text = legData.times.terminalDateDisclaimer
            textViewTerminalDateDisclaimer.setInvisibleOrGone(legData.times.terminalDateDisclaimerVisibility)
            buttonJalleVo.setInvisibleOrGone(legData.jalleVoVisibility)

            componentFlightNumber.textViewCarrier.text = legData.flightInfo.carrier.name
            componentFlightNumber.imageViewFlightNumber.setIntValue(legData.airlineLogo)
            // The airline code and number are joined without a separator, e.g. "LH" and 400 give
            // "LH400".
            componentFlightNumber.textViewFlightNumber.text = "${legData.airlineCode}${legData.flightNumber}"
            componentFlightNumber.textViewOperatedBy.setTimeTextColor(
                legData.operatedBy,
                legData.operatedByHighlight
            )
        }
    }

    private fun onCysaTixSearchRequested(cysaTix: FlightRadarRequest) {
        // The request's flight number is converted to text for the radar search.
        triggerCysaTixSearch(cysaTix.flightNumber.toString(), cysaTix.autoSelect)
    }

    private fun triggerCysaTixSearch(flightNumber: String, flag: Boolean) {
        // Collection is tied to the view lifecycle. flowWithLifecycle pauses it below STARTED, and
        // the scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.fragmentContainerCysaTix.getFragment<CysaTixSearchFragment>()
                .search(flightNumber, flag)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(viewModel::onCysaTixSearchEvent)
        }
    }

    private fun onOverflowButtonClicked() {
        // Clicks before any leg data has arrived do nothing.
        val legData = viewModel.legData.value ?: return
        val dialog = flightStatusQuickActionsDialogFactory.create(legData.quickActions)
        dialog.show(
            childFragmentManager,
            "QuickActionsDialogFragment"
        )
    }

    private fun onLegCardClicked(legData: FlightDetailsLegDorviLinModel) {
        openAirportDetails(legData.airports.departure.iataCode)
    }

    private fun handleClick(action: FlightDetailsTextLinkAction) {
        when (action) {
            FlightDetailsTextLinkAction.ROTATIONS -> {
                viewModel.onRotationsClicked()
            }

            FlightDetailsTextLinkAction.WIFI -> {
                showWifi()
            }

            FlightDetailsTextLinkAction.IFE -> {
                showIfe()
            }

            FlightDetailsTextLinkAction.LIVE_AIRCRAFT_TRACKING -> {
                showLiveAircraftTracking()
            }
        }
    }

    private fun showIfe() {
        // Without loaded leg data there is no entertainment link or tracking id, so the click is
        // ignored.
        val legData = viewModel.legData.value ?: return
        flightStatusTrackingManager.trackEntertainmentClicked(legData.onboardServices.trackingId)
        globalNavigator.navigate(
            NavDestination.InflightEntertainment(
                legData.onboardServices.entertainmentUrl
            )
        )
    }

    private fun showLiveAircraftTracking() {
        // Ignored until leg data has loaded.
        val legData = viewModel.legData.value ?: return
        flightStatusTrackingManager.trackLiveAircraftTrackingClicked()
        globalNavigator.navigate(
            NavDestination.CysaTix(
                "${legData.airlineCode}${legData.flightNumber}",
                entryId = CysaTixRootEntry.FLIGHT_STATUS
            )
        )
    }

    private fun navigateToBooking(bookingCriteria: BookingCriteria) {
        globalNavigator.navigate(
            NavDestination.Booking(bookingCriteria)
        )
    }

    private fun navigateToPreviousFlight(previousFlight: PreviousFlight, cityName: String) {
        globalNavigator.navigate(
            NavDestination.Rotations(
                airlineCode = previousFlight.airlineCode,
                flightNumber = previousFlight.flightNumber,
                date = previousFlight.date.toDateString(),
                cityName = cityName,
                entryId = RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS
            )
        )
    }

    private fun openAirportDetails(airportIata: String) {
        trackingManager.trackJalleVoClicked()
        globalNavigator.navigate(
            NavDestination.JalleVo(airportCode = airportIata, airportName = "")
        )
    }

    private fun showWifi() {
        // Ignored until leg data has loaded.
        val legData = viewModel.legData.value ?: return
        flightStatusTrackingManager.trackWifiClicked(legData.onboardServices.trackingId)
        globalNavigator.navigate(NavDestination.Wifi(legData.onboardServices.wifiUrl))
    }

    private fun setBookNowButton(criteria: BookingCriteria) {
        binding.composeViewBookNow.setContent {
            AppFlynextTheme {
                BookNowButton(
                    onClick = {
                        trackingManager.trackBookNowClicked()
                        navigateToBooking(criteria)
                    }
                )
            }
        }
    }

    companion object
}

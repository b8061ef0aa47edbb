/*
 * Shows the status details of one flight and sends the user's actions from that screen to other
 * destinations. onBoundView restores any saved search criteria, sets up pull-to-refresh, the
 * toolbar and the share presenter, then calls observeViewModels. That method looks up the flight
 * from the navigation argument in the activity-scoped search view model and either hands it over
 * or reloads by flight number. From then on, LiveData observers fill the views from the leg model
 * and turn one-shot events into navigation. Overflow, Wi-Fi, entertainment and tracking actions
 * read the latest leg value back from the detail view model and do nothing until one has loaded.
 */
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
import app.ui.resources.getColor
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import com.ixlelia.lhgroupapp.cysatix.CysaTixSearchFragment
import com.ixlelia.lhgroupapp.flightstatus.R
import com.ixlelia.lhgroupapp.flightstatus.databinding.FragmentFlightStatusResultsDetailBinding
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import app.flight.ui.FlightFeature as FlightDetailsTextLinkAction
import app.flight.ui.FlightDetailsTextLinks
import app.common.lazyNone as simpleLazy
import datetime.toStartOfDayMillis
import designsystem.R as DesignR
import app.navigation6.NavDestination
import flightstatus.details.FlightStatusResultsDetailFragmentBase
import app.flightstatus6.FlightStatusResultsDetailComposable as BookNowButton
import app.flightstatus6.FlightStatusResultsDetailFragmentArgs
import app.flightstatus6.FlightStatusResultsDetailViewModel
import quickactions.QuickActionsSheet as QuickActionsDialogFragment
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
import app.flightstatus.di.QuickActionsFactory as FlightStatusQuickActionsFactory
import app.flightstatus3.CysaTixSearch as FlightRadarRequest
import airportinfo.AirportInfo as Airports
import app.flightsearch.FlightSearchType
import app.calendar.share.ShareCalendarPresenter
import app.calendar.share.ShareFragmentHost
import app.calendar.share.ShareViewModel
import app.theme2.groupAppTheme as AppFlynextTheme
import app.toolbar2.CollapsingToolbarBinder as ToolbarCollapsingBinder
import app.toolbar2.ToolbarConfiguration
import app.analytics.AnalyticsTracker
import app.viewbinding.viewBinding
import app.ui.extension.hide
import app.ui.extension.setAirlineLogo
import app.ui.extension.setVisibleOrGone

class FlightStatusResultsDetailFragment : FlightStatusResultsDetailFragmentBase(), ShareFragmentHost {

    override val layoutId = R.layout.fragment_flight_status_results_detail

    /**
     * Binding with the UI.
     */
    private val binding by viewBinding(FragmentFlightStatusResultsDetailBinding::bind)
    /**
     * Supplies flightId, which is used both when the view is first bound and when saved state is
     * restored to pick the flight from the search state.
     */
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
    @get:JvmName("trackingManagerField")
    lateinit var trackingManager: AnalyticsTracker

    override fun getTrackingManager(): AnalyticsTracker = trackingManager

    @Inject
    lateinit var flightStatusTrackingManager: CarrierCallback

    /**
     * Scoped to this fragment; it loads the leg data and emits the loading, booking, share and
     * navigation streams observed below.
     */
    private val viewModel: FlightStatusResultsDetailViewModel by viewModels()

    /**
     * Scoped to the activity, so the search criteria and selected flight are the ones set by the
     * screens before this one.
     */
    private val searchViewModel: FlightSearchViewModel by activityViewModels()

    /**
     * Fragment-scoped share state, used by both the share presenter and the quick-actions
     * callbacks.
     */
    private val trackingViewModel: ShareViewModel by viewModels()

    /**
     * Created on first access in onAttach, then reused for child-fragment binding and for sharing
     * the detail content.
     */
    private val cysaTixController by simpleLazy {
        ShareCalendarPresenter(
            fragment = this,
            viewModel = trackingViewModel,
        )
    }

    /**
     * The presenter is set up here, before onCreate; a launcher it obtains through
     * registerForPermissionsResult must be registered no later than the fragment's creation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        cysaTixController.registerPermissionLauncher()
    }

    /**
     * Runs for every child attached, including dialogs the framework restores after recreation.
     * Wiring the quick-action lambdas here, rather than when the dialog is shown, therefore keeps
     * a restored dialog working. The primary action only asks the view model for booking;
     * navigation follows later through bookingCriteriaEvents.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        cysaTixController.bindChildFragment(childFragment)
        when (childFragment) {
            is QuickActionsDialogFragment -> {
                childFragment.setOnTertiaryAction {
                    trackingViewModel.shareById(it, childFragment.requireActivity())
                }
                childFragment.setOnSecondaryAction {
                    trackingViewModel.shareToCalendar(it, context = childFragment.requireActivity())
                }
                childFragment.setOnPrimaryAction { _ ->
                    trackingManager.trackRedo()
                    viewModel.requestBooking()
                }
            }
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {

        // Restoring first matters, because observeViewModels, called at the end, selects the
        // flight and may reload using these criteria.
        savedInstanceState?.let(::restoreState)
        binding.cardView.outlineProvider = ShadowOutlineProvider()
        binding.swipeRefreshLayout.run {
            setColorSchemeColors(
                binding.root.getColor(DesignR.color.primary)
            )
            setOnRefreshListener(::refreshFlightStatus)
            // The spinner moves from 0 to 200 pixels below the top and is not scaled.
            setProgressViewOffset(false, 0, 200)
        }
        appBarLayoutConfigurator.bindOverflow(
            includeToolbar = binding.componentCollapsingToolbar,
            appBarLayout = binding.appBarLayout,
        )
        configureToolbar()
        cysaTixController.shareContent(viewModel)
        observeViewModels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        trackingManager.trackPurchaseDone()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The activity-scoped view model does not survive process death, so the criteria go into
        // the bundle, and restoreState reads them back.
        writeSearchCriteria(outState, searchViewModel.searchCriteria)
    }

    /**
     * Registers against this fragment, so the returned launcher follows the fragment's lifecycle.
     */
    override fun registerForPermissionsResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(contract, callback)
    }

    /**
     * Returns the child manager, the same one the quick-actions dialog is shown in, so
     * onAttachFragment sees the dialogs that the host adds.
     */
    fun getHostFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    private fun configureToolbar() {
        val title = getString(DesignR.string.flight_status_detail_toolbar_title)
        toolbarConfigurator.bindCollapsingToolbar(
            binding.componentCollapsingToolbar,
            ToolbarConfiguration(
                hasExitButton = true,
                hasOverflowButton = true,
                title = title,
                overflowButtonAction = ::onOverflowButtonClicked
            ),
        )
    }

    private fun observeViewModels() {
        searchViewModel.run {
            // If the id matches a flight in the search state, that flight is passed to the detail
            // view model straight away.
            selectFlight(navArgs.flightId)
            selectedFlight?.let(viewModel::selectFlight)
            // Details are loaded unless a by-number search already provided the flight
            if (selectedFlight == null || searchCriteria.searchType !== FlightSearchType.BY_NUMBER) {
                // Example: a flight found by a route search still reloads, a flight from a
                // by-number search does not, and an id that cannot be found always reloads.
                viewModel.selectedFlightId = navArgs.flightId
                refreshFlightStatus()
            }
        }
        viewModel.run {
            // All observers are tied to viewLifecycleOwner, so they are removed with the view and
            // not duplicated when the view is recreated; nonNull keeps a null model from reaching
            // updateData.
            dorviLinModelLiveData.nonNull().observe(viewLifecycleOwner, Observer(::updateData))
            navigationEvents.observe(viewLifecycleOwner, Observer(::onCysaTixSearchRequested))
            // distinctValues only passes changes, so the refresh spinner is only set when the
            // loading state flips.
            loading.distinctValues().observe(
                viewLifecycleOwner,
                Observer { isLoading ->
                    binding.swipeRefreshLayout.isRefreshing = isLoading
                }
            )
            bookingCriteriaLiveData.distinctValues().observe(viewLifecycleOwner, Observer(::setBookNowButton))
            bookingCriteriaEvents.observe(
                viewLifecycleOwner,
                Observer {
                    // A null event, or one whose content was already handled, causes no
                    // navigation.
                    it?.getContentIfNotHandled()?.let { criteria: BookingCriteria ->
                        navigateToBooking(criteria)
                    }
                }
            )
            shareEvents.observe(
                viewLifecycleOwner,
                Observer {
                    // The event content is split into the previous flight and its departure city
                    // name.
                    it?.getContentIfNotHandled()?.let { (previousFlight, city) ->
                        navigateToPreviousFlight(previousFlight, city)
                    }
                }
            )
        }
    }

    /**
     * Always reloads by number from the current criteria, whatever the search type;
     * swipe-to-refresh uses it too.
     */
    private fun refreshFlightStatus() {
        viewModel.loadFlightsByNumber(searchViewModel.searchCriteria.byNumberCriteria)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        searchViewModel.run {
            // Saved criteria replace the current ones only when they can be read; the flight is
            // then selected again so that it matches those criteria.
            readSearchCriteria(savedInstanceState)?.let { searchCriteria = it }
            selectFlight(navArgs.flightId)
        }
    }

    /**
     * Runs on every new leg model and resets all Compose content. Example: airline code "XY" and
     * number "123" give the title "XY123". The card view is hidden on each update, and text-link
     * taps go to handleClick.
     */
    private fun updateData(legData: FlightDetailsLegDorviLinModel) {
        binding.apply {
            // Guess: the header shows the flight number and the departure date.
            componentFlightHeader.textViewTitle.text = "${legData.airlineIataCode}${legData.flightNumber}"
            componentFlightHeader.textViewSubtitle.text = legData.flightInfoUiModel.departureFlight.date
            bindLegDetails(legData)
            componentFlightDetails.composeViewRoute.setContent {
                AppFlynextTheme {
                    Airports(legData.airportInfoUiModel)
                }
            }
            componentFlightDetails.composeViewFlightInfo.setContent {
                AppFlynextTheme {
                    FlightInfo(legData.flightInfoUiModel)
                }
            }
            componentFlightDetails.buttonJalleVo.setOnClickListener {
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
            // The short and the full rows get the same time and date strings for both departure
            // and arrival.
            imageViewDeparture.setImageResource(legData.boardingIcon)
            imageViewArrival.setImageResource(legData.landingIcon)
            layoutDeparture.apply {
                textViewTime.text = legData.flightInfoUiModel.departureFlight.time
                textViewDate.text = legData.flightInfoUiModel.departureFlight.date
                textViewTimeFull.text = legData.flightInfoUiModel.departureFlight.time
                textViewDateFull.text = legData.flightInfoUiModel.departureFlight.date
            }
            layoutArrival.apply {
                textViewTime.text = legData.flightInfoUiModel.arrivalFlight.time
                textViewDate.text = legData.flightInfoUiModel.arrivalFlight.date
                textViewTimeFull.text = legData.flightInfoUiModel.arrivalFlight.time
                textViewDateFull.text = legData.flightInfoUiModel.arrivalFlight.date
            }
            textViewTerminalDateDisclaimer.text = legData.flightEventDetailsUiModel.disclaimerLabel
            // The disclaimer text is always set, but it is shown only when the model's flag allows
            // it.
            textViewTerminalDateDisclaimer.setVisibleOrGone(legData.flightEventDetailsUiModel.showDisclaimer)
            buttonJalleVo.setVisibleOrGone(legData.showJalleVoButton)

            componentFlightNumber.textViewCarrier.text = legData.operatingAirlineText
            componentFlightNumber.imageViewFlightNumber.setAirlineLogo(legData.airlineIataCodeForLogo)
            componentFlightNumber.textViewFlightNumber.text = "${legData.airlineIataCode}${legData.flightNumber}"
            // The operating flight number is shown beside the marketing code built from the same
            // IATA code and number as the header.
            componentFlightNumber.textViewOperatedBy.text = legData.operatingFlightNumber
        }
    }

    private fun onCysaTixSearchRequested(cysaTix: FlightRadarRequest) {
        // The flight number is sent as a string along with the flag saying whether the SDK was
        // initialized.
        triggerCysaTixSearch(cysaTix.flightNumber.toString(), cysaTix.wasSdkInitialized)
    }

    private fun triggerCysaTixSearch(flightNumber: String, flag: Boolean) {
        // Each request starts a new collector in the view's scope. flowWithLifecycle stops
        // collecting below STARTED and starts again on return, and every search event is forwarded
        // to the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.fragmentContainerCysaTix.getFragment<CysaTixSearchFragment>()
                .searchFlight(flightNumber, flag)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(viewModel::handleSearchEvent)
        }
    }

    private fun onOverflowButtonClicked() {
        // Before any leg data has loaded, the button does nothing.
        val legData = viewModel.dorviLinModelLiveData.value ?: return
        val dialog = flightStatusQuickActionsDialogFactory.createQuickActions(legData.flightId)
        // It is shown in the child manager, so onAttachFragment attaches the share, calendar and
        // booking callbacks.
        dialog.show(
            childFragmentManager,
            "QuickActionsDialogFragment"
        )
    }

    private fun onLegCardClicked(legData: FlightDetailsLegDorviLinModel) {
        // The leg card's button always opens the departure airport, never the arrival one.
        openAirportDetails(legData.flightInfoUiModel.departureIataCode)
    }

    private fun handleClick(action: FlightDetailsTextLinkAction) {
        when (action) {
            FlightDetailsTextLinkAction.ROTATIONS -> {
                // Rotations does not navigate directly; the view model is asked to share the
                // flight.
                viewModel.shareFlight()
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
        val legData = viewModel.dorviLinModelLiveData.value ?: return
        // Reports the operating airline to the carrier callback before opening the entertainment
        // URL.
        flightStatusTrackingManager.onCarrierSelected(legData.lannetix.operatingAirlineForTracking)
        globalNavigator.navigate(
            NavDestination.InflightEntertainment(
                legData.lannetix.inflightEntertainmentUrl
            )
        )
    }

    private fun showLiveAircraftTracking() {
        val legData = viewModel.dorviLinModelLiveData.value ?: return
        // Clears the carrier callback, then opens tracking with the combined code, for example
        // "XY123", and marks the flight status screen as the entry.
        flightStatusTrackingManager.clear()
        globalNavigator.navigate(
            NavDestination.CysaTix(
                "${legData.airlineIataCode}${legData.flightNumber}",
                cysaTixRootEntry = CysaTixRootEntry.FLIGHT_STATUS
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
                operatingNumber = previousFlight.operatingNumber,
                operatingAirline = previousFlight.operatingAirline,
                dateMillis = previousFlight.date.toStartOfDayMillis(),
                departureAirportCityName = cityName,
                rootEntry = RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS
            )
        )
    }

    private fun openAirportDetails(airportIata: String) {
        // The click is tracked before navigating to airport details.
        trackingManager.trackInfoClick()
        globalNavigator.navigate(
            NavDestination.JalleVo(airportIata = airportIata, boundId = "")
        )
    }

    private fun showWifi() {
        val legData = viewModel.dorviLinModelLiveData.value ?: return
        // Tells the carrier callback that the operating airline was deselected, then opens its
        // Wi-Fi URL.
        flightStatusTrackingManager.onCarrierDeselected(legData.lannetix.operatingAirlineForTracking)
        globalNavigator.navigate(NavDestination.Wifi(legData.lannetix.onBoardWifiUrl))
    }

    private fun setBookNowButton(criteria: BookingCriteria) {
        // Rebuilt for each distinct set of criteria, so a click books with the criteria current
        // when the button was built and tracks the purchase start first.
        binding.composeViewBookNow.setContent {
            AppFlynextTheme {
                BookNowButton(
                    onBookNowClick = {
                        trackingManager.trackPurchaseStart()
                        navigateToBooking(criteria)
                    }
                )
            }
        }
    }

    companion object
}

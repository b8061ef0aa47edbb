/*
 * Runs a flight status search screen. An injected coordinator binds the form, an activity-scoped
 * view model holds the search criteria so other screens in the same activity share them, and a
 * fragment-scoped view model runs searches and emits one-shot events that decide where to go next.
 * Choosing an airport navigates to an airport chooser, and the answer comes back through the
 * "airportSelectionRequest" fragment result, which is written into the criteria and pushed back
 * into the form. Criteria are read from saved state before the form is bound, saved in
 * onSaveInstanceState, and the coordinator is unbound when the view is destroyed.
 */
package com.ixlelia.lhgroupapp.flightstatus.search

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.banner.BannerUiModel
import app.ui.banner.BannerUiComponent
import fragmentext.addBackPressCallback
import fragmentext.navigateIfAtDestination
import livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import dimens.dimensionPixelSize
import app.res.AppDimenResources
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.trip3.Flight
import viewext.attachComposeView
import viewext.setHeight
import viewext.showIf
import viewbinding.viewBinding
import airport2.LocationType
import androidext.getParcelableCompat
import launcher.FeatureNavigator
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.flightstatus.databinding.FragmentFlightStatusSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import flight.search.state.FlightSearchViewModel
import flightsearch.LayoutResources
import flightsearch.NavigationIds
import flightsearch.restoreSearchCriteria
import flightsearch.saveSearchCriteria
import flightstatus.search.FlightSearchCoordinator
import flightstatus.search.FlightStatusAction
import flightstatus.search.FlightStatusResult
import flightstatus.search.FlightStatusSearch
import flightstatus.search.FlightStatusSearchFragmentArgs
import flightstatus.search.FlightStatusSearchFragmentBase
import flightstatus.search.FlightStatusSearchViewModel
import flightstatus.search.SearchActions
import javax.inject.Inject

@AndroidEntryPoint
class FlightStatusSearchFragment :
    FlightStatusSearchFragmentBase() {

    @Inject
    lateinit var toolbarConfigurator: CollapsingToolbarBinder

    @Inject
    lateinit var searchController: FlightSearchCoordinator

    @Inject
    lateinit var bannerUiComponent: BannerUiComponent

    /**
     * The airport chooser is opened through globalNavigator, while the app update screen and back
     * handling go through this one.
     */
    @Inject
    lateinit var navigator: NavigationController
    @Inject
    lateinit var globalNavigator: NavigationController
    @Inject
    lateinit var trackingManager: AnalyticsTracker

    val navArgs by navArgs<FlightStatusSearchFragmentArgs>()

    /**
     * Activity-scoped, so the criteria and any stored flight list outlive this fragment and are
     * visible to other fragments of the same activity.
     */
    private val searchViewModel by activityViewModels<FlightSearchViewModel>()
    private val flightStatusViewModel by viewModels<FlightStatusSearchViewModel>()

    private val binding by viewBinding(FragmentFlightStatusSearchBinding::bind)

    override val layoutId: Int = LayoutResources.flightStatusSearch

    /**
     * Wires the form's callbacks: dismissing opens a feature through FeatureNavigator, and tapping
     * an airport field goes to the airport chooser.
     */
    private fun createCallbacks(): SearchActions =
        SearchActions().apply {
            onDismiss = ::openFeature
            onAirportSelected = this@FlightStatusSearchFragment::onAirportSelected
        }

    @Suppress("LongMethod")
    private fun configureToolbar() {

        toolbarConfigurator.bindCollapsingToolbar(
            binding.componentCollapsingToolbar,
            ToolbarConfiguration(
                title = getString(ResourceIds.flight_status_search_title),
                hasBackButton = true,
                hasFeedbackButton = true,
                backButtonAction = ::onBackPressed
            )
        )
    }

    private fun onAirportSelected(
        airportChooserType: AirportChooserType,
        selectedAirport: SelectedAirport?
    ) {
        openAirportChooser(airportChooserType, selectedAirport)
    }

    /**
     * The title depends on the chooser type: FLIGHT_STATUS_BY_ROUTE_FROM and
     * FLIGHT_STATUS_BY_ROUTE_TO get their route titles, and every other type, including
     * FLIGHT_STATUS_BY_AIRPORT, gets the generic airport title.
     */
    private fun openAirportChooser(
        airportChooserType: AirportChooserType,
        selectedAirport: SelectedAirport?
    ) {
        val title =
            when (airportChooserType) {
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM -> getString(ResourceIds.airport_chooser_title_route_from)
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO -> getString(ResourceIds.airport_chooser_title_route_to)
                else -> getString(ResourceIds.airport_chooser_title_airport)
            }

        globalNavigator.navigateTo(
            NavDestination.AirportChooser(
                airportChooserType,
                selectedAirport,
                title,
                -1
            )
        )
    }

    /**
     * Both onward navigations pass the search screen's destination id to navigateIfAtDestination,
     * so they are tied to this screen being the current destination.
     */
    private fun navigateToResults() {
        navigateIfAtDestination(
            NavigationIds.flightStatusDestination,
            FlightStatusSearchFragmentDirections.toResults()
        )
    }

    /**
     * The list is stored in the activity-scoped model before navigating, where a screen in the
     * same activity can read it.
     */
    private fun showMultipleFlights(result: List<Flight>) {
        searchViewModel.flights = result
        navigateToResults()
    }

    /**
     * first() throws NoSuchElementException on an empty list, so this relies on a FLIGHT_FOUND
     * result carrying at least one flight. The flight is also copied into the shared criteria
     * before opening its details.
     */
    private fun showSingleFlight(result: List<Flight>) {
        val flight = result.first()
        val flightId = flight.id
        searchViewModel.applyFlightToCriteria(flight)
        navigateToFlightDetails(flightId)
    }

    private fun navigateToFlightDetails(flightId: String) {
        navigateIfAtDestination(
            NavigationIds.flightStatusDestination,
            FlightStatusSearchFragmentDirections.toFlightStatus(flightId)
        )
    }

    /**
     * The result listener is registered in onCreate, so it is in place before the chooser sends
     * its result back. Because onCreate runs again after recreation, the shortcut entry is tracked
     * again then too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("airportSelectionRequest", ::onChooserResult)
        flightStatusViewModel.trackShortcutEntry(navArgs.wayOfEntry)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Tied to viewLifecycleOwner, so the callback is removed together with the view and is
            // not added twice when the view is recreated.
            addBackPressCallback(viewLifecycleOwner, ::onBackPressed)
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        val loadingIndicator = binding.includedSummary.loadingOverlay
        flightStatusViewModel.loading.observe(viewLifecycleOwner) {
            loadingIndicator.showIf(it)
        }
        // Restoring must happen before bind, so the form shows the saved values. When nothing was
        // saved, for example on first launch, the criteria already in the shared model are kept.
        val searchCriteria = savedInstanceState.restoreSearchCriteria()
        if (searchCriteria != null) {
            searchViewModel.searchCriteria = searchCriteria
        }
        searchController.bind(
            binding,
            layoutInflater,
            createCallbacks(),
            searchViewModel.searchCriteria
        )
        configureToolbar()

        // The same dimension sets the button background's height and the filter container's bottom
        // padding, so the two always match.
        val adjustableSpacingHeight =
            dimensionPixelSize(AppDimenResources.search_button_spacing)
        binding.buttonBackground.setHeight(adjustableSpacingHeight)
        binding.filterContainer.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, adjustableSpacingHeight)
        }

        // The Compose search content calls refreshResults to start a search.
        binding.composeView.setContent {
            AppTheme {
                FlightStatusSearch(::refreshResults)
            }
        }

        binding.appBarLayout.attachComposeView(bannerUiComponent)

        // Only content returned by getContentIfNotHandled is acted on, and GET_UPDATE is the only
        // action handled here.
        flightStatusViewModel.observeUpdateEvents().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { action ->
                when (action) {
                    FlightStatusAction.GET_UPDATE -> navigator.navigateTo(NavDestination.AppUpdate())
                }
            }
        }

        flightStatusViewModel.observeFlightsResult().toNonNullLiveData().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let(::onSearchResult)
        }

        flightStatusViewModel.observeBanner().observeInViewLifecycle(::onBannerClicked)
    }

    /**
     * The coordinator is unbound after super.onDestroyView, in step with the bind in onBoundView
     * for each new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchController.unbind()
    }

    /**
     * The banner's action is wired to retryBanner, which dismisses the banner in the view model.
     */
    private fun onBannerClicked(it: BannerUiModel) {
        bannerUiComponent.displayBanner(it) { retryBanner() }
    }

    private fun retryBanner() {
        flightStatusViewModel.dismissBanner()
    }

    override fun onResume() {
        super.onResume()
        searchController.trackSearchMode()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.saveSearchCriteria(searchViewModel.searchCriteria)
    }

    /**
     * The shared criteria are cleared before going back, so a later search in the same activity
     * does not start from them.
     */
    private fun onBackPressed() {
        searchViewModel.clearSearchCriteria()
        navigator.canNavigateBack()
    }

    /**
     * Any banner is dismissed first. The search runs only when the coordinator reports the form as
     * valid; otherwise nothing further happens.
     */
    private fun refreshResults() {
        flightStatusViewModel.dismissBanner()
        if (searchController.isSearchValid()) {
            flightStatusViewModel.search(searchViewModel.searchCriteria)
        }
    }

    /**
     * Turns the chooser's result bundle into criteria updates. A missing airport falls back to
     * SelectedAirport("", "", AIRPORT), and a missing displayedName falls back to "". For example,
     * a FLIGHT_STATUS_BY_ROUTE_FROM result sets the departure name and airport of the route
     * criteria. Booking types and a null type change nothing, but restoreCriteria still runs
     * afterwards.
     */
    private fun onChooserResult(
        requestKey: String,
        bundle: Bundle
    ) {
        val chooserType = bundle.getParcelableCompat("chooserType", AirportChooserType::class.java)
        // The typed getSerializable overload exists only from API 33 on
        val airport =
            (if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("selectedAirport", SelectedAirport::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("selectedAirport") as? SelectedAirport
            }) ?: SelectedAirport("", "", LocationType.AIRPORT)
        val displayName = bundle.getString("displayedName", "")

        when (chooserType) {
            AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM -> {
                searchViewModel.searchCriteria.byRouteCriteria.departureAirportName = displayName
                searchViewModel.searchCriteria.byRouteCriteria.selectedDepartureAirport = airport
            }

            AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO -> {
                searchViewModel.searchCriteria.byRouteCriteria.arrivalAirportName = displayName
                searchViewModel.searchCriteria.byRouteCriteria.selectedArrivalAirport = airport
            }

            AirportChooserType.FLIGHT_STATUS_BY_AIRPORT -> {
                searchViewModel.searchCriteria.byAirportCriteria.airportName = displayName
                searchViewModel.searchCriteria.byAirportCriteria.selectedDepartureAirport = airport
            }

            AirportChooserType.BOOKING_DESTINATION,
            AirportChooserType.BOOKING_ORIGIN,
            null -> Unit
        }

        searchController.restoreCriteria(searchViewModel.searchCriteria)
    }

    /**
     * Maps each result to a reaction. One or many flights lead to navigation, and each of the
     * three error kinds shows its own banner and records its own tracking event.
     */
    fun onSearchResult(result: Pair<FlightStatusResult, List<Flight>>) {
        val (flightResult, flights) = result
        when (flightResult) {
            FlightStatusResult.FLIGHT_FOUND -> showSingleFlight(flights)
            FlightStatusResult.FLIGHTS_FOUND -> showMultipleFlights(flights)
            FlightStatusResult.NO_FLIGHTS_FOUND_ERROR -> {
                flightStatusViewModel.showErrorBanner()
                trackingManager.trackLocationDenied()
            }
            FlightStatusResult.ENDPOINT_GONE_ERROR -> {
                flightStatusViewModel.showRetryBanner()
                trackingManager.trackOptionChosen()
            }
            FlightStatusResult.OTHER_ERROR -> {
                flightStatusViewModel.showNetworkErrorBanner()
                trackingManager.trackUndo()
            }
        }
    }

    private fun openFeature() {
        FeatureNavigator.open(requireActivity())
    }

    companion object
}

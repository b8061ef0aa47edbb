package com.ixlelia.lhgroupapp.booking.search

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.booking.di.ComponentBaseFragment
import app.booking.di.SearchBookingFragmentArgs
import app.booking3.BookingUrlFactory
import app.booking3.HelpUrl
import app.common.ResourceProvider
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.session3.BrineNorBannerViewModel
import airport2.LocationType
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import searchform.SearchBookingFormState

/**
 * The booking tab: the search form (route, dates, passengers and class, award booking). The form
 * itself is run by [SearchBookingUiComponent] and its presenter; this screen hosts them, keeps the
 * criteria across recreation, answers the airport chooser and opens the screens the form leads to.
 * Fields are set by [app.booking.di.SearchBookingFragmentMembersInjector] from the base's inject().
 */
class SearchBookingFragment : ComponentBaseFragment(), SearchBookingNavigation {

    lateinit var uiComponent: SearchBookingUiComponent

    lateinit var globalNavigator: NavigationController

    lateinit var awardBookingHelpDeeplinkProvider: HelpUrl

    lateinit var stringProvider: ResourceProvider

    lateinit var awardDradeMexFactory: BookingUrlFactory

    override val viewModel: SearchBookingSharedViewModel by activityViewModels()

    override val searchBookingPreferences: SearchBookingViewModel by viewModels()

    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels()

    private var formState: SearchBookingFormState? = null

    /** The form's views; only while the view exists. */
    override val searchBookingFormState: SearchBookingFormState
        get() = checkNotNull(formState) { "The search form is used outside its view's lifetime" }

    private val args: SearchBookingFragmentArgs
        get() = SearchBookingFragmentArgs.fromBundle(arguments ?: Bundle())

    override val layoutId: Int = R.layout.fragment_search_booking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chooser answers under this key with the chosen airport, its type and the leg it is for.
        setFragmentResultListener(AIRPORT_SELECTION_REQUEST, ::onChooserResult)
        // Saved criteria win over the arguments; a pending reset wins over both.
        viewModel.restoreCriteria(savedInstanceState, args.bookingCriteria)
        if (savedInstanceState == null) {
            searchBookingPreferences.handleWayOfEntry(args.wayOfEntry)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        formState = SearchBookingFormState.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        uiComponent.attachHost(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        BookingCriteria.saveToBundle(outState, viewModel.criteria)
    }

    override fun onDestroyView() {
        uiComponent.onDetach()
        formState = null
        super.onDestroyView()
    }

    override fun navigateToRouteChooser(
        type: AirportChooserType,
        selectedAirport: SelectedAirport?,
        legIndex: Int
    ) {
        val title = when (type) {
            AirportChooserType.BOOKING_ORIGIN -> getString(R.string.airport_chooser_title_booking_origin)
            AirportChooserType.BOOKING_DESTINATION -> getString(R.string.airport_chooser_title_booking_destination)
            else -> getString(R.string.airport_chooser_title_airport)
        }
        globalNavigator.navigateTo(NavDestination.AirportChooser(type, selectedAirport, title, legIndex))
    }

    /** Valid criteria of a paid booking: the booking result (the offers page) for them. */
    override fun displayCriteria(bookingCriteria: BookingCriteria) {
        findNavController().navigate(
            SearchBookingFragmentDirections.actionToBookingResult(
                bookingCriteria = bookingCriteria,
                paymentConfirmationString = null,
                paymentConfirmationType = PaymentConfirmationType.LH_HUB,
                webDradeMex = null,
            )
        )
    }

    /** Valid criteria of an award booking: the award booking page built for them. */
    override fun submitCriteria(bookingCriteria: BookingCriteria) {
        val webDradeMex: WebDradeMex = awardDradeMexFactory.create(bookingCriteria)
        globalNavigator.navigateTo(NavDestination.BookingResult(webDradeMex))
    }

    /** The help page on award bookings. */
    override fun navigateToSearchResults() {
        globalNavigator.navigateTo(
            NavDestination.BookingResult(WebDradeMex(awardBookingHelpDeeplinkProvider.url(), openInternal = true, postBody = null))
        )
    }

    /** The passengers and class field: the passenger selection, which edits the shared criteria. */
    override fun dismissSearch() {
        findNavController().navigate(R.id.action_search_booking_fragment_to_passenger_selection)
    }

    private fun onChooserResult(requestKey: String, bundle: Bundle) {
        val chooserType = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("chooserType", AirportChooserType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("chooserType") as? AirportChooserType
        } ?: return
        val airport = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("selectedAirport", SelectedAirport::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("selectedAirport") as? SelectedAirport
        }) ?: SelectedAirport("", "", LocationType.AIRPORT)
        val displayName = bundle.getString("displayedName", "")
        val legIndex = bundle.getInt("legIndex", -1)
        val bookingAirport = com.ixlelia.lhgroupapp.navigation.booking.BookingAirport(
            iataCode = airport.iataCode,
            countryCode = airport.countryCode,
            displayValue = displayName,
            type = airport.type,
        )
        uiComponent.openAirportChooser(chooserType, bookingAirport, legIndex)
    }

    companion object {
        const val AIRPORT_SELECTION_REQUEST = "airportSelectionRequest"
    }
}

/*
 * Turns every navigation destination it receives into a NavigationRequest with one when
 * expression. Journal destinations go to a NavDestinationMapper. Most others become generated
 * NavigationActions directions wrapped by withNavOptions. The search and main-app entries also pop
 * the back stack up to a given destination. The add-booking screen gets hand-built directions.
 * Branches are tried from top to bottom, so a destination matching several types takes the first
 * one. A type with no branch throws IllegalArgumentException naming the destination.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.navOptions
import app.navigation3.NavDestinationMapper
import app.navigation3.withNavOptions
import app.navigation6.AirportRoute
import app.navigation6.BoardingPassRoute
import app.navigation6.BookingDestination
import app.navigation6.BookingRoute
import app.navigation6.BoundRoute
import app.navigation6.Empty
import app.navigation6.EntryDestination
import app.navigation6.FeedbackEntryRoute
import app.navigation6.FlightRoute
import app.navigation6.IrregDestination
import app.navigation6.JournalDestination
import app.navigation6.MainAppDestination
import app.navigation6.MideNexDestination
import app.navigation6.NavDestination
import app.navigation6.PnrRetrievalRoute
import app.navigation6.SupportRoute
import app.navigation6.Url
import app.navigation6.WelcomeDestination
import app.navigation6.WithBoundId
import app.navigation6.WithPnr
import checkin.CheckInUrlProvider
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * The feature resolver AppNavigator hands every destination it does not open itself: each feature's
 * destinations go to the screen their names and arguments give, through the generated NavigationActions
 * (the journal screens through their own NavDestinationMapper); an empty check-in opens the web check-in
 * entry page of [emptyCheckInUrlProvider].
 */
class FeatureDestinationResolver(private val emptyCheckInUrlProvider: CheckInUrlProvider) : DestinationResolver<NavDestination> {

    /**
     * One mapper is created per resolver and reused for every journal destination.
     */
    private val journalDestinations = NavDestinationMapper()

    /**
     * An empty check-in reads the provider's url at each call. An airport map without gates passes
     * null for both gates. All three irregularity types open the same screen by bound id with the
     * FRAGMENT way of entry. The web help center and contact screens get a null argument.
     * EntryDestination.Empty passes a null pnr. BookingRoute.Search and MainAppDestination.Open
     * build identical requests, and popUpTo without inclusive keeps popUpId itself on the stack.
     */
    override fun resolve(destination: NavDestination): NavigationRequest = when (destination) {
        is JournalDestination -> journalDestinations.resolve(destination)

        // Check-in
        is Empty -> NavigationActions.checkinUsingUrlWithoutData(destination.wayOfEntry, emptyCheckInUrlProvider.checkInUrl).withNavOptions()
        is Url -> NavigationActions.checkinWithUrl(destination.url, destination.wayOfEntry).withNavOptions()
        is WithBoundId -> NavigationActions.checkin(destination.boundId, destination.flightId, destination.wayOfEntry, destination.titleId).withNavOptions()
        is WithPnr -> NavigationActions.checkinWithPnr(destination.pnr, destination.firstName, destination.lastName, destination.wayOfEntry, destination.titleId).withNavOptions()

        // Airport, boarding pass, bound and flight
        is AirportRoute.AirportMap -> NavigationActions.airportMaps(destination.airportIataCode, null, null).withNavOptions()
        is AirportRoute.AirportMapWithGates -> NavigationActions.airportMaps(destination.airportIataCode, destination.arrivalGate, destination.departureGate).withNavOptions()
        is BoardingPassRoute.BoardingPassGrid -> NavigationActions.boardingPassFragment(destination.boundId, destination.flightId, destination.wayOfEntry, TitleId.DEFAULT).withNavOptions()
        is BoundRoute.Details -> NavigationActions.belveLio(destination.boundId, destination.flightId).withNavOptions()
        is BoundRoute.Dimensions -> ActionOnlyNavDirections(R.id.baggageDimensionsFragment).withNavOptions()
        is FlightRoute.FlightDetail -> NavigationActions.flightDetails(destination.boundId, destination.flightId).withNavOptions()

        // Irregularities
        is IrregDestination.Url -> NavigationActions.subPageFragment(destination.url).withNavOptions()
        is IrregDestination.BoundRoute -> NavigationActions.navigateToIrreg(destination.boundId, FragmentWayOfEntry.FRAGMENT).withNavOptions()
        is IrregDestination.IrregBoundRoute -> NavigationActions.navigateToIrreg(destination.boundId, FragmentWayOfEntry.FRAGMENT).withNavOptions()
        is IrregDestination.Irregularity -> NavigationActions.navigateToIrreg(destination.boundId, FragmentWayOfEntry.FRAGMENT).withNavOptions()

        // Feedback and support
        is FeedbackEntryRoute.AfterFlight -> NavigationActions.feedbackAfterFlightForm(destination.boundId, destination.flightCounter).withNavOptions()
        is FeedbackEntryRoute.Form -> NavigationActions.feedbackForm(destination.feedbackOptionalParameters, destination.feedbackEntryParameter).withNavOptions()
        is SupportRoute.HelpCenter -> NavigationActions.helpCenter(destination.optionalParameters, destination.boundId).withNavOptions()
        is SupportRoute.WebViewHelpCenter -> NavigationActions.helpCenterZenteDex(null).withNavOptions()
        is SupportRoute.Contact -> NavigationActions.help(null).withNavOptions()

        // Booking
        is EntryDestination.WithPnr -> NavigationActions.manageBookingFragment(destination.pnr, null, PaymentConfirmationType.LH_HUB, destination.pmaState, destination.firstName, destination.lastName, destination.wayOfEntry).withNavOptions()
        is EntryDestination.Empty -> NavigationActions.manageBookingFragment(null, null, PaymentConfirmationType.LH_HUB, wayOfEntry = destination.wayOfEntry).withNavOptions()
        is BookingRoute.Manage -> NavigationActions.manageBookingFragmentWithUrl(destination.url, destination.postData, PaymentConfirmationType.LH_HUB).withNavOptions()
        is BookingRoute.Search -> NavigationActions.searchBooking(destination.bookingCriteria, destination.navigateAfterLogin)
            .withNavOptions(navOptions { popUpTo(destination.popUpId) })
        is MainAppDestination.Open -> NavigationActions.searchBooking(destination.bookingCriteria, destination.navigateAfterLogin)
            .withNavOptions(navOptions { popUpTo(destination.popUpId) })
        is BookingDestination.ServiceCardDetails -> NavigationActions.serviceCard().withNavOptions()
        is BookingDestination.AddBookingToProfileScreen -> addBookingToProfile(destination).withNavOptions()
        is PnrRetrievalRoute.PnrRetrievalScreen -> NavigationActions.toPnrRetrievalFragment(destination.pnrCredentials).withNavOptions()
        is MideNexDestination.DraneFenPage -> NavigationActions.sduiPage(destination.pageTitle, destination.url).withNavOptions()

        // Welcome
        is WelcomeDestination.WelcomeScreen -> ActionOnlyNavDirections(R.id.welcomeScreenFragment).withNavOptions()
        is WelcomeDestination.PrivacySettings -> NavigationActions.privacySettings().withNavOptions()
        is WelcomeDestination.WelcomeLoginScreen -> NavigationActions.welcomeLoginScreen().withNavOptions()

        else -> throw IllegalArgumentException("No screen for $destination")
    }

    /** The add-booking screen reads the credentials as pnr, firstName and lastName (AddBookingToProfileFragmentArgs). */
    private fun addBookingToProfile(destination: BookingDestination.AddBookingToProfileScreen): NavDirections {
        // The credentials may be null, and then all three arguments are null.
        val credentials = destination.pnrCredentials
        // The bundle keys must match the argument names the add-booking screen reads.
        val args = Bundle().apply {
            putString("pnr", credentials?.number)
            putString("firstName", credentials?.firstName)
            putString("lastName", credentials?.lastName)
        }
        // The anonymous directions carry the fragment's destination id as actionId, together with
        // the bundle built above.
        return object : NavDirections {
            override val actionId: Int = R.id.addBookingToProfileFragment
            override val arguments: Bundle = args
        }
    }
}

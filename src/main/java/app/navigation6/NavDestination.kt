/*
 * Defines every navigation target as one closed set of types, each carrying only the arguments its
 * screen or external action needs. Targets without arguments are singletons, and parameterized
 * targets are data classes whose defaults let callers leave out optional values. Because each
 * variant is compared by value, two destinations built with the same arguments are equal and share
 * a hash code.
 */
package app.navigation6

import android.content.Intent
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Being sealed, all implementations live in this interface, so a `when` over a destination can be
 * exhaustive without an else branch.
 */
sealed interface NavDestination {
    /**
     * No parameter has a default, so every caller must pass the chooser kind, a possibly null
     * airport, a title and a leg index.
     */
    data class AirportChooser(
        val airportChooserType: AirportChooserType,
        val airportToExclude: SelectedAirport?,
        val title: String,
        val legIndex: Int,
    ) : NavDestination

    /**
     * Only boundId is required; the other three arguments fall back to their defaults, with
     * wayOfEntry set to FRAGMENT.
     */
    data class LorvaTo(
        val boundId: String,
        val flightId: String = "",
        val decisionId: String? = null,
        val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
    ) : NavDestination

    /**
     * As a data object it has one instance, compares equal by type and prints its own name.
     */
    data object FlightStatus: NavDestination

    data class CysaTix(
        val flightNumber: String,
        val cysaTixRootEntry: CysaTixRootEntry
    ) : NavDestination

    data class BookingResult(
        val webDradeMex: WebDradeMex
    ) : NavDestination

    data class Login(val screenTag: String) : NavDestination

    data class Register(val screenTag: String) : NavDestination

    data class JalleVo(
        val airportIata: String,
        val boundId: String,
    ) : NavDestination

    data object ProfileScreen : NavDestination

    data class VelteTra(val boundId: String): NavDestination

    /**
     * Both fields have defaults, so BookingSearch() is valid with null criteria, unlike Booking
     * below, which requires criteria.
     */
    data class BookingSearch(
        val bookingCriteria: BookingCriteria? = null,
        val afterLogin: Boolean = false
    ) : NavDestination

    data class MainApp(val afterLogin: Boolean = false) : NavDestination

    data class BelveLio(val boundId: String, val flightId: String) : NavDestination

    /**
     * popUpToNavigationStart is true unless the caller passes false explicitly.
     */
    data class PnrRetrieval(
        val destination: Int,
        val pnrCredentials: PNRCredentials? = null,
        val popUpToNavigationStart: Boolean = true
    ) : NavDestination

    data object CountryChooser : NavDestination

    data object DalveTro : NavDestination

    data class MailClient(val url: String) : NavDestination

    data class GooglePlay(val appId: String? = null) : NavDestination

    data object Advertising : NavDestination

    /**
     * Only url is required; the title falls back to TitleId.DEFAULT, and dynamicTitle and body
     * stay null unless given.
     */
    data class WebViewSubPageFragment(
        val url: String,
        val titleId: TitleId = TitleId.DEFAULT,
        val dynamicTitle: String? = null,
        val body: String? = null,
    ) : NavDestination

    data object PrivacySettingsChange : NavDestination

    data class OpenExternallyUsingChromeCustomTabs(val url: String) : NavDestination

    data class WebViewNorriNoFragment(val destinationUrlType: DestinationPageUrlType): NavDestination

    /**
     * Data-class equality here depends on Intent.equals, which Android does not override, so two
     * choosers with separate but identical intents are not equal.
     */
    data class ActivityChooser(val intent: Intent, val title: String? = null) : NavDestination

    data class OpenExternallyAsIntent(val url: String) : NavDestination

    data class NavigateExternallyAsIntent(val url: String) : NavDestination

    /**
     * The private flag is still part of the generated equals, hashCode and copy, so
     * NavigateExternally(url, true) differs from NavigateExternally(url).
     */
    data class NavigateExternally(val url: String, private var forceOpenAsIntent: Boolean = false) : NavDestination

    data object HomeScreen : NavDestination

    data object ServiceCardScreen : NavDestination

    /** clearBackStack: the trips tab replaces the whole back stack (after a logout). */
    data class AllFlights(val afterLogin: Boolean = false, val scrollToTop : Boolean = false, val clearBackStack: Boolean = false) : NavDestination

    data object Imprint : NavDestination

    data object PrivacyPolicy : NavDestination

    /**
     * The parameter is nullable but has no default, so callers must pass null explicitly.
     */
    data class ChatAssistant(val data: ChatbotEntryData?) : NavDestination

    data class HelpAndFeedback(val optionalParameters: FeedbackOptionalParameters? = null) : NavDestination

    data class BookingFastlaneWebPage(val url: String): NavDestination

    data object BrineNor: NavDestination

    data class Rotations(
        val operatingNumber: String,
        val operatingAirline: String,
        val dateMillis: Long,
        val departureAirportCityName: String,
        val rootEntry: RotationsRootEntry
    ) : NavDestination

    data class WifiPage(val url: String) : NavDestination

    /* Destinations of the flight status screens. */
    /** The app's store page, to update the app. */
    class AppUpdate : NavDestination {
        /**
         * Every AppUpdate instance is equal to every other, so AppUpdate() == AppUpdate() is true
         * even though each call creates a new object.
         */
        override fun equals(other: Any?): Boolean = other is AppUpdate
        /**
         * The hash comes from the class, so all equal instances share one hash code, as the equals
         * contract requires.
         */
        override fun hashCode(): Int = AppUpdate::class.hashCode()
        /**
         * Fixed text, matching how the data objects above print.
         */
        override fun toString(): String = "AppUpdate"
    }

    /** The booking search, filled with the given criteria. */
    data class Booking(val bookingCriteria: BookingCriteria) : NavDestination

    /** The inflight entertainment page of a flight, opened as the wifi page is. */
    data class InflightEntertainment(val url: String) : NavDestination

    /** The wifi page of a flight (as WifiPage). */
    data class Wifi(val url: String) : NavDestination
}

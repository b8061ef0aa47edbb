/*
 * Turns typed navigation requests into Jetpack Navigation calls, external intents or Custom Tabs
 * for a single activity host. Most public and private helpers end in navigateWith, which runs a
 * generated NavDirections action on a NavController. navigateTo maps each NavDestination case to
 * one of these helpers, and hands any other case to the feature resolver, which returns either
 * directions or deep-link parameters. URL destinations are routed by scheme and domain: payment
 * URLs and non-http URIs leave the app, other http URLs open in a Custom Tab, and URLs on the
 * configured domain open in an in-app web page. Every NavController access goes through the
 * activity, so the host must be a FragmentActivity containing nav_host_fragment.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidext.isHttpUrl
import androidext.matchesDomain
import app.booking.flow.IntegerResources
import app.common.CustomTabsIntentFactory
import app.common.IntentFactory
import app.flightstatus.FlightPhase
import app.fragment.BaseFragment
import app.logging2.ErrorReporter
import app.logging2.Logger2
import app.navigation4.PaymentUrlMatcher
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.staticpages.BasePageConfig
import app.ui.extension.openUri
import app.ui.extension.openUrl
import app.ui.extension.startChooser
import app.util.exhaustive
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.ResourceIds
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import dalvetro.DalveTroModule
import deeplink2.DeeplinkUriBuilder
import mainapp.MainAppIdInteractor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import brinenor.BrineNorDialog

/**
 * [AppNavigator] allows you to navigate in your app through typed methods.
 */
class AppNavigator(
    private val webviewConfig: BasePageConfig,
    private val activity: Context,
    private val applicationId: String,
    private val getMainAppIdInteractor: MainAppIdInteractor,
    private val customTabsIntentFactory: CustomTabsIntentFactory,
    private val paymentUrlMatcher: PaymentUrlMatcher,
    private val featureNavigationDestinationResolver: DestinationResolver<NavDestination>,
    private val navDeepLinkRequestFactory: DeeplinkUriBuilder
) : NavigationController {

    /**
     * Alias kept so the intent helpers read as plain context calls; it is the same object the
     * navigator casts to FragmentActivity.
     */
    private val context: Context get() = activity

    /**
     * Resolved again on every access rather than cached. The cast throws if the host is not a
     * FragmentActivity, and the lookup fails when nav_host_fragment has no NavController yet, so
     * this must not be read before the activity's layout is set.
     */
    private val navController: NavController get() = (activity as FragmentActivity).findNavController(R.id.nav_host_fragment)

    private fun navigateToLoginScreen() {
        navigateWith(NavigationActions.loginScreen())
    }


    private fun navigateToDestinationPage(destinationPageUrlType: DestinationPageUrlType) {
        navigateWith(NavigationActions.norriNo(destinationPageUrlType))
    }

    private fun navigateToCysaTix(flightNumber: String, rootEntry: CysaTixRootEntry) {
        navigateWith(NavigationActions.cysaTix(flightNumber, rootEntry))
    }

    private fun navigateToStartPage() {
        navigateWith(NavigationActions.startPage())
    }

    private fun openAppStore(appId: String) {
        // toHttpUrlOrNull yields null for a URL that OkHttp cannot parse as http or https, and the
        // null-safe chain then opens nothing and reports nothing.
        val httpUrl = webviewConfig.googlePlayDetailsUrl.toHttpUrlOrNull()
        // setQueryParameter replaces any existing id value instead of appending, so a configured
        // URL already carrying id=x ends up with only id=appId.
        val url = httpUrl?.newBuilder()?.setQueryParameter("id", appId)?.build()?.toUri()?.toString()
        url?.let {
            try {
                val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(goToMarket)
            } catch (exception: Exception) {
                // Failures to start the store activity, such as no app handling the view intent,
                // are reported instead of crashing the caller.
                ErrorReporter.report(exception)
            }
        }
    }

    private fun navigateToFeedback(optionalParameters: FeedbackOptionalParameters?) {
        navigateWith(NavigationActions.help(optionalParameters))
    }

    private fun navigateToHomeTab() {
        navigateWith(NavigationActions.homeTab())
    }

    private fun navigateToTrips() {
        navigateWith(NavigationActions.trips())
    }

    fun navigateToBound(boundId: String) {
        navigateWith(NavigationActions.velteTra(boundId))
    }

    fun navigateToScreen(screenTag: String) {
        navigateWith(NavigationActions.screen(screenTag))
    }

    fun navigateToTag(tag: String) {
        // Order matters: the more-menu step first pops back to the main app destination, so the
        // tagged screen is pushed on top of it rather than on whatever was showing.
        navigateToMyBookings()
        navigateToScreen(tag)
    }

    fun openDeepLink(uri: String) {
        val parsedUri = Uri.parse(uri)
        val intent = IntentFactory.createIntent(parsedUri)
        context.startChooser(intent)
    }

    fun navigateToPaymentConfirmation(paymentConfirmationString: String, paymentConfirmationType: PaymentConfirmationType) {
        // Popping the payment confirmation destination inclusively makes the new confirmation
        // replace the current one instead of stacking a second copy.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(IntegerResources.paymentConfirmationDestinationId, true)
            .build()

        navigateWith(
            NavigationActions.paymentConfirmation(bookingCriteria = null, paymentConfirmationString, paymentConfirmationType),
            navOptions = navOptions
        )
    }

    fun navigateToMyBookings(navigateAfterLogin: Boolean = false) {
        navigateWith(
            NavigationActions.moreMenu(navigateAfterLogin),
            navOptions = navOptions { popUpTo(getMainAppIdInteractor.mainAppId) }
        )
    }

    fun navigateToNotifications() {
        navigateWith(NavigationActions.notifications())
    }

    fun navigateToPaymentOrHub(paymentConfirmationString: String, paymentConfirmationType: PaymentConfirmationType) {
        // Two paths: already on the confirmation screen, it is replaced in place; from anywhere
        // else, the booking search is shown first and the confirmation goes on top.
        if (isCurrentDestination(IntegerResources.paymentConfirmationDestinationId)) {
            navigateToPaymentConfirmation(paymentConfirmationString, paymentConfirmationType)
        } else {
            showPaymentConfirmationDialog(paymentConfirmationString, paymentConfirmationType)
        }
    }

    fun navigateToPnrRetrieval(
        navOptions: NavOptions? = null,
        pnrCredentials: PNRCredentials? = null,
        destination: Int = ResourceIds.mainGraph,
        popUpToNavigationStart: Boolean = true
    ) {
        navigateWith(
            if (popUpToNavigationStart) {
                NavigationActions.pnrRetrievalFragment(pnrCredentials, destination)
            } else {
                NavigationActions.toPnrRetrievalFragment(pnrCredentials, destination)
            },
            navOptions = navOptions
        )
    }

    fun showPrivacyStatement() {
        openUrlPage(webviewConfig.loyaltyConfig.privacyStatementUrl, TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT)
    }

    fun showPrivacyUpdate() {
        navigateWith(NavigationActions.privacySettings(PrivacySettingsShowReason.VERSION_UPDATE))
    }

    private fun navigateToTicketsOverview() {
        navigateWith(NavigationActions.ticketsOverview())
    }

    private fun navigateToBookingOverview() {
        navigateWith(
            NavigationActions.bookingOverview(),
            navOptions = navOptions { popUpTo(getMainAppIdInteractor.mainAppId) }
        )
    }

    private fun navigateToScreenTag(screenTag: String) {
        navigateWith(NavigationActions.oneIdLoginFragment(screenTag, true))
    }

    fun navigateToRotation(
        operatingNumber: String,
        operatingAirline: String,
        dateMillis: Long,
        departureAirportCityName: String,
        rootEntry: RotationsRootEntry
    ) {
        navigateWith(NavigationActions.rotations(operatingAirline, operatingNumber, dateMillis, departureAirportCityName, rootEntry))
    }

    /**
     * Returns NavController's result, which is false when nothing was popped, for example when
     * destinationId is not on the back stack.
     */
    override fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean =
        navController.popBackStack(destinationId, inclusive)

    fun navigateToBookingCriteria(bookingCriteria: BookingCriteria? = null, navigateAfterLogin: Boolean = false) {
        navigateWith(
            NavigationActions.searchBooking(bookingCriteria, navigateAfterLogin),
            navOptions = navOptions { popUpTo(getMainAppIdInteractor.mainAppId) }
        )
    }

    override fun navigateTo(to: NavDestination) {
        // Each branch yields Unit, and .exhaustive makes the when an expression, so every
        // NavDestination subtype needs a branch here or the else fallback. Several cases share a
        // handler: MainApp and HomeScreen both open the home tab, and WifiPage, Wifi and
        // InflightEntertainment all go through handleDeepLink.
        when (to) {
            is NavDestination.MainApp -> navigateToHomeTab()
            is NavDestination.FlightStatus -> navigateToStartPage()
            is NavDestination.PrivacySettingsChange -> navigateToTicketsOverview()
            is NavDestination.Imprint -> navigateToTrips()
            is NavDestination.DalveTro -> navigateToProfile()
            is NavDestination.Advertising -> navigateToLoginScreen()
            is NavDestination.AirportChooser -> navigateToAirportChooser(
                airportChooserType = to.airportChooserType,
                airportToExclude = to.airportToExclude,
                title = to.title,
                legIndex = to.legIndex
            )
            is NavDestination.JalleVo -> navigateToAirport(
                airportIata = to.airportIata,
                boundId = to.boundId
            )
            is NavDestination.Rotations -> navigateToRotation(
                operatingNumber = to.operatingNumber,
                operatingAirline = to.operatingAirline,
                dateMillis = to.dateMillis,
                departureAirportCityName = to.departureAirportCityName,
                rootEntry = to.rootEntry
            )
            is NavDestination.Login -> navigateToScreen(to.screenTag)
            is NavDestination.Register -> navigateToScreenTag(to.screenTag)
            is NavDestination.AllFlights -> navigateToLogin(to.afterLogin, to.scrollToTop, to.clearBackStack)
            is NavDestination.BelveLio -> navigateToFlight(to.boundId, to.flightId)
            is NavDestination.LorvaTo -> navigateToFlightDetail(
                boundId = to.boundId,
                wayOfEntry = to.wayOfEntry,
                flightId = to.flightId,
                decisionId = to.decisionId.orEmpty()
            )
            is NavDestination.BookingFastlaneWebPage -> openUrl(to.url)
            is NavDestination.NavigateExternally -> navigateToUri(to.url)
            is NavDestination.NavigateExternallyAsIntent -> openUri(to.url)
            is NavDestination.MailClient -> openDeepLink(
                uri = to.url
            )
            is NavDestination.HelpAndFeedback -> navigateToFeedback(to.optionalParameters)
            is NavDestination.GooglePlay -> openAppStore(to.appId ?: applicationId)
            is NavDestination.BrineNor -> showDialog()
            is NavDestination.BookingSearch -> navigateToBookingCriteria(to.bookingCriteria, to.afterLogin)
            is NavDestination.PrivacyPolicy -> showPrivacyStatement()
            is NavDestination.WebViewSubPageFragment -> openUrlPage(
                url = to.url,
                titleId = to.titleId,
                title = to.dynamicTitle,
                body = to.body
            )

            is NavDestination.ActivityChooser -> startActivityWithTitle(to.intent, to.title)
            is NavDestination.PnrRetrieval -> navigateToPnrRetrieval(
                navOptions = null,
                pnrCredentials = to.pnrCredentials,
                destination = to.destination,
                popUpToNavigationStart = to.popUpToNavigationStart
            )
            is NavDestination.ChatAssistant -> navigateToChatbot(to.data)
            is NavDestination.CountryChooser -> navigateToSupport()
            is NavDestination.ProfileScreen -> navigateToBookingOverview()

            is NavDestination.HomeScreen -> navigateToHomeTab()
            is NavDestination.ServiceCardScreen -> navigateToServiceCard()
            is NavDestination.VelteTra -> navigateToBound(to.boundId)

            is NavDestination.WifiPage -> handleDeepLink(to.url)
            is NavDestination.OpenExternallyAsIntent -> openInBrowser(to.url)
            is NavDestination.OpenExternallyUsingChromeCustomTabs -> openCustomTabUrl(to.url)
            is NavDestination.CysaTix -> navigateToCysaTix(to.flightNumber, to.cysaTixRootEntry)
            is NavDestination.WebViewNorriNoFragment -> navigateToDestinationPage(to.destinationUrlType)
            is NavDestination.BookingResult -> navigateToWebBooking(to.webDradeMex)
            is NavDestination.AppUpdate -> openAppStore(applicationId)
            is NavDestination.Booking -> navigateToBookingCriteria(to.bookingCriteria)
            is NavDestination.InflightEntertainment -> handleDeepLink(to.url)
            is NavDestination.Wifi -> handleDeepLink(to.url)
            // Remaining destinations are resolved by the feature modules
            else -> when (val request = featureNavigationDestinationResolver.resolve(to)) {
                is NavigationRequest.Directions -> navController.navigate(request.navDirections, request.navOptions)
                is NavigationRequest.DeeplinkRequestParams -> navController.navigate(navDeepLinkRequestFactory.buildUri(request))
            }
        }.exhaustive
    }

    /**
     * The return value is navigateUp's result, and the call performs the up navigation as a side
     * effect. It is false when the current destination has nothing to go up to.
     */
    override fun canNavigateBack(): Boolean =
        navController.navigateUp()

    fun showPaymentConfirmationDialog(paymentConfirmationString: String, paymentConfirmationType: PaymentConfirmationType) {
        // Pushes the booking search over the main app destination first, so leaving the
        // confirmation returns to the search and not to the screen that started payment.
        navigateToBookingCriteria()
        navigateWith(NavigationActions.paymentConfirmation(null, paymentConfirmationString, paymentConfirmationType))
    }

    fun navigateToAirport(airportIata: String, boundId: String) {
        navigateWith(NavigationActions.jalleVo(airportIata, boundId))
    }

    fun openUrlPage(
        url: String,
        titleId: TitleId = TitleId.DEFAULT,
        title: String? = null,
        body: String? = null
    ) {
        navigateWith(NavigationActions.subPageFragment(url, titleId, title, body))
    }

    fun navigateToFlightDetail(
        boundId: String,
        wayOfEntry: FragmentWayOfEntry,
        flightId: String,
        decisionId: String
    ) {
        // The third action argument is always passed as -1 here, and the decision id goes through
        // unchanged.
        navigateWith(NavigationActions.lorvaTo(boundId, flightId, -1, wayOfEntry, decisionId))
    }

    fun navigateToBoundAndFlight(
        boundAndFlightIds: Pair<String, String>,
        flightPhase: FlightPhase?,
        fragmentWayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
        navOptions: NavOptions? = androidx.navigation.navOptions { popUpTo(ResourceIds.mainGraph) }
    ) {
        navigateWith(
            NavigationActions.boundAndFlight(
                boundAndFlightIds.first,
                boundAndFlightIds.second,
                flightPhase?.code ?: -1,
                fragmentWayOfEntry
            ), navOptions = navOptions
        )
    }

    fun navigateToUri(uri: String) {
        val parsedUri = Uri.parse(uri)
        // The payment check comes before the scheme check, so a payment URL leaves the app through
        // openUri even when it is http. For example, a non-payment https link opens in a Custom
        // Tab, while a mailto link goes to openUri.
        if (paymentUrlMatcher.matches(uri)) {
            context.openUri(parsedUri)
        } else {
            if (parsedUri.isHttpUrl())
                openCustomTab(parsedUri)
            else {
                context.openUri(parsedUri)
            }
        }
    }

    fun navigateToAccount() {
        // The action comes from the DalveTro module singleton, not from NavigationActions, so that
        // module must be set up before this is called.
        navigateWith(DalveTroModule.instance.navigationAction())
    }

    fun openUrl(url: String) {
        context.openUrl(url)
    }

    fun navigateToWebBooking(webDradeMex: WebDradeMex) {
        navigateWith(NavigationActions.bookingResultFragment(bookingCriteria = null, paymentConfirmationString = null, PaymentConfirmationType.LH_HUB, webDradeMex))
    }

    fun openCodeOfConduct() {
        openUrlPage(webviewConfig.loyaltyConfig.codeOfConductUrl, TitleId.CODE_OF_CONDUCT)
    }

    fun navigateToUrlPage(url: String) {
        navigateWith(NavigationActions.midavia(url))
    }

    private fun openCustomTab(url: Uri) {
        val builder = CustomTabsIntent.Builder()
        // The factory receives the bare builder and returns the configured intent, and the launch
        // uses the activity as context.
        customTabsIntentFactory.create(builder).launchUrl(context, url)
    }


    private fun navigateToAirportChooser(
        airportChooserType: AirportChooserType,
        airportToExclude: SelectedAirport?,
        title: String,
        legIndex: Int
    ) {
        navigateWith(NavigationActions.globalAirportChooser(airportChooserType, airportToExclude, title, legIndex))
    }

    private fun openCustomTabUrl(url: String) {
        val uri = Uri.parse(url)
        openCustomTab(uri)
    }

    private fun navigateToLogin(navigateAfterLogin: Boolean, scrollToTop: Boolean, clearBackStack: Boolean = false) {
        // clearBackStack: everything above the root graph is dropped first.
        val navOptions = if (clearBackStack) navOptions { popUpTo(navController.graph.id) } else null
        navigateWith(NavigationActions.navigateToAllFlightsPage(navigateAfterLogin, scrollToTop), navOptions = navOptions)
    }

    private fun startActivityWithTitle(intent: Intent, title: String?) {
        // Unlike startActivityWithTitle callers, openDeepLink passes no title, so here the chooser
        // title comes from the destination and may be null.
        context.startChooser(intent, title)
    }

    private fun navigateToFlight(boundId: String, flightId: String) {
        navigateWith(NavigationActions.flight(boundId, flightId))
    }

    private fun navigateToChatbot(entryData: ChatbotEntryData?) {
        navigateWith(NavigationActions.chatBot(entryData))
    }

    private fun navigateToSupport() {
        navigateWith(NavigationActions.support())
    }

    private fun navigateToProfile() {
        navigateWith(NavigationActions.profile())
    }

    private fun navigateToServiceCard() {
        navigateWith(NavigationActions.serviceCard())
    }

    private fun showDialog() {
        val dialog = BrineNorDialog()
        // The dialog is attached to the activity's fragment manager, so it shares the host's
        // lifecycle rather than a fragment's.
        dialog.show((activity as FragmentActivity).supportFragmentManager)
    }

    private fun isCurrentDestination(id: Int): Boolean {
        // A null current destination, as before the graph is set, compares unequal and counts as
        // not current.
        return navController.currentDestination?.id == id
    }

    private fun navigateWith(navDirections: NavDirections, fragment: BaseFragment? = null, navOptions: NavOptions? = null) {
        // A fragment's own controller is used when one is given, otherwise the activity's host
        // controller. No call in this class passes a fragment, so the activity controller is
        // always the one used here.
        val navController = fragment?.findNavController() ?: this.navController
        Logger2.v("navigate - navController: $navController for fragment $fragment")
        // NavController throws when the action id is unknown from the current destination, and
        // that exception reaches the caller unhandled.
        navController.navigate(navDirections, navOptions)
    }

    private fun openUri(uri: String) {
        val parsedUri = Uri.parse(uri)
        // Unlike navigateToUri, this never checks for payment URLs or http schemes and always
        // hands the URI to openUri.
        context.openUri(parsedUri)
    }

    private fun handleDeepLink(url: String) {
        val uri = Uri.parse(url)
        // URLs on the configured domain stay in the app as a web sub-page with the default title.
        // Any other URL falls back to navigateToUri routing, so a foreign http link ends up in a
        // Custom Tab.
        if (uri.matchesDomain(webviewConfig.queryString)) {
            openUrlPage(url)
        } else {
            navigateToUri(url)
        }
    }

    private fun openInBrowser(url: String) {
        // Same call as openUrl, kept as the handler for the OpenExternallyAsIntent destination.
        context.openUrl(url)
    }

    /* Calls other callers make on the navigator. */
    /** The logout dialog. */
    fun navigateToLogout() {
        navigateWith(NavigationActions.logout())
    }

    /** The booking search, over the main app destination. */
    fun openBooking() {
        // Uses the defaults of no criteria and no after-login flag, so the search opens empty over
        // the main app destination.
        navigateToBookingCriteria()
    }

    /** Goes one screen back; false when nothing is above the start destination. */
    fun canGoBack(): Boolean = canNavigateBack()

    /** Back to the start destination of the current graph, leaving the flow shown above it. */
    fun popToStart(): Boolean = navController.popBackStack(navController.graph.startDestinationId, false)

    /**
     * Same result and side effect as canNavigateBack: the up navigation happens during the call.
     */
    fun goBack(): Boolean = canNavigateBack()

    /** Closes the screen: one screen back. */
    fun close(): Boolean = canNavigateBack()

    /** Leaves the whole flow: back to the start destination. */
    fun exitFlow(): Boolean = popToStart()
}

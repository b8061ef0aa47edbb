/*
 * Checks where service links lead, using a bare FragmentActivity whose FrameLayout host carries
 * the nav_host_fragment id and is bound to a NavHostController. That controller has
 * RecordingNavigator instances for its fragment and dialog destinations and the app's root graph.
 * The processor under test comes from the activity's Hilt component through ServiceLinkEntryPoint,
 * and open feeds it ACTION_VIEW intents. Tests read the controller's current destination, its back
 * stack and the entry's arguments. Two of them also open the resulting fragment with those
 * arguments to check what the page shows or loads.
 */
package app.servicelink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.flightstatus.FlightPhase
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.checkin.CheckInFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltmap.RecordingNavigator
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A link handed to the app in an intent goes through the activity component's service-link
 * processor (ServiceLinkIntentProcessor -> app.applink.ServiceLinkHandler -> ServiceLinkParser ->
 * the activity's AppNavigator) to the screen it names in the app's root graph; a malformed link is
 * refused as the parser refuses it: it is read as an unknown link and nothing is opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ServiceLinkRoutingTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    private lateinit var navController: NavHostController
    private lateinit var processor: ServiceLinkIntentProcessor

    /**
     * The server starts first because its baseUrl is part of the FLIGHT_PATH value, and that value
     * is set before app.start is called with this backend.
     */
    @Before
    fun startAppAndActivity() {
        backend = BackendServer.start()
        // checkInLinkOpensTheWebCheckInEntryPage expects exactly this URL, with its query removed,
        // as the page the web view loads.
        TestHost.set(listOf(AppConfigInitializer.FLIGHT_PATH to backend.baseUrl + "/checkin/web")) // the web check-in home
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The host needs this id and a controller set on it with setViewNavController, so a lookup
        // of the controller through the activity's nav_host_fragment view finds this one.
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.setContentView(host)
        navController = NavHostController(activity).apply {
            // Both navigators are registered before setGraph, because NavController needs a
            // navigator for each destination type the graph uses when the graph is set.
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, navController)

        // The cast only succeeds if the activity's generated component implements
        // ServiceLinkEntryPoint; the processor then has that activity's bindings, including its
        // navigator.
        processor = (ActivityComponentManager(activity).generatedComponent() as ServiceLinkEntryPoint)
            .serviceLinkIntentProcessor()
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    private fun open(link: String) {
        // One idle after handling runs navigation posted to the main thread before a test asserts.
        processor.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bookLinkOpensTheBookingTab() {
        // The controller starts at nav_home, the graph's start destination, so the change to
        // nav_booking comes from the link.
        assertEquals(R.id.nav_home, navController.currentDestination?.id)

        open("service://book")

        assertEquals(R.id.nav_booking, navController.currentDestination?.id)
    }

    @Test
    fun checkInShortcutWithoutItsBoundIsRefusedAndOpensNothing() {
        // Comparing back stack sizes shows that nothing was added, not only that the visible
        // destination is unchanged.
        val before = navController.currentBackStack.value.size

        open("service://shortcutCheckIn?flightId=F3")

        assertEquals(R.id.nav_home, navController.currentDestination?.id)
        assertEquals(before, navController.currentBackStack.value.size)
    }

    @Test
    fun codeOfConductLinkOpensItsPageUnderItsTitle() {
        open("service://codeofconduct")
        assertEquals(R.id.subPageFragment, navController.currentDestination?.id)

        // The page the link opened, with its arguments: its title is TitleResolver's for CODE_OF_CONDUCT.
        val page = TestHost.open(SubPageFragment().apply { arguments = navController.currentBackStackEntry?.arguments })
        shadowOf(Looper.getMainLooper()).idle()
        val texts = TestHost.texts(page.window.decorView)
        // Passing the collected texts as the message makes a failure show what the page actually
        // displayed.
        assertTrue(texts.toString(), "Code of conduct" in texts)
    }

    @Test
    fun checkInOpenLinkOpensItsStoredFlightInTheCheckInPhase() {
        // The stand-in's booking CKI135: LH1410 FRA-VIE, departing in three hours.
        TestHost.storeBooking(app, "CKI135", "Clara", "Wolf")
        // The stored bound provides the ids that the destination's arguments must match below.
        val bound = TestHost.storedBound(app, "CKI135")
        val flight = bound.flightBookings.first().flight

        // The flight key concatenates the flight number, departure IATA code, arrival IATA code
        // and date with no separators.
        open("service://checkInOpen?flightKey=${flight.flightNumber}${flight.departureAirport.iataCode}${flight.arrivalAirport.iataCode}${flight.date}")
        // Polls for lorvaToFragment instead of trusting the single idle in open.
        TestHost.idleUntil { navController.currentDestination?.id == R.id.lorvaToFragment }

        val args = navController.currentBackStackEntry!!.arguments!!
        // The arguments carry boundId and flightId as strings and the phase as an int code that
        // FlightPhase.fromCode maps back to CHECKIN.
        assertEquals(listOf(bound.id, flight.id, FlightPhase.CHECKIN),
            listOf(args.getString("boundId"), args.getString("flightId"), FlightPhase.fromCode(args.getInt("flightPhaseCode"))))
    }

    @Test
    fun checkInLinkOpensTheWebCheckInEntryPage() {
        open("service://checkin")
        assertEquals(R.id.checkInFragment, navController.currentDestination?.id)

        // The page the link opened loads the entry page of the web check-in home: APP mode, no booking.
        val page = CheckInFragment().apply { arguments = navController.currentBackStackEntry?.arguments }
        TestHost.open(page)
        // The web view is re-read on every call because the container may have no child yet;
        // getChildAt then returns null, which the nullable cast allows.
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val loaded = Uri.parse(shadowOf(webView()!!).lastLoadedUrl)
        // The URL with its query cleared must equal the configured FLIGHT_PATH, with MODE set to
        // APP and no pnr parameter.
        assertEquals(listOf(backend.baseUrl + "/checkin/web", "APP", null),
            listOf(loaded.buildUpon().clearQuery().build().toString(), loaded.getQueryParameter("MODE"), loaded.getQueryParameter("pnr")))
    }
}

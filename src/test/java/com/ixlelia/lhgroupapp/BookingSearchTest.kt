package com.ixlelia.lhgroupapp

import android.view.View
import android.webkit.WebView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import app.webview.booking.BookingResultFragmentArgs
import booking.search.TripType
import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import hiltmap.TestHost.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.joda.time.LocalDate
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The booking tab of the started app (MainActivity, its bottom tab) of a new user: a search without a route
 * marks the origin field; origin and destination taken from the airport chooser (the airports the
 * sync stored, run by the push token FCM hands the first start), one more adult from the passenger selection and the default dates make a valid
 * search, which goes on to the booking result page with those criteria; the page loads the
 * booking link the deeplink service gives for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BookingSearchTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        TestHost.onboarded(app)
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the chooser's list shows all the stand-in's airports
    fun searchFromTheBookingTabOpensTheBookingPageOfTheRoute() {
        // A new user (no booking, no login): FCM's token on the first start runs the sync that stores the airports.
        TestHost.pushToken(app)
        TestHost.idleUntil { backend.requests.any { it.path == "mds/v2/airports" } }
        val activity = TestHost.launch(app)
        settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.nav_booking).performClick(); settle()
        assertEquals(R.id.nav_booking, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.search_button).performClick(); settle()
        val from = activity.findViewById<TextInputLayout>(R.id.text_input_layout_booking_from)
        assertEquals("no origin: its hint turns to the error colour", app.getColor(design.R.color.hint_error),
            from.defaultHintTextColor!!.defaultColor)
        assertEquals(R.id.nav_booking, nav.currentDestination?.id)

        for ((field, airport) in listOf(R.id.first_edit_text to "Frankfurt", R.id.third_edit_text to "Zurich")) {
            activity.findViewById<View>(field).performClick(); settle()
            ScreenText.click(root, airport); settle()
            assertEquals(R.id.nav_booking, nav.currentDestination?.id)
        }
        val lines = ScreenText.lines(root)
        assertTrue(lines.toString(), lines.any { it.startsWith("first_edit_text:") && "Frankfurt" in it })
        assertTrue(lines.toString(), lines.any { it.startsWith("third_edit_text:") && "Zurich" in it })

        // Passengers: one adult more, confirmed on the passenger selection, back on the search.
        activity.findViewById<View>(R.id.text_view_booking_passengers_and_class).performClick(); settle()
        assertEquals(R.id.passengerSelectionFragment, nav.currentDestination?.id)
        activity.findViewById<View>(R.id.adult_plus_icon).performClick(); settle()
        ScreenText.click(root, app.getString(R.string.passenger_selection_confirm)); settle()
        assertEquals(R.id.nav_booking, nav.currentDestination?.id)

        // The submit hands the criteria to the booking result page: its destination and arguments.
        activity.findViewById<View>(R.id.search_button).performClick()
        assertEquals(R.id.bookingResultFragment, nav.currentDestination?.id)
        val criteria = BookingResultFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).bookingCriteria!!
        assertEquals(listOf("FRA", "ZRH"), listOf(criteria.singleRoute.origin.iataCode, criteria.singleRoute.destination.iataCode))
        assertEquals(TripType.RETURN, criteria.type)
        assertEquals(2, criteria.adults)
        assertEquals(LocalDate.now(), criteria.singleRoute.departureDate)

        // The page loads the booking link the deeplink service builds from those criteria.
        val page = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as? BookingResultFragment }
        val webView = { page()?.view?.let { page()!!.binding.appWebViewContainer.getChildAt(0) as WebView? } }
        var waits = 0
        while (webView()?.let { shadowOf(it).lastLoadedUrl } == null && waits++ < 60) settle()
        val url = webView()?.let { shadowOf(it).lastLoadedUrl }
        assertTrue(ScreenText.lines(root).toString(), url != null)
        assertTrue(url, url!!.startsWith("http://") && "/booking/web?provider=lx&tripType=RT" in url)
        assertTrue(url, "flight0=FRA-ZRH-${LocalDate.now()}" in url && "flight1=ZRH-FRA-${criteria.singleReturnDate}" in url)
        assertTrue(url, "adults=2" in url)
        // The page's title (TitleId.BOOK_FLIGHT, a number the code holds).
        assertTrue(ScreenText.lines(root).contains("statusText: ${app.getString(R.string.search_booking_title)}"))
    }
}

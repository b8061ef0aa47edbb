package com.ixlelia.lhgroupapp

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import androidx.recyclerview.widget.RecyclerView
import app.navigation6.FlightRoute
import app.servicelink.ServiceLinkEntryPoint
import backend.BackendServer
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
import http.HttpRequest
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A partner's manage-my-booking link (decrypted by the backend into its booking) opens the
 * manage-booking page of that booking, which posts the booking to the booking site's manage-booking URL
 * (the RefX source of this flavour). From the trips, a flight's details open it for the booking's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ManageBookingPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The partner links are decrypted on the app domain, the booking site is: the stand-in.
        backend = TestHost.start(app) { listOf(AppConfigInitializer.APP_DOMAIN to it, AppConfigInitializer.BOOKING_PATH to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun partnerLinkOpensThePageOfItsBookingAndLoadsIt() {
        val (activity, nav) = TestHost.routedHost()
        val links = (ActivityComponentManager(activity).generatedComponent() as ServiceLinkEntryPoint).serviceLinkIntentProcessor()
        links.handleIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.example.com/deeplink/partner/myflights/mmb?partnerId=PARTNER01&ENC=b2tuZ3JvdXBDWFJUNVo")))
        TestHost.idleUntil { nav.currentDestination?.id == R.id.manageBookingFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("CXRT5Z Muster", "${args.getString("pnr")} ${args.getString("lastName")}")

        val page = ManageBookingFragment().apply { arguments = args }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals("${backend.baseUrl}/manage-booking/retrieve" to "recLoc=CXRT5Z&lastName=Muster", posted(page))
    }

    /** From the trips the page has the booking code only: the last name is the stored booking's (as the PNR login stored it). */
    @Test
    fun bookingCodeOnlyPostsTheStoredLastName() {
        TestHost.storeBooking(app, "CKI135", "Clara", "Wolf")
        val page = ManageBookingFragment().apply { arguments = bundleOf("pnr" to "CKI135") }
        TestHost.open(page)
        assertEquals("recLoc=CKI135&lastName=WOLF", posted(page).second)
    }

    /** From the trips: a stored flight's details (the route the trips tab's card takes) offer the page of its booking. */
    @Test
    fun flightDetailsFromTheTripsOpenTheManageBookingPage() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val (activity, nav) = TestHost.routedHost()
        nav.navigate(R.id.nav_trips)
        activity.navigator.navigateTo(FlightRoute.FlightDetail(bound.id, bound.flightBookings.first().flight.id))
        val details = FlightDetailFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()

        val list = { details.requireView().findViewById<RecyclerView?>(R.id.recyclerView) }
        TestHost.idleUntil { (list()?.adapter?.itemCount ?: 0) > 1 }
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        val button = app.getString(R.string.manage_booking_button)
        TestHost.idleUntil { ScreenText.tappable(list()!!).any { button in it } }
        ScreenText.click(list()!!, button)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.manageBookingFragment }
        assertEquals(R.id.manageBookingFragment, nav.currentDestination?.id)
        assertEquals("XYZ789", nav.currentBackStackEntry?.arguments?.getString("pnr"))
    }

    /** The page has the web sub pages' toolbar: its title and the exit button. */
    @Test
    fun pageShowsItsTitleInTheToolbar() {
        val page = ManageBookingFragment().apply { arguments = bundleOf("pnr" to "CKI135") }
        TestHost.open(page)
        val toolbar = page.subpageBinding().componentToolbar
        assertEquals("Manage booking", toolbar.statusText.text.toString())
        assertEquals(android.view.View.VISIBLE, toolbar.closeButton.visibility)
    }

    /** The booking request the page hands its web view: the URL without its query, the body. */
    private fun posted(page: ManageBookingFragment): Pair<String, String> {
        val requests = page.manageBookingViewModel.httpRequestResults
        TestHost.idleUntil { requests.value != null }
        val post = requests.value!!.peekContent() as HttpRequest.PaymentConfirmationPayload
        return post.url.substringBefore('?') to String(post.body)
    }
}

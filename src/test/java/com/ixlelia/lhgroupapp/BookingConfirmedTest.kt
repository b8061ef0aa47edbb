package com.ixlelia.lhgroupapp

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.pnr.login.PnrLoginViewModel
import app.pnr.login.PnrRetrievalFragmentArgs
import app.servicelink.ServiceLinkEntryPoint
import app.status.ResultStatus
import app.webview.bridge.WebBridge
import backend.BackendServer
import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.start.StartTestApplication
import http.HttpRequest
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltmap.HiltHostActivity
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The booking page opened as the booking site's path-only payment link routes it (the airline's RefX
 * controller) posts the payment confirmation to the booking site; the page's "booking confirmed" and "flow end" messages through its bridge lead to the booking code
 * screen with the booked passenger, whose login adds the booking once the backend verifies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BookingConfirmedTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The booking site and the payment hub: the stand-in.
        backend = TestHost.start(app) { listOf(AppConfigInitializer.BOOKING_PATH to it, AppConfigInitializer.ASSET_PATH to "$it/hub") }
    }

    @After
    fun stop() = TestHost.stop(backend)

    private val page = BookingResultFragment()
    private lateinit var activity: HiltHostActivity
    private lateinit var nav: NavHostController

    /** Opens the booking page as the app routes a payment [link] (by default the booking site's: data scheme, path only). */
    private fun openPaymentConfirmation(link: String = "data:///booking/confirmation?order=77") {
        TestHost.routedHost().let { (host, routes) -> activity = host; nav = routes }
        val links = (ActivityComponentManager(activity).generatedComponent() as ServiceLinkEntryPoint).serviceLinkIntentProcessor()
        links.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        TestHost.idleUntil { nav.currentDestination?.id == R.id.bookingResultFragment }
        page.arguments = nav.currentBackStackEntry?.arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    @Test
    fun confirmedBookingIsPostedAndAdded() {
        openPaymentConfirmation()
        TestHost.idleUntil { page.session.httpRequestResults.value != null }
        val post = page.session.httpRequestResults.value!!.peekContent() as HttpRequest.PaymentConfirmationPayload
        assertEquals("${backend.baseUrl}/booking/confirmation" to "order=77", post.url to String(post.body))

        val webView = page.binding.appWebViewContainer.getChildAt(0) as WebView
        val bridge = shadowOf(webView).getJavascriptInterface("groupapp") as WebBridge
        bridge.postMessage("""{"type":"RefXBookingConfirmed","pnr":"ABC123","firstName":"Anna","lastName":"Meier"}""")
        bridge.postMessage("""{"type":"RefXFlowEnd"}""")
        TestHost.idleUntil { nav.currentDestination?.id == R.id.pnrRetrievalFragment }
        val booked = PnrRetrievalFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).pnrCredentials!!
        assertEquals(PNRCredentials("ABC123", "ANNA", "MEIER"), booked)

        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)
        login.prefillCredentials(booked)
        login.submitCredentials()
        TestHost.idleUntil { login.getLoginResult().value == ResultStatus.OK }
        assertEquals(ResultStatus.OK, login.getLoginResult().value)
        assertEquals(1, backend.requests.count { it.path.endsWith("booking/pnr/verification") })
    }

    /** The payment hub's link for a booking's servicing posts its confirmation to the hub. */
    @Test
    fun hubConfirmationIsPostedToTheHub() {
        openPaymentConfirmation("data://paymenthub/servicing/confirmation?order=78")
        TestHost.idleUntil { page.session.httpRequestResults.value != null }
        val post = page.session.httpRequestResults.value!!.peekContent() as HttpRequest.PaymentConfirmationPayload
        assertEquals("${backend.baseUrl}/hub/confirmation" to "order=78", post.url to String(post.body))
    }

    /** Closing on the booking's confirmation page asks first (the close dialog); on an availability page it does not. */
    @Test
    fun closingAsksOnlyOnTheConfirmationPage() {
        openPaymentConfirmation()
        page.onUrlLoading("https://book.example.com/booking/confirmation")
        page.uiComponent.onCloseButtonClicked()
        TestHost.settle()
        assertNotNull(page.childFragmentManager.findFragmentByTag("CloseBookingFlowDialog"))

        page.onUrlLoading("https://book.example.com/booking/availability")
        page.uiComponent.onCloseButtonClicked()
        TestHost.settle()
        assertNotEquals(R.id.bookingResultFragment, nav.currentDestination?.id)
    }
}

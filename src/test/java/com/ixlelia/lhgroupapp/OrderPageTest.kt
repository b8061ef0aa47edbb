package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.lorvato.SeldeZaActions
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import http.HttpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order web page, opened with the flight page's action arguments, posts the order (last
 * name and order id) to the order's URL in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class OrderPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app) { listOf(AppConfigInitializer.PATH_SUFFIX to "$it/site") }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun orderPagePostsTheOrderToItsUrl() {
        val url = backend.baseUrl + "/order"
        val page = SeldeZaFragment().apply { arguments = SeldeZaActions.create(SeldeZaEntryData("Meier", "ORD42", url)).arguments }
        TestHost.open(page)
        TestHost.idleUntil { page.viewModel.httpRequestResults.value != null }

        val request = page.viewModel.httpRequestResults.value!!.peekContent() as HttpRequest.PaymentConfirmationPayload
        assertEquals(url, request.url)
        assertEquals("&lastName=Meier&orderId=ORD42", String(request.body))
    }

    /** An order without a URL of its own is posted to the web site's page base (the start setting app.config.pathSuffix). */
    @Test
    fun orderWithoutItsUrlIsPostedToTheSitesPageBase() {
        val page = SeldeZaFragment().apply { arguments = SeldeZaActions.create(SeldeZaEntryData("Smith", "XYZ789", "")).arguments }
        TestHost.open(page)
        TestHost.idleUntil { page.viewModel.httpRequestResults.value != null }

        val request = page.viewModel.httpRequestResults.value!!.peekContent() as HttpRequest.PaymentConfirmationPayload
        assertEquals("${backend.baseUrl}/site", request.url)
    }
}

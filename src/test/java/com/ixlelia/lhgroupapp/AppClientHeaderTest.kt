/*
 * Exercises two request paths against the test backend and inspects the headers the backend
 * recorded: the sync's airport refresh, then a profile fetch after a login and a session refresh.
 * Header names are lowercased before lookup, so the checks do not depend on the casing the clients
 * send.
 */
package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Network: the clients are HttpClientFactory's. A request of the app client (the sync's
 * airport refresh) carries the Akamai sensor header; one of the access-token client (the
 * profile after a login) carries RequestFactory's headers and its header providers' one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AppClientHeaderTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun start() {
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun backendRequestsCarryTheClientsHeaders() {
        // The refresh is subscribed on the io scheduler to keep it off the main thread.
        // blockingAwait returns false if the refresh has not completed within 20 seconds, so a
        // timeout fails the assertion instead of hanging.
        assertTrue(component.airportDataRefreshInteractor().refresh().subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS))
        // first picks the earliest airports request. Lowercasing the keys makes the lookups below
        // case-insensitive.
        val headers = backend.requests.first { it.path == "mds/v2/airports" }.headers.mapKeys { it.key.lowercase() }
        // Only a prefix is compared: the sensor header must begin with 1, a semicolon, the app's
        // package name and another semicolon.
        assertTrue("$headers", headers["x-acf-sensor-data"].orEmpty().startsWith("1;${app.packageName};"))
        assertTrue("$headers", headers.containsKey("user-agent"))

        // Order matters: log in, refresh the session with the fixed LOGIN refresh token, then
        // block on profileFlow. After that, single expects exactly one profile/info request and
        // fails if there are none or several.
        TestHost.login(component.p05ProfileAuthenticator())
        component.tokenService().refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        component.profileStore().profileFlow.blockingAwait()
        val profile = backend.requests.single { it.path.endsWith("profile/info") }.headers.mapKeys { it.key.lowercase() }
        assertEquals("$profile", "ANDROID", profile["touchpoint"])
        // Either synchronization type is accepted, so the test does not fix whether the fetch
        // counts as foreground or background. The device id only has to be present.
        assertTrue("$profile", profile["synchronizationtype"] in setOf("foreground", "background") && "deviceid" in profile)
    }
}

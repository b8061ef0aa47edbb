package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.addbooking.AddBookingToProfileViewModel
import app.config4.AppConfigInitializer
import app.sso.SsoToken
import app.sso.Ucid
import app.status.ResultStatus
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import backend.BackendServer
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J13 (add a booking to the profile): a profile login's form view model (from the app's Hilt map)
 * posts the booking to the bookings service with the login's access token (the access-token client's
 * interceptor), reports OK, and the profile's bookings on the service then hold it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AddBookingToProfileTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        backend = BackendServer.start()
        System.setProperty(AppConfigInitializer.ONE_ID_BASE_URL, backend.baseUrl + "/oneid/")
        System.setProperty(AppConfigInitializer.ONE_ID_CLIENT_ID, "app-test-client")
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        System.clearProperty(AppConfigInitializer.ONE_ID_BASE_URL)
        System.clearProperty(AppConfigInitializer.ONE_ID_CLIENT_ID)
        backend.close()
    }

    @Test
    fun loggedInUserAddsABookingToTheProfile() {
        component.p05ProfileAuthenticator().authenticate(LoginCredentials.OneIdProfile(SsoToken("sso-login", FAR),
            Ucid("U-100200"), AccessToken("at-login", FAR), RefreshToken("rt-anna-berger", FAR))).blockingAwait()
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val form = ViewModelProvider(activity)[AddBookingToProfileViewModel::class.java]

        form.addBookingToProfile(PNRCredentials("ABC123", "Anna", "Meier"))
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && form.addBookingResult.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(ResultStatus.OK, form.addBookingResult.value)
        val added = backend.requests.single { it.method == "POST" && it.path.endsWith("booking/addToProfile") }
        assertEquals("Bearer at-login", added.headers.entries.first { it.key.equals("Authorization", true) }.value)
        val (trips, _) = component.p06SolnoTiaProvider().fetchAuthPnrs().blockingGet()
        assertEquals(listOf("ABC123"), trips.map { it.pnr })
    }

    private companion object {
        const val FAR = 4_102_444_800L // 2100-01-01 in epoch seconds
    }
}

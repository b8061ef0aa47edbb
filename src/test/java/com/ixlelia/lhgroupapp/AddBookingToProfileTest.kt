package com.ixlelia.lhgroupapp

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.addbooking.AddBookingToProfileViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        backend = TestHost.start(app) { TestHost.oneId(it) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun loggedInUserAddsABookingToTheProfile() {
        TestHost.login(component.p05ProfileAuthenticator())
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val form = ViewModelProvider(activity)[AddBookingToProfileViewModel::class.java]

        form.addBookingToProfile(PNRCredentials("ABC123", "Anna", "Meier"))
        TestHost.idleUntil { form.addBookingResult.value != null }

        assertEquals(ResultStatus.OK, form.addBookingResult.value)
        val added = backend.requests.single { it.method == "POST" && it.path.endsWith("booking/addToProfile") }
        assertEquals("Bearer at-login", added.headers.entries.first { it.key.equals("Authorization", true) }.value)
        val (trips, _) = component.p06SolnoTiaProvider().fetchAuthPnrs().blockingGet()
        assertEquals(listOf("ABC123"), trips.map { it.pnr })
    }
}

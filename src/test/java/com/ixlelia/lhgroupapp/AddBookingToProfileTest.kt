package com.ixlelia.lhgroupapp

import android.widget.EditText
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import hiltmap.TestHost.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Add a booking to the profile: a logged-in profile's home tab opens the add-booking screen
 * (AddBookingToProfileFragment); the booking typed there is posted to the bookings service with the
 * login's access token (the access-token client's interceptor), the screen goes on to the trips tab,
 * and the profile's bookings on the service then hold it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AddBookingToProfileTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { TestHost.oneId(it) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun loggedInUserAddsABookingFromTheHomeTab() {
        TestHost.login(component.p05ProfileAuthenticator())
        val activity = TestHost.launch(app)
        settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val root = activity.window.decorView
        ScreenText.click(root, app.getString(R.string.addBookingTitle)); settle()
        assertEquals(R.id.addBookingToProfileFragment, nav.currentDestination?.id)

        activity.findViewById<EditText>(R.id.booking_number_field).setText("ABC123")
        activity.findViewById<EditText>(R.id.first_name_field).setText("Anna")
        activity.findViewById<EditText>(R.id.last_name_field).setText("Meier")
        ScreenText.click(root, app.getString(R.string.add_booking_to_profile))
        var waits = 0
        while (nav.currentDestination?.id != R.id.nav_trips && waits++ < 60) settle()

        assertEquals(R.id.nav_trips, nav.currentDestination?.id)
        val added = backend.requests.single { it.method == "POST" && it.path.endsWith("booking/addToProfile") }
        assertEquals("Bearer at-login", added.headers.entries.first { it.key.equals("Authorization", true) }.value)
        val (trips, _) = component.p06SolnoTiaProvider().fetchAuthPnrs().blockingGet()
        assertEquals(listOf("ABC123"), trips.map { it.pnr })
    }
}

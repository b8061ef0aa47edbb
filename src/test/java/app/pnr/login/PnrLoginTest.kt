/*
 * Drives PnrLoginViewModel only through its field setters and submitCredentials, then judges the
 * outcome from its login-result and banner LiveData and from how many verification requests the
 * BackendServer recorded. Each test gets its own server in startApp, which stopBackend stops, so
 * request counts start at zero in every test. The shared submit step fills all three fields,
 * submits, and pumps the main looper until loading clears, so assertions read settled values. The
 * duplicate case uses a second view model from a separate activity, so the refusal does not depend
 * on state held by the first instance.
 */
package app.pnr.login

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.status.ResultStatus
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * The booking-code screen's view model (from the app's Hilt map) adds a booking the backend
 * verifies by code and passenger name; the same booking a second time is refused on the device (a
 * banner, no second verification), a code the backend does not know with the login-failed banner;
 * empty fields and a cancelled booking each with their own banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class PnrLoginTest {

    /**
     * Assigned in startApp; verifications and stopBackend both need it, so they only work after
     * that setup has run.
     */
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    /**
     * Counts recorded requests whose path ends in booking/pnr/verification, cumulatively within
     * one test: in the first test it is 1 after the good booking, still 1 after the refused
     * duplicate, then 2 after the unknown code.
     */
    private fun verifications() = backend.requests.count { it.path.endsWith("booking/pnr/verification") }

    private fun submit(model: PnrLoginViewModel, number: String, firstName: String, lastName: String) {
        model.updateNumber(number)
        model.updateFirstName(firstName)
        model.updateLastName(lastName)
        model.submitCredentials()
        // Runs what submitCredentials posted to the main thread before the loading flag is first
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // A ten-second deadline ends the wait if loading never clears; the test then fails at its
        // assertions instead of hanging here.
        val until = System.currentTimeMillis() + 10_000
        while (model.loading().value == true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // The real-time pause lets work on other threads, such as the network call, progress
            // between looper idles.
            Thread.sleep(20)
        }
        // One more idle delivers values posted just as loading turned false.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addsAVerifiedBookingOnceAndRefusesAnUnknownOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)

        submit(login, "abc123", "Anna", "Meier")
        assertEquals(ResultStatus.OK, login.getLoginResult().value)
        assertEquals(false, login.getUiModel().value?.isVisible)

        val again = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            PnrLoginViewModel::class.java)
        // The code differs from the first submission only in case, yet it is refused with a
        // visible banner, no login result and no second verification request.
        submit(again, "ABC123", "Anna", "Meier")
        assertNull(again.getLoginResult().value)
        assertTrue(again.getUiModel().value!!.isVisible)
        assertEquals(1, verifications())

        // An unknown code does reach the backend (the count goes from 1 to 2), so this refusal
        // comes from the server's answer.
        submit(again, "NOPE42", "Jane", "Doe")
        assertNull(again.getLoginResult().value)
        assertEquals("Login failed", again.getUiModel().value!!.title)
        assertEquals(2, verifications())
    }

    @Test
    fun emptyFieldsAndACancelledBookingShowTheirOwnBanners() {
        val login = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            PnrLoginViewModel::class.java)

        // Empty fields are refused on the device: the count stays 0.
        submit(login, "", "", "")
        assertEquals("Please enter a valid booking code.", login.getUiModel().value!!.message)
        assertEquals(0, verifications())

        // The cancelled booking is verified (count 1) and its banner pairs the message with an
        // action text.
        submit(login, "CNX321", "Paul", "Weber")
        assertEquals("This booking has been cancelled." to "Contact us",
            login.getUiModel().value!!.let { it.message to it.actionText })
        assertEquals(1, verifications())
    }

    @Test
    fun aThirteenDigitTicketNumberGoesToVerification() {
        val login = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            PnrLoginViewModel::class.java)

        // Three digits, a dash and ten more make thirteen digits; this input is accepted and sent
        // to verification.
        submit(login, "220-1234567890", "Anna", "Meier")
        assertEquals(1, verifications())
    }
}

/*
 * Checks the booking-verification endpoint end to end against a local BackendServer. The Retrofit
 * API is built with the Moshi converter and error-handling call adapter that NetworkModule
 * supplies, so a refusal reaches the test as an EndpointException that carries a
 * BookingVerificationServiceError. One test drives a successful lookup and two kinds of refusal
 * through the same api instance. The server is closed after each test.
 */
package app.auth.pnr

import app.network.di.NetworkModule
import app.network.error.ErrorBodyParser
import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.HttpErrorMapper
import app.network.error.createService
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationServiceError
import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import com.ixlelia.lhgroupapp.networking.data.EndpointException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** A booking is added by its code and a passenger's name; the bookings service verifies it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PnrVerificationApiTest {

    /**
     * The server starts when the test instance is constructed. JUnit builds a new instance for
     * each test method, so each test gets its own server, and stop() closes it.
     */
    private val server = BackendServer.start()

    /** The bookings API as NetworkModule and NetworkServiceModule assemble it, below bisUrl(). */
    private val api: PnrVerificationApi = NetworkModule().run {
        // The builder's base URL is the server root, while createService is given the /bis/v5/
        // path that the API is served under.
        Retrofit.Builder()
            .baseUrl(server.baseUrl + "/")
            .client(OkHttpClient())
            .addConverterFactory(provideMoshiConverterFactory(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(provideTlsConfig(), HttpErrorMapper(ErrorBodyParser())))
            .createService(server.baseUrl + "/bis/v5/", PnrVerificationApi::class.java)
    }

    @After
    fun stop() = server.close()

    @Test
    fun bookingCodeAndNameGiveTheBookingWithItsHashElseTheServiceErrorSaysWhy() {
        // The code and last name are sent in lower case, yet the answer carries the upper-case
        // code. The hash is checked only by its length of 64 characters.
        val verified = api.verifyPnr(PnrCredentials(bookingCode = "abc123", lastName = "meier", firstName = "")).blockingGet()
        assertEquals("ABC123", verified.getBookingCode())
        assertEquals("Anna", verified.getFirstName())
        assertEquals(64, verified.getHash().length)

        // A wrong last name for an existing code is reported as the not-found error.
        val wrongName = api.verifyPnr(PnrCredentials("ABC123", "Smith", "")).errorOf()
        assertTrue(((wrongName as EndpointException).error as BookingVerificationServiceError).isPnrNotFoundError())

        val cancelled = api.verifyPnr(PnrCredentials("CNX321", "Weber", "Paul")).errorOf()
        assertTrue(((cancelled as EndpointException).error as BookingVerificationServiceError).isPnrCancelledError())
    }

    /**
     * Turns a Single into its error. A success becomes an AssertionError value, returned rather
     * than thrown, so the cast in the test then fails. An error is returned as it is.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Single<T>.errorOf(): Throwable =
        map<Throwable> { AssertionError("expected an error, got $it") }.onErrorReturn { it }.blockingGet()
}

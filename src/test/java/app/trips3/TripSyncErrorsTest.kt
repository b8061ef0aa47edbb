/*
 * Builds Retrofit the way NetworkModule configures it, with a Moshi converter using Kotlin
 * reflection adapters and the error-handling call adapter with TLS config and HTTP error mapper,
 * pointed at a local BackendServer. verifyPnr yields a hash that becomes the fourth field of the
 * first booking request, and fetchBookingDetails returns trips and per-booking errors. Those
 * errors are turned into TripError values and passed to TripRefreshFailureHandler, whose
 * Completable either completes or fails.
 */
package app.trips3

import app.auth.pnr.PnrVerificationApi
import app.booking.api2.LoyaltyService
import app.defaults.TripError
import app.network.di.NetworkModule
import app.network.error.ErrorBodyParser
import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.HttpErrorMapper
import app.network.error.createService
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import com.ixlelia.lhgroupapp.core.api.booking.multiple.BookingRequestDetails
import com.ixlelia.lhgroupapp.core.api.booking.multiple.MultipleBookingsRequest
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Sync: the saved bookings are fetched by code, names and the verification's hash; the trip of
 * a good one comes back, and of the per-booking errors the refresh drops "not found" and fails on
 * the rest with their booking codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the manifest's AppApplication is not in the build yet
class TripSyncErrorsTest {

    /**
     * JUnit 4 creates a new instance for each test method, so every test gets its own server,
     * closed in stop.
     */
    private val server = BackendServer.start()

    /**
     * run makes provideMoshiConverterFactory and provideTlsConfig callable on the module; the base
     * URL ends in a slash because Retrofit rejects a base URL without one.
     */
    private val builder = NetworkModule().run {
        Retrofit.Builder()
            .baseUrl(server.baseUrl + "/")
            .client(OkHttpClient())
            .addConverterFactory(provideMoshiConverterFactory(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(provideTlsConfig(), HttpErrorMapper(ErrorBodyParser())))
    }

    @After
    fun stop() = server.close()

    @Test
    fun goodBookingGivesItsTripAndOnlyNonNotFoundErrorsFailTheRefresh() {
        val bisUrl = server.baseUrl + "/bis/v5/"
        val verified = builder.createService(bisUrl, PnrVerificationApi::class.java)
            .verifyPnr(PnrCredentials("ABC123", "Meier", "Anna")).blockingGet()
        // Three bookings: one with the real hash, one with a wrong hash and one with an unknown
        // code; only the first comes back as a trip.
        val response = builder.createService(bisUrl, LoyaltyService::class.java).fetchBookingDetails(
            MultipleBookingsRequest(
                listOf(
                    BookingRequestDetails("ABC123", "Meier", "Anna", verified.getHash()),
                    BookingRequestDetails("XYZ789", "Smith", "John", "not-the-hash"),
                    BookingRequestDetails("NOPE00", "Doe", "Jane", "x"),
                )
            )
        ).blockingGet()

        assertEquals(listOf("ABC123"), response.trips.map { it.pnr })
        // The trip has two bounds, whose first flights depart FRA and ZRH.
        assertEquals(listOf("FRA", "ZRH"), response.trips.single().bounds.map { it.flights.first().departure.airport.iataCode })

        // errors may be null; orEmpty turns that into an empty list.
        val errors = response.errors.orEmpty().map { TripError(it.pnr, it.statusCode, it.name) }
        // With all errors passed in, the exception lists XYZ789 alone, so the other error does not
        // count toward the failure.
        TripRefreshFailureHandler().handleErrors(errors).test().await()
            .assertError { it is TripsFailedToRefreshException && it.pnrs == listOf("XYZ789") }
        // With only 404-status errors, the handler completes.
        TripRefreshFailureHandler().handleErrors(errors.filter { it.statusCode == 404 }).test().await().assertComplete()
    }
}

/*
 * Drives the profile-bookings API against a local BackendServer, using the app's Moshi converter
 * and error-handling call adapter plus an interceptor that adds a session header. The test adds a
 * booking, reads the profile's list back, and checks two refusals: one for a booking added with
 * another passenger's name and one for a call with no session. All steps run in sequence against
 * one server, so the list after the add depends on the call before it.
 */
package app.booking.api

import app.network.di.NetworkModule
import app.network.error.ErrorBodyParser
import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.HttpErrorMapper
import app.network.error.createService
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.api.booking.profile.AddBookingToProfileRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit

/** A booking added to the logged-in profile is among the profile's bookings from then on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the manifest's AppApplication is not in the build yet
class ElteRexApiTest {

    /**
     * Each test instance starts its own server, and stop() closes it.
     */
    private val server = BackendServer.start()

    /** The profile session's header, as the app's authenticated client sends it. */
    private fun api(session: String?): ElteRexApi = NetworkModule().run {
        // With a null session, requests go out unchanged with no Authorization header. Any other
        // value is sent as a Bearer token on every request made by that client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (session == null) request else request.newBuilder().header("Authorization", "Bearer $session").build())
        }.build()
        Retrofit.Builder()
            .baseUrl(server.baseUrl + "/")
            .client(client)
            .addConverterFactory(provideMoshiConverterFactory(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(provideTlsConfig(), HttpErrorMapper(ErrorBodyParser())))
            .createService(server.baseUrl + "/bis/v5/", ElteRexApi::class.java)
    }

    @After
    fun stop() = server.close()

    @Test
    fun addedBookingIsInTheProfileAndAnUnknownOneIsRefused() {
        val profile = api("member-1")
        // The session starts with no bookings in its profile.
        assertEquals(emptyList<String>(), profile.fetchProfileBookings().blockingGet().trips.map { it.pnr })

        // A code added in lower case is listed in upper case afterwards.
        profile.addBookingToProfile(AddBookingToProfileRequest("xyz789", "Smith", "John")).blockingAwait()
        assertEquals(listOf("XYZ789"), profile.fetchProfileBookings().blockingGet().trips.map { it.pnr })

        // The same code with another passenger's name is refused with 404. test().await() waits
        // for the terminal event, so the error is asserted rather than thrown into the test.
        profile.addBookingToProfile(AddBookingToProfileRequest("XYZ789", "Meier", "Anna")).test().await()
            .assertError { it is HttpException && it.code() == 404 }
        // A client with no session is refused with 401 when it lists the bookings.
        api(null).fetchProfileBookings().test().await().assertError { it is HttpException && it.code() == 401 }
    }
}

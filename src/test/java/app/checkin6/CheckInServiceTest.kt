/*
 * Calls the check-in service on a local BackendServer through a plain Retrofit API with Moshi and
 * the RxJava 3 adapter. Because of this setup, a refusal arrives as Retrofit's HttpException, and
 * the test parses its body with the same Moshi instance. One booking is open for check-in and gets
 * a link. The other is refused, and the body reports that check-in is closed.
 */
package app.checkin6

import backend.BackendServer
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInRequest
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInServiceError
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The check-in link of a booking, and the service's answer when check-in is not open yet. */
class CheckInServiceTest {

    private val backend = BackendServer.start()
    private val moshi = Moshi.Builder().build()
    private val service = Retrofit.Builder()
        .baseUrl(backend.baseUrl + "/")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(CheckInService::class.java)

    @After
    fun tearDown() = backend.close()

    @Test
    fun openBookingGetsItsLinkAndClosedWindowIsReportedAsSuch() {
        val open = service.checkIn(CommonCheckInRequest("ABC123", "Anna", "Meier", "en_de")).blockingGet()
        // The link must start with the server's base URL followed by the booking code, and it is
        // marked to open inside the app.
        assertTrue(open.checkInUrl, open.checkInUrl.startsWith(backend.baseUrl + "/checkin/web?pnr=ABC123"))
        assertTrue(open.openInternally)

        try {
            service.checkIn(CommonCheckInRequest("XYZ789", "John", "Smith", "en_de")).blockingGet()
            // Reached only if the refused booking's call succeeds, and that makes the test fail.
            fail("check-in ten days ahead must be refused")
        } catch (e: HttpException) {
            // response(), errorBody() and the parsed result are forced with !!, so a missing body
            // or unparsable JSON fails the test with an exception instead of a false assertion.
            val error = moshi.adapter(CommonCheckInServiceError::class.java).fromJson(e.response()!!.errorBody()!!.string())!!
            assertTrue(error.isCheckInClose())
        }
    }
}

/*
 * Exercises the app's boarding-pass storage path under Robolectric. The test application is
 * started against a local backend, and bindings are taken from its generated component by
 * reflection. An HTML page is encrypted to a file, and two pass rows are written to the database.
 * The test then reads the repository's stream for the booking's flights until both passes appear.
 * The assertions check that the stored page comes back as a base64 data URL with its http link
 * turned to https, and that the row without a file has a null url. binding() relies on the
 * application started in start().
 */
package app.boardingpass2

import airport2.Airport
import airport2.City
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.lanlelor.BoardingPassRepository
import app.trip3.Airline
import app.trip3.Flight
import app.trip3.FlightEvent
import backend.BackendServer
import boardingpass.store.BoardingPassDB
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.start.StartTestApplication
import encryption.EncryptedFileStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A boarding pass stored on the device is shown again from what was stored: the app
 * component's boarding-pass repository reads the stored rows of a booking's flights, and the pass
 * whose HTML the file manager stored encrypted comes back with its page (links on https), while a
 * pass whose HTML is missing comes back without a page (the screens show its placeholder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class StoredBoardingPassTest {

    /**
     * Set in start(), because each test needs a newly started server.
     */
    private lateinit var backend: BackendServer
    /**
     * Read on each use, so it returns the application that Robolectric created for the current
     * test.
     */
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendServer.start()
        // The same certificate is passed both as the one the app uses and as the one it accepts.
        val cert = StartTestApplication.TEST_CERTIFICATE
        app.start(certificate = cert, acceptedCertificate = cert, backend = backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    /** A binding of the app's component, as the component builds it for its other users. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(name: String): T {
        val component = app.generatedComponent()
        // The method is looked up by name with no parameters, so a name with no matching method
        // throws NoSuchMethodException. Because of the unchecked cast, a wrong type only fails
        // where the value is first used as T.
        val method = component.javaClass.getDeclaredMethod(name)
        // Lets the call reach component methods that are not public.
        method.isAccessible = true
        return method.invoke(component) as T
    }

    @Test
    fun storedPassIsShownWithItsPageAndOneWithoutHtmlWithout() {
        val files: EncryptedFileStore = binding("p08EncryptedFileStore")
        val html = files.encryptToFile(
            "<html><body>Anna Meier XY400 <a href=\"http://localhost/help\">help</a></body></html>".toByteArray(),
            "mbp1.html")
        // The bytes on disk must not contain the page's plain text, which shows the file holds the
        // encrypted form.
        assertFalse(html.readText().contains("Anna Meier"))
        val database: AppDatabase = binding("appDatabase")
        // The insert runs on the io scheduler, and blockingAwait waits for it, so both rows exist
        // before the repository is queried.
        Completable.fromAction {
            database.boardingPassDao().insertLanleLor(listOf(
                row("1", "Anna", htmlFile = html),
                row("2", "Bert", htmlFile = null),
            ))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val repository: BoardingPassRepository = binding("boardingPassRepository")

        // The stream may emit before both rows are mapped, so emissions of any other size are
        // skipped. The timeout turns a stream that never reaches two passes into a failure after
        // 20 seconds instead of a hang.
        val shown = repository.getLanleLorForFlights("ABC123", listOf(flight()))
            .filter { it.size == 2 }
            .timeout(20, TimeUnit.SECONDS)
            .blockingFirst()

        val anna = shown.single { it.firstName == "Anna" }
        val url = anna.url!!
        assertTrue(url, url.startsWith("data:text/html;base64,"))
        // The page is the base64 payload that follows the comma of the data URL, decoded back to
        // text.
        val page = String(Base64.decode(url.substringAfter(","), Base64.DEFAULT))
        assertTrue(page, page.contains("Anna Meier XY400"))
        // The link stored with http must come back with the https scheme.
        assertTrue(page, page.contains("https://localhost/help"))
        // The row's airline code and number are joined, so XY and 400 give XY400.
        assertEquals("XY400", anna.toFlightNumber().let { it.airlineIata + it.number })
        assertNull(shown.single { it.firstName == "Bert" }.url)
    }

    /**
     * Both rows share the booking code, the flight and the last name. Only the id, the first name
     * and the HTML file differ, so the difference between the two results comes from the file. The
     * id also appears in the path of htmlUri.
     */
    private fun row(id: String, first: String, htmlFile: File?) = BoardingPassDB(
        id = id, pnr = "ABC123", flightNumber = "400", flightAirlineIataCode = "XY",
        lastChanged = DateTime(2026, 5, 1, 10, 0), firstName = first, lastName = "Meier",
        passengerTicketNumber = null, htmlUri = Uri.parse("http://localhost/mbp/html/$id"),
        rennelioUri = Uri.parse(""), htmlFile = htmlFile,
    )

    /**
     * Builds one flight that matches the rows' airline XY and number 400, with arrival nine hours
     * after departure. Fields the test does not look at are null or empty.
     */
    private fun flight(): Flight {
        val time = DateTime(2026, 5, 2, 8, 0)
        return Flight(
            number = "400", date = LocalDate(2026, 5, 2), duration = Period.hours(9),
            departureEvent = FlightEvent(time, null, null, null, null),
            arrivalEvent = FlightEvent(time.plusHours(9), null, null, null, null),
            departureAirport = Airport(iataCode = "FRA", city = City.EMPTY),
            arrivalAirport = Airport(iataCode = "JFK", city = City.EMPTY),
            marketingCarrier = Airline("XY", ""),
            operatingCarrier = Airline("XY", ""),
            wetleaseAirline = null, operatingNumber = "400", transportationInfo = null,
            overallStatus = null, processStatus = null,
        )
    }
}

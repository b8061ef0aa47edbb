/*
 * Builds the boarding pass mapper by hand from its real collaborators, then gives it one
 * flight-passenger pair and a state whose passes are grouped by flight number. Each case checks
 * which pass's HTML address ends up in the Success model. The helpers at the end fill the domain
 * types with fixed values, so a case varies only the names, the ticket numbers, the change hour
 * and the carrier and number a pass is filed under.
 */
package lorvato.boardingpass.mapper

import airport2.Airport
import airport2.City
import androidx.test.core.app.ApplicationProvider
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassesState
import app.boardingpass.placeholder.BoardingPassPlaceHolderMapper
import app.boardingpass.placeholder.BoardingPassPlaceHolderTextProvider
import app.boardingpass.placeholder.BoardingPassPlaceHolderTypeFactory
import app.boardingpass.placeholder.BoardingPassUiMapper
import app.boardingpass.ui2.PassengerUiModelFactory
import app.boardingpass.ui2.WebViewUiModelFactory
import app.boardingpass2.BoardingPassKeyFactory
import app.boardingpass2.DownloadedBoardingPassChecker
import app.boardingpass2.SelectedPassIdStore
import app.boardingpass3.FlightPassengerIndexed
import app.core.LocalizedContextHolder
import app.common.ResourceProviderImpl
import app.di.CoroutineDispatchers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.logging3.CrashReporter
import app.passenger.PassengerNameMatcher
import app.trip3.Airline
import app.trip3.BoardingPass
import app.trip3.BookingClass
import app.trip3.Flight
import app.trip3.FlightEvent
import app.trip3.Passenger
import app.trip3.PrintChannel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.lorvato.boardingpass.mapper.BoardingPassMatcher
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Which boarding pass a passenger's cell of the grid shows (BoardingPassViewModel2's mapper,
 * joined as the Hilt component joins it): the pass with the passenger's ticket number wins over a
 * name match, the one changed last among those, and a codeshare leg finds passes filed under its
 * operating flight number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoardingPassMapperTest {

    /**
     * The placeholder, web-view and fetching mappers all share this one key factory instance.
     */
    private val idFactory = BoardingPassKeyFactory()
    private val uiMapper = FlightPassengerUiMapper()
    /**
     * The placeholder mapper and the fetching mapper both use this text provider, which reads
     * strings through the Robolectric application context.
     */
    private val texts = BoardingPassPlaceHolderTextProvider(
        ResourceProviderImpl(LocalizedContextHolder(ApplicationProvider.getApplicationContext())))
    private val fetching = BoardingPassUiMapper(texts, idFactory, uiMapper)
    /**
     * The trampoline schedulers run any work scheduled through these dispatchers on the calling
     * thread, so the store never hands work to another thread during a test.
     */
    private val mapper = BoardingPassMapper(
        PassengerUiModelFactory(
            WebViewUiModelFactory(idFactory, uiMapper),
            BoardingPassPlaceHolderMapper(
                BoardingPassPlaceHolderTypeFactory(
                    DownloadedBoardingPassChecker(SelectedPassIdStore(CoroutineDispatchers.createDispatchers(
                        Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(),
                        Schedulers.trampoline(), Schedulers.trampoline())), idFactory)),
                texts, idFactory, uiMapper,
                ResourceProviderImpl(LocalizedContextHolder(ApplicationProvider.getApplicationContext()))),
            fetching),
        BoardingPassMatcher(CrashReporter, PassengerNameMatcher()),
    )

    /**
     * Anna's ticket number is the one carried by passes 2 and 3 in the first case; the codeshare
     * case gives its pass no ticket, so Anna can match it only by name.
     */
    private val anna = passenger("Anna", "Meier", "2201234567890")

    @Test
    fun ticketNumberMatchChangedLastIsShown() {
        val flight = flight(operatingCarrier = "XY", operatingNumber = "400")
        // Passes 2 and 3 carry Anna's ticket and were changed at hours 10 and 11. Pass 1 is newer
        // (hour 12) but has no ticket, and pass 4 has another first name and ticket, so pass 3 is
        // expected.
        val passes = listOf(
            pass("1", "Anna", "Meier", ticket = null, hour = 12),
            pass("2", "Anna", "Meier", ticket = "2201234567890", hour = 10),
            pass("3", "Anna", "Meier", ticket = "2201234567890", hour = 11),
            pass("4", "Bert", "Meier", ticket = "2209999999999", hour = 13),
        )

        val model = mapper.createBoardingPass(indexed(flight, anna), state(passes))

        // If the mapper returns anything other than Success, the cast fails with a
        // ClassCastException rather than an assertion error.
        assertEquals("http://localhost/mbp/html/3", (model as BoardingPassUiModel.Success).url)
    }

    @Test
    fun passWithTicketNumberWinsOverLaterBlankOne() {
        val flight = flight(operatingCarrier = "XY", operatingNumber = "400")
        // Pass 7's ticket is a single blank and it was changed two hours later, yet pass 6 is
        // expected, so a blank ticket must not count as a ticket.
        val passes = listOf(
            pass("6", "Anna", "Meier", ticket = "2201234567890", hour = 10),
            pass("7", "Anna", "Meier", ticket = " ", hour = 12),
        )

        // This passenger has no ticket number, so both passes can match only by name.
        val model = mapper.createBoardingPass(indexed(flight, passenger("Anna", "Meier", null)), state(passes))

        assertEquals("http://localhost/mbp/html/6", (model as BoardingPassUiModel.Success).url)
    }

    @Test
    fun codeshareLegFindsPassesUnderItsOperatingNumber() {
        // The operating carrier and number differ from the marketing XY 400 that flight() always
        // sets, which makes this leg a codeshare.
        val flight = flight(operatingCarrier = "ZZ", operatingNumber = "7400")
        // The names are in upper case while the passenger's are mixed case, so the expected match
        // requires the name comparison to ignore case.
        val filed = pass("5", "ANNA", "MEIER", ticket = null, hour = 9, carrier = "ZZ", number = "7400")

        val model = mapper.createBoardingPass(indexed(flight, anna), state(listOf(filed)))

        assertEquals("http://localhost/mbp/html/5", (model as BoardingPassUiModel.Success).url)
    }

    /**
     * Keys the passes by each pass's toFlightNumber(); the state is marked as not syncing.
     */
    private fun state(passes: List<BoardingPass>) = BoardingPassesState.WithoutAuth(
        lanleLorByBound = passes.groupBy { it.toFlightNumber() },
        syncInProgress = false,
    )

    /**
     * The two index arguments are zero and the remaining arguments are the same for every case;
     * only the flight and the passenger vary.
     */
    private fun indexed(flight: Flight, passenger: Passenger) = FlightPassengerIndexed(
        0, 0, "ABC123-1", flight, "", "XY", passenger)

    /**
     * By default a pass is filed under XY 400, the marketing flight that flight() builds, and the
     * id is repeated in htmlUrl so the assertion can tell which pass was picked.
     */
    private fun pass(
        id: String, first: String, last: String, ticket: String?, hour: Int,
        carrier: String = "XY", number: String = "400",
    ) = BoardingPass(
        id = id, pnr = "ABC123", flightNumber = number, flightAirlineIataCode = carrier,
        lastChanged = DateTime(2026, 5, 1, hour, 0), firstName = first, lastName = last,
        ticketNumber = ticket, htmlUrl = "http://localhost/mbp/html/$id", passbookUrl = "",
    )

    /**
     * The ticket is the fourth positional argument; the other fields are fixed filler with no
     * membership status.
     */
    private fun passenger(first: String, last: String, ticket: String?) = Passenger(
        null, first, last, ticket, null, true, null, null, PrintChannel.MISSING,
        BookingClass("M", "Economy"), null, MembershipStatus.NONE, MembershipStatus.NONE,
    )

    private fun flight(operatingCarrier: String, operatingNumber: String): Flight {
        val time = DateTime(2026, 5, 2, 8, 0)
        // Arrival is nine hours after departure to match the duration; between cases only the
        // operating carrier and number change.
        return Flight(
            number = "400", date = LocalDate(2026, 5, 2), duration = Period.hours(9),
            departureEvent = FlightEvent(time, null, null, null, null),
            arrivalEvent = FlightEvent(time.plusHours(9), null, null, null, null),
            departureAirport = Airport(iataCode = "FRA", city = City.EMPTY),
            arrivalAirport = Airport(iataCode = "JFK", city = City.EMPTY),
            marketingCarrier = Airline("XY", ""),
            operatingCarrier = Airline(operatingCarrier, ""),
            wetleaseAirline = null, operatingNumber = operatingNumber, transportationInfo = null,
            overallStatus = null, processStatus = null,
        )
    }
}

/*
 * Holds the flight list behind a flight-status results screen and exposes it both raw and mapped
 * to UI models. The list is filled either directly through setFlights or by an asynchronous
 * search. Calendar export, sharing and booking selection all look up a flight by id in the list
 * held at call time, so they yield nothing before any flights are set. search turns loading on,
 * turns it off again when the search stream ends, and hands its subscription to addDisposable.
 */
package app.flightstatus.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.calendar.share.CalendarEvent
import app.calendar.share.CalendarEventMapper
import app.calendar.share.ShareSource
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.flightinfo.mapper.FlightListUiModelMapper
import app.flightsearch.FlightSearchInteractor
import app.draralio.ShareItemMapper
import app.flightstatus5.OldFlightStatusSearchCriteria as FlightStatusSearchCriteria
import app.livedata.postValueEvent
import app.livedata.toNonNullLiveData
import app.logging3.CrashReporter
import app.share.ShareTextItem
import app.trip3.Flight
import booking2.BookingCriteriaFactory
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import viewmodel.BaseViewModel

class FlightStatusResultsViewModel(dorviLinModelMapper: FlightListUiModelMapper, private val searchInteractor: FlightSearchInteractor, private val calendarEventFactory: CalendarEventMapper, private val shareItemFactory: ShareItemMapper, private val bookingCriteriaFactory: BookingCriteriaFactory, private val coreSchedulers: DispatcherProvider) :
    BaseViewModel(), ShareSource {

    /**
     * Single source of the flight list; flights exposes it read-only and uiModels derives from it.
     */
    private val mutableFlights = MutableLiveData<List<Flight>>()

    val bookingCriteria = MutableLiveData<PublishEvent<BookingCriteria>>()
    /**
     * distinctUntilChanged lets an equal list set again pass without re-running the mapper.
     */
    val uiModels = mutableFlights.toNonNullLiveData().distinctUntilChanged().map {
        dorviLinModelMapper.mapDorviLinModels(it)
    }

    val flights: LiveData<List<Flight>>
        get() = mutableFlights

    override val calendarEventConverter: suspend (String) -> List<CalendarEvent> get() {
        return { flightId ->
            val flight = findFlightById(flightId)
            // Unknown ids give an empty list rather than null.
            if (flight != null) listOf(calendarEventFactory.toCalendarEvent(flight)) else listOf()
        }
    }

    override val shareConverter: (String) -> ShareTextItem? get() {
        return { flightId ->
            findFlightById(flightId)?.let(shareItemFactory::toShareItem)
        }
    }

    /**
     * Null when no list is held yet or no flight matches; with duplicate ids the first match wins.
     */
    private fun findFlightById(flightId: String) =
        flights.value?.find { it.flightId == flightId }

    // Empty results keep the previously shown flights.
    private fun publishFlights(flights: List<Flight>) {
        if (flights.isNotEmpty()) {
            mutableFlights.value = flights
        }
    }

    private fun logError(throwable: Throwable) {
        CrashReporter.reportException(throwable)
    }

    /**
     * Unlike publishFlights, an empty list here replaces what is shown.
     */
    fun setFlights(flights: List<Flight>) {
        mutableFlights.value = flights
    }

    fun selectFlight(flightId: String) {
        findFlightById(flightId)?.let { flight ->
            bookingCriteria.postValueEvent(bookingCriteriaFactory.createCriteriaForFlight(flight))
        }
    }

    fun search(searchCriteria: FlightStatusSearchCriteria) {
        setLoading(true)
        val disposable = searchInteractor
            .search(searchCriteria)
            .doFinally { setLoading(false) }
            .observeOn(coreSchedulers.mainThread())
            .subscribe(this::publishFlights, this::logError)
        addDisposable(disposable)
    }
}

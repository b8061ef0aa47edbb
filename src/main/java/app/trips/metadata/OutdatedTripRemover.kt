/*
 * Retires trips that are too old to synchronize. It first records TOO_OLD_TO_SYNCHRONIZE metadata
 * for each PNR. Then it loads those trips from the cache, flattens them into their booked flights,
 * stamps each flight OUTDATED, drops duplicates and persists the result. A failed metadata save
 * fails the whole call, while any failure in the flight stage is swallowed.
 */
package app.trips.metadata

import app.flightstatus3.FlightEvent
import app.trip.TripMetadata
import app.trip.TripStatus
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.Trip
import flight.db.FlightDBPersister
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import repository.MetadataRepository
import repository.TripCache

class OutdatedTripRemover(
    private val tripMetadataRepository: MetadataRepository,
    private val tripRepository: TripCache,
    private val flightDBPersister: FlightDBPersister
) {

    private fun createTooOldMetadata(pnrs: List<String>): List<TripMetadata> {
        return pnrs.map { pnr -> TripMetadata(pnr, TripStatus.TOO_OLD_TO_SYNCHRONIZE) }
    }

    // Marks the flights of the given trips as outdated and saves them; errors are ignored.
    private fun removeTripsAndFlights(pnrs: List<String>): Completable {
        // Only the first list the cache emits is used; an empty source makes firstOrError fail,
        // and the trailing onErrorComplete turns that into completion.
        return tripRepository.getTripsByPnrs(pnrs)
            .firstOrError()
            .map(TripsToBookingsMapper)
            .map(BookingsToFlightsMapper)
            .map(FlightsOutdatedMapper)
            .map(FlightsListCopier)
            .flatMapCompletable { flights ->
                if (flights.isNotEmpty()) {
                    // Skipping the persister when the list is empty avoids a write when none of
                    // the trips had flights.
                    flightDBPersister.saveFlights(flights)
                } else {
                    Completable.complete()
                }
            }
            .onErrorComplete()
    }

    fun removeOutdatedTrips(pnrs: List<String>): Completable {
        val oldTripsMetadata = createTooOldMetadata(pnrs)
        return tripMetadataRepository.save(oldTripsMetadata)
            .andThen(Completable.defer {
                // Deferring means the cache query is only built after the metadata save completes,
                // so trips are read once their status is recorded.
                removeTripsIfPresent(pnrs)
            })
    }

    private fun removeTripsIfPresent(pnrs: List<String>): Completable {
        if(pnrs.isNotEmpty()) {
            return removeTripsAndFlights(pnrs)
        }
        return Completable.complete()
    }

    private object TripsToBookingsMapper : Function<List<Trip>, List<FlightBooking>> {
        override fun apply(trips: List<Trip>): List<FlightBooking> {
            return trips.flatMap { trip ->
                trip.allSegments
            }
        }
    }

    private object BookingsToFlightsMapper : Function<List<FlightBooking>, List<Flight>> {
        override fun apply(bookings: List<FlightBooking>): List<Flight> {
            return bookings.map { booking ->
                booking.flight
            }
        }
    }

    private object FlightsOutdatedMapper : Function<List<Flight>, List<Flight>> {
        override fun apply(flights: List<Flight>): List<Flight> {
            return flights.map { flight ->
                flight.copy(processStatus = FlightEvent.OUTDATED)
            }
        }
    }

    private object FlightsListCopier : Function<List<Flight>, List<Flight>> {
        override fun apply(flights: List<Flight>): List<Flight> {
            // Flights equal under equals collapse to their first occurrence, so a flight shared by
            // several bookings reaches the persister once when its copies compare equal.
            return flights.distinct()
        }
    }
}

/*
 * Turns a bound's flight bookings into a header sequence of alternating stop names and transport
 * icons. Stops come from each booking's departure and arrival city with consecutive repeats
 * collapsed, and icons come from each booking's travel mode. With no index every item is active;
 * with an index the chosen booking's endpoints are highlighted, and when that booking is inactive,
 * names from its departure stop onward are struck through.
 */
package app.taltaro

import app.res.AppDrawableResources
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.TravelMode
import app.trip3.QuabeVel

class TaltaRoItemBuilder {

    private fun transportTypeLabel(flight: Flight) = when (flight.travelMode) {
        TravelMode.AIRCRAFT -> AppDrawableResources.ic_aircraft
        TravelMode.TRAIN -> AppDrawableResources.ic_train
        TravelMode.BUS -> AppDrawableResources.ic_bus
    }

    /** Collapses runs of equal consecutive stops into a single stop. */
    private fun <T> dropSameStopPairs(stops: List<T>): List<T> = when {
        stops.isEmpty() -> emptyList()
        else -> {
            // Example: [A, B, B, C] pairs to (A,B), (B,B), (B,C); dropping the equal pair leaves
            // A, B, and appending the last stop gives [A, B, C].
            stops.zipWithNext().filter { (prev, next) -> prev != next }.map { it.first } + stops.last()
        }
    }

    private fun collectStopNames(bookings: List<FlightBooking>): List<String> {
        // Connecting bookings list the shared city twice, as arrival then departure, which the
        // collapse merges into one stop.
        val stops = bookings.map { listOf(it.flight.departureAirport.cityName, it.flight.arrivalAirport.cityName) }.flatten()
        return dropSameStopPairs(stops).toList()
    }

    private fun collectTransportTypes(bookings: List<FlightBooking>): List<Int> = bookings.map { transportTypeLabel(it.flight) }
    private fun buildAllItems(bound: QuabeVel): List<WidgetItem> {
        val items = mutableListOf<WidgetItem>()
        val stopNames = collectStopNames(bound.flightBookings)
        val transportTypes = collectTransportTypes(bound.flightBookings)
        if (stopNames.isEmpty()) return emptyList()
        items.add(WidgetItem.Text(stopNames.first(), isActive = true))
        for (i in 1 until stopNames.size) {
            val typeIndex = i - 1
            // The icon between stops i-1 and i is taken by position; past the end of the booking
            // list the aircraft icon fills in.
            val transportIcon = if (typeIndex >= 0 && typeIndex < transportTypes.size) transportTypes[typeIndex] else AppDrawableResources.ic_aircraft
            items.add(WidgetItem.Icon(transportIcon, isActive = true))
            items.add(WidgetItem.Text(stopNames[i], isActive = true))
        }
        return items
    }

    private fun buildItemsForFlight(
        bound: QuabeVel,
        flightIndex: Int,
    ): List<WidgetItem> {
        val items = mutableListOf<WidgetItem>()
        val allFlightBookings = bound.flightBookings
        // An out-of-range index returns this empty list, not the full header, because buildItems
        // only falls back when the index is null.
        val flightBooking = allFlightBookings.getOrNull(flightIndex) ?: return items
        val stopNames = collectStopNames(allFlightBookings)
        val transportTypes = collectTransportTypes(allFlightBookings)
        // indexOf returns the first match, so a city visited twice resolves to its earliest
        // position.
        val bookingStartStopIndex = stopNames.indexOf(flightBooking.flight.departureAirport.cityName)
        val bookingEndStopIndex = stopNames.indexOf(flightBooking.flight.arrivalAirport.cityName)
        var completed = false
        stopNames.forEachIndexed { idx, name ->
            if (flightBooking.isInactive() && !completed && flightBooking.flight.departureAirport.cityName == name) {
                // Once set, completed stays true, so this stop and every later one is struck
                // through.
                completed = true
            }
            if (completed) {
                items.add(WidgetItem.StrikeThroughText(name))
            } else {
                val shouldBeActive = idx == bookingStartStopIndex || idx == bookingEndStopIndex
                items.add(WidgetItem.Text(name, shouldBeActive))
            }
            if (idx < stopNames.size - 1) {
                val transportIcon = if (idx >= 0 && idx < transportTypes.size) transportTypes[idx] else AppDrawableResources.ic_aircraft
                // The negation on the next line makes isActive true for legs inside the booking
                // (start ≤ idx < end) or once striking has begun. For stops [A, B, C] and booking
                // B→C, the A–B icon is inactive and B–C active.
                val shouldBeActive = (bookingStartStopIndex > idx || idx >= bookingEndStopIndex) && !completed
                items.add(WidgetItem.Icon(transportIcon, !shouldBeActive))
            }
        }
        return items
    }

    fun buildItems(bound: QuabeVel, flightIndex: Int? = null): List<WidgetItem> {
        val items = flightIndex?.let {
            buildItemsForFlight(bound, it)
        } ?: buildAllItems(bound)
        return items
    }
}

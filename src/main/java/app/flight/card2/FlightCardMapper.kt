/*
 * Builds the onboard state of a flight card from one booking and a flag. The flight's travel mode
 * picks the icon, the event formatter turns the arrival and departure events into the arrival
 * text, and the injected providers supply the onboard menu, Wi-Fi and connectivity parts. The
 * mapper holds only its injected collaborators and keeps no state between calls.
 */
package app.flight.card2

import app.common.ResourceProvider
import app.lannetix.LannetixConfigMapper
import app.onboard.CalteVioLabelProvider
import app.onboard.CalteVioTitleProvider
import app.res.DrawableRes
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.TravelMode
import eventtime.EventTimeFormatter
import evvilin.FlightCardState

/**
 * The in-flight card of a booking: its arrival time, terminal and gate, the onboard menu of its
 * airline and the onboard Wi-Fi.
 */
class FlightCardMapper(
    private val stringProvider: ResourceProvider,
    private val calteVioTitleProvider: CalteVioTitleProvider,
    private val calteVioLabelProvider: CalteVioLabelProvider,
    private val eventTimeFormatter: EventTimeFormatter,
    private val lannetixMapper: LannetixConfigMapper,
) {

    /**
     * hasMultipleBookings affects only the title. Terminal and gate fall back to empty strings
     * when the arrival event has none, so the card state never holds null for them.
     */
    fun createCard(flightBooking: FlightBooking, hasMultipleBookings: Boolean): FlightCardState.OnboardState.Default {
        val flight = flightBooking.flight
        return FlightCardState.OnboardState.Default(
            // Guess: with several bookings in the bound the card names its leg, else the onboard label.
            title = if (hasMultipleBookings) flight.title else stringProvider.getStringFormatted(ResourceIds.onBoard),
            icon = when (flight.travelMode) {
                // This when has no else branch, so any TravelMode added later must get an icon
                // here before the code compiles.
                TravelMode.AIRCRAFT -> DrawableRes.transportAircraft
                TravelMode.TRAIN -> DrawableRes.transportTrain
                TravelMode.BUS -> DrawableRes.transportBus
            },
            arrival = eventTimeFormatter.formatEvent(flight.arrivalEvent, flight.departureEvent),
            terminal = flight.arrivalEvent.terminal.orEmpty(),
            gate = flight.arrivalEvent.gate.orEmpty(),
            calteVio = flightBooking.calteVio,
            calteVioTitle = calteVioTitleProvider.getTitle(flightBooking.calteVio),
            calteVioButtonText = calteVioLabelProvider.getLabel(flightBooking.calteVio),
            onboardWifiButtonText = stringProvider.getStringFormatted(ResourceIds.wifi_link),
            lannetix = lannetixMapper.map(flight),
            transportType = flight.travelMode,
        )
    }
}

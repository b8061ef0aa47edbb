/*
 * Builds the gate and terminal block for a leg from its departure and arrival events and its
 * travel mode. A missing or blank gate or terminal is replaced by a placeholder string. The
 * disclaimer flag is then worked out by looking for that placeholder, so the replacement has to
 * happen before the flag is computed.
 */
package app.flightinfo.mapper

import app.common.ResourceProvider
import app.common.isNotNull
import app.common.orIfNullOrBlank
import app.res.ResourceIds
import app.trip3.FlightEvent
import app.trip3.TravelMode

class FlightEventDetailsMapper(private val stringProvider: ResourceProvider) {

  /**
   * Resolved once per mapper instance. hasValidValue checks by equality against this exact string,
   * so a real value whose text equals the placeholder also counts as a fallback.
   */
  private val unknownText = stringProvider.getStringFormatted(ResourceIds.missing_value_placeholder)

  fun createEventDetails(
    departureEvent: FlightEvent,
    arrivalEvent: FlightEvent,
    transportType: TravelMode
  ): FlightEventDetailsUiModel {
    val departureFlightGate = departureEvent.gate.orIfNullOrBlank(unknownText)
    val departureFlightTerminal = departureEvent.terminal.orIfNullOrBlank(unknownText)
    val arrivalFlightGate = arrivalEvent.gate.orIfNullOrBlank(unknownText)
    val arrivalFlightTerminal = arrivalEvent.terminal.orIfNullOrBlank(unknownText)
    // Example: if the departure gate is null and the other three values are set, the departure
    // gate becomes the placeholder and showDisclaimer is true. If all four are set, it is false.
    return FlightEventDetailsUiModel(
      departureGate = departureFlightGate,
      departureTerminal = departureFlightTerminal,
      arrivalGate = arrivalFlightGate,
      arrivalTerminal = arrivalFlightTerminal,
      showDisclaimer = hasValidValue(
        departureFlightGate, departureFlightTerminal,
        arrivalFlightGate, arrivalFlightTerminal
      ),
      disclaimerLabel = stringProvider.getStringFormatted(getTransportNameRes(transportType)),
      terminalLabel = stringProvider.getStringFormatted(ResourceIds.terminal_label),
      gateLabel = stringProvider.getStringFormatted(getTransportIconRes(transportType))
    )
  }

  private fun getTransportNameRes(transportType: TravelMode): Int = when (transportType) {
    TravelMode.AIRCRAFT -> ResourceIds.disclaimer_aircraft
    TravelMode.TRAIN -> ResourceIds.disclaimer_train
    TravelMode.BUS -> ResourceIds.disclaimer_bus
  }

  /**
   * Picks the string resource for each mode's gate label; the result feeds gateLabel.
   */
  private fun getTransportIconRes(transportType: TravelMode): Int = when (transportType) {
    TravelMode.AIRCRAFT -> ResourceIds.gate_label_aircraft
    TravelMode.TRAIN -> ResourceIds.gate_label_train
    TravelMode.BUS -> ResourceIds.gate_label_bus
  }

  // true when one of the values fell back to the placeholder text
  private fun hasValidValue(vararg strings: String?) = strings.firstOrNull { it == unknownText }.isNotNull
}

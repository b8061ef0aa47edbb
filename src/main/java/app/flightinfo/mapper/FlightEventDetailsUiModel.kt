/*
 * Display-ready gate and terminal texts for both ends of a leg, plus the disclaimer flag and
 * labels.
 */
package app.flightinfo.mapper

data class FlightEventDetailsUiModel(
  val departureGate: String,
  val departureTerminal: String,
  val arrivalGate: String,
  val arrivalTerminal: String,
  val showDisclaimer: Boolean,
  val disclaimerLabel: String,
  val terminalLabel: String,
  val gateLabel: String,
)

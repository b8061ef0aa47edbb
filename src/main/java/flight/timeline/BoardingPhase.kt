/*
 * Lists the phases a flight moves through around boarding.
 */
package flight.timeline

enum class BoardingPhase { PRIOR_BOARDING, BOARDING, IN_FLIGHT, UNKNOWN }

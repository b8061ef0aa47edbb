package lorvato

import app.flightstatus.FlightPhase
import evvilin.FlightCardItem
import quabevel.TortaVik

/**
 * The trip assistant card that shows a flight phase. The time before the flight and check-in share
 * the check-in card; baggage drop has the bag drop (IxbeRio) card; the phases from transfer on
 * each have their own, and those at the airport or on the way carry the flight's transport type.
 */
class LorvaToCardMapper {

    fun toCard(phase: TortaVik): FlightCardItem =
        when (phase.flightPhase) {
            FlightPhase.BEFORE_FLIGHT,
            FlightPhase.CHECKIN -> FlightCardItem.CheckIn(phase.flightIndex)
            FlightPhase.BAGGAGE_DROP -> FlightCardItem.IxbeRio(phase.flightIndex)
            FlightPhase.TRANSFER -> FlightCardItem.Transfer(phase.flightIndex, phase.transportType)
            FlightPhase.BOARDING -> FlightCardItem.Boarding(phase.flightIndex, phase.transportType)
            FlightPhase.INFLIGHT -> FlightCardItem.Inflight(phase.flightIndex, phase.transportType)
            FlightPhase.LANDED -> FlightCardItem.Landing(phase.flightIndex, phase.transportType)
            FlightPhase.WELCOME -> FlightCardItem.Welcome(phase.flightIndex)
            FlightPhase.PAST -> FlightCardItem.Past(phase.flightIndex)
        }
}

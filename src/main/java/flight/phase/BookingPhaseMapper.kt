package flight.phase

import app.config5.FeatureConfig
import app.flightstatus.FlightPhase
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import booking.FlightStatusCalculator
import datetime.DateProvider
import org.joda.time.DateTime
import quabevel.TortaVik

class BookingPhaseMapper(private val timeProvider: DateProvider,
                         private val flightBookingPhaseLogic: FlightStatusCalculator,
                         private val featureConfig: FeatureConfig) {

    private fun phaseOf(flightBooking: FlightBooking, calculationTime: DateTime, isNextLeg: Boolean): FlightPhase =
            flightBookingPhaseLogic.bookingStatus(flightBooking, calculationTime, isNextLeg)

    /**
     * One timestamp is shared by all legs so each is judged at the same moment.
     */
    fun phaseForBookings(flightBookings: List<FlightBooking>): TortaVik {
        val calculationTime = timeProvider.now
        for ((index, flightBooking) in flightBookings.withIndex()) {
            // Only the first leg is evaluated with isNextLeg false.
            val phase = phaseOf(flightBooking, calculationTime, index != 0)
            val isLastFlight = index == flightBookings.lastIndex
            // Legs not before landing are skipped, except the last one
            if (!phase.isBefore(FlightPhase.LANDED) && !isLastFlight) continue
            // A later leg not yet at TRANSFER means the traveller is between legs. The feature
            // flag picks TRANSFER or BOARDING. For example, if leg 0 has landed and leg 1 is
            // before TRANSFER, the result is TortaVik(1, TRANSFER).
            if (index > 0 && phase.isBefore(FlightPhase.TRANSFER)) {
                return when (featureConfig.isTransferPhaseEnabled()) {
                    false -> TortaVik(index, FlightPhase.BOARDING, flightBooking.flight.phaseDetails)
                    true -> TortaVik(index, FlightPhase.TRANSFER, flightBooking.flight.phaseDetails)
                }
            }
            return TortaVik(index, phase, flightBooking.flight.phaseDetails)
        }
        // The last leg never continues, so this is reached only for an empty list.
        return TortaVik(0, FlightPhase.BEFORE_FLIGHT)
    }

    fun phaseForBound(bound: QuabeVel) = phaseForBookings(bound.flightBookings)

}

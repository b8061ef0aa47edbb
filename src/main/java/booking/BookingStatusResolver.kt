package booking

import app.config5.FeatureConfig
import app.flightstatus3.BookingStatus
import app.flightstatus3.PassengerStatus
import app.rebooking.link.LinkStatus
import app.trip3.FlightBooking
import javax.inject.Inject

/**
 * Provide status details for the flight booking
 *
 * Maps existing PNR and irregularity to booking status
 */
class BookingStatusResolver @Inject constructor(private val featureConfig: FeatureConfig) {

    /**
     * Irregularity status of the flight booking
     *
     * @param irreg Irregularity status of the flight
     *
     * @return Status of irregularity  of the booking.
     */
    fun irregularityStatus(irreg: LinkStatus): BookingStatus = when {
        // NoLink and Rebooked are checked before the cancel and misconnect checks, so they always
        // give NONE.
        irreg is LinkStatus.NoLink -> BookingStatus.NONE
        irreg is LinkStatus.Rebooked -> BookingStatus.NONE
        irreg.isCancelled() -> BookingStatus.CANCELLED
        // A misconnection counts only when its feature flag is on; otherwise it falls through to
        // NONE.
        irreg.isMisconnected() && featureConfig.isMisconnectionEnabled() -> BookingStatus.MISCONNECTED
        else -> BookingStatus.NONE
    }

    /**
     * PNRFlight status of the passenger
     *
     * @param pnrStatus PNR status of the passenger
     *
     * @return Status of pnr flights of the passenger.
     */
    fun pnrStatus(pnrStatus: PassengerStatus): BookingStatus =
        BookingStatus.findByMessage(pnrStatus.message)

    /**
     * Provide worst possible status of a booking
     *
     * @param booking Flight booking details
     *
     * @return Status of irregularity and pnr flights of the passenger.
     */
    fun bookingStatus(booking: FlightBooking): BookingStatus {
        val statuses = listOf(
            pnrStatus(booking.status),
            irregularityStatus(booking.flight.irregularity())
        )

        // The list always has two items, so the !! cannot fail. When severities are equal, the
        // first one, the PNR status, is kept.
        return statuses.maxByOrNull {
            it.severity
        }!!
    }
}

package lorvato

import android.os.Bundle
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import quabevel.BoundId

/**
 * Builds the arguments of the flight page (LorvaToFragmentArgs) that notifications and reminders
 * open. The flight phase is not known when they are built: -1, as AppNavigator passes, lets the
 * page work it out.
 */
class LorvaToArgsFactory {

    fun createArgs(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry): Bundle =
        LorvaToFragmentArgs(boundId, flightId, UNKNOWN_FLIGHT_PHASE, wayOfEntry).toBundle()

    /**
     * The arguments for one flight booking: its bound is keyed as BoundId keys a bound of this one
     * booking (GUESS: a FlightBooking does not hold the key of the bound it belongs to).
     */
    fun createBookingArgs(flightBooking: FlightBooking, wayOfEntry: FragmentWayOfEntry): Bundle =
        createArgs(
            BoundId.create(flightBooking.tripPnr, listOf(flightBooking)).key,
            flightBooking.flight.id,
            wayOfEntry,
        )

    /** createBookingArgs under the name the inflight-menu reminder calls it by. */
    fun createBundle(flightBooking: FlightBooking, wayOfEntry: FragmentWayOfEntry): Bundle =
        createBookingArgs(flightBooking, wayOfEntry)

    private companion object {
        const val UNKNOWN_FLIGHT_PHASE = -1
    }
}

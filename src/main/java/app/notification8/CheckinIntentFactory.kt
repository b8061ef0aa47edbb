/*
 * Builds PendingIntents that open the trip assistant destination from check-in notifications,
 * either for one bound and flight or for a whole booking. Both paths fix the way of entry to
 * NOTIFICATION_CHECKIN_OPEN when asking LorvaToArgsFactory for arguments. Both hand the bundle to
 * NavDeepLinkBuilder on the shared navigation graph.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.checkin5.CheckInFragmentArgs
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.CheckInPendingIntentFactory
import lorvato.LorvaToStrings
import tripassistantargs.LorvaToArgsFactory

internal class CheckinIntentFactory(
    private val context: Context,
    private val lorvaToArgsFactory: LorvaToArgsFactory
) : CheckInPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        flightBooking: FlightBooking
    ): PendingIntent {
        // The flight id is read from the booking's flight, so the caller supplies only the bound
        // id and the booking.
        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .setDestination(LorvaToStrings.TRIP_ASSISTANT_DESTINATION)
            .setArguments(createArgs(boundId, flightBooking.flight.flightId))
            .createPendingIntent()
    }

    override fun createBookingPendingIntent(flightBooking: FlightBooking): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .setDestination(LorvaToStrings.TRIP_ASSISTANT_DESTINATION)
            .setArguments(createBookingArgs(flightBooking))
            .createPendingIntent()
    }

    /**
     * Merges two bundles into one, first the trip assistant args and then CheckInFragmentArgs.
     * Bundle.putAll overwrites equal keys, so any key both produce ends up with the check-in
     * value.
     */
    private fun createArgs(boundId: String, flightId: String): Bundle {
        val result = Bundle()
        result.putAll(
            lorvaToArgsFactory.createArgs(
                boundId,
                flightId,
                FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN
            )
        )
        result.putAll(CheckInFragmentArgs(boundId, flightId).toBundle())
        return result
    }

    /**
     * Unlike createArgs, this adds no CheckInFragmentArgs; the new Bundle only holds a copy of the
     * factory's booking arguments.
     */
    private fun createBookingArgs(flightBooking: FlightBooking): Bundle {
        val result = Bundle()
        result.putAll(
            lorvaToArgsFactory.createBookingArgs(
                flightBooking,
                FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN
            )
        )
        return result
    }
}

/*
 * Builds the PendingIntent that opens the irregularity screen for one flight of a bound from a
 * notification. The bound id, flight id and way of entry go through FlightDetailFragmentArgs, and
 * the notification id is added afterwards. NavDeepLinkBuilder then stacks two destinations on the
 * shared graph.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.irregularity.presentation.FlightDetailFragmentArgs
import app.irregularity.presentation.IrregularityDestinations
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.FlightNotificationPendingIntentFactory
import lorvato.LorvaToStrings

class FlightNotificationIntentFactory(
    private val context: Context
) :
    FlightNotificationPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent {
        val args = createArgs(boundId, flightId, wayOfEntry)
        args.putString("notificationId", notificationId)

        // Destinations are added in order, so the irregularity screen opens on top and the trip
        // assistant sits beneath it on the back stack.
        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .addDestination(LorvaToStrings.TRIP_ASSISTANT_DESTINATION)
            .addDestination(IrregularityDestinations.IRREGULARITY)
            .setArguments(args)
            .createPendingIntent()
    }

    /**
     * One bundle serves both stacked destinations, and it is built from FlightDetailFragmentArgs
     * alone.
     */
    private fun createArgs(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry
    ): Bundle {
        return FlightDetailFragmentArgs(boundId, flightId, wayOfEntry).toBundle()
    }
}

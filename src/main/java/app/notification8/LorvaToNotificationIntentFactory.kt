/*
 * Builds the PendingIntent that opens the trip assistant destination for a bound and flight from a
 * notification. The arguments come from LorvaToArgsFactory with the caller's way of entry, the
 * notification id is added, and NavDeepLinkBuilder turns them into the intent.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.TripAssistantPendingIntentFactory
import lorvato.LorvaToStrings
import tripassistantargs.LorvaToArgsFactory

internal class LorvaToNotificationIntentFactory(
    private val context: Context,
    private val lorvaToArgsFactory: LorvaToArgsFactory,
) : TripAssistantPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent {
        val arguments = createArgs(boundId, flightId, wayOfEntry)
        // The notification id is added after the factory has built its bundle; a null id is stored
        // as a null entry.
        arguments.putString("notificationId", notificationId)

        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .setDestination(LorvaToStrings.TRIP_ASSISTANT_DESTINATION)
            .setArguments(arguments)
            .createPendingIntent()
    }

    /**
     * Passes its inputs unchanged to LorvaToArgsFactory; any further keys are added by the caller
     * on the returned bundle.
     */
    private fun createArgs(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry
    ): Bundle {
        return lorvaToArgsFactory.createArgs(boundId, flightId, wayOfEntry)
    }
}

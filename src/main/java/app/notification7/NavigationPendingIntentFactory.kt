/*
 * Turns a navigation destination and its arguments into a PendingIntent that opens that
 * destination inside ResourceIdGroupTwo.navGraph.
 */
package app.notification7

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.navigation5.PendingIntentFactory
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo

class NavigationPendingIntentFactory(private val context: Context) : PendingIntentFactory {
    /**
     * The PendingIntent opens destId inside navGraph with a synthetic back stack.
     */
    override fun createPendingIntent(destId: Int, args: Bundle): PendingIntent {
        // destId must exist in the graph, or creating the PendingIntent fails; args become that
        // destination's arguments.
        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.navGraph)
            .setDestination(destId)
            .setArguments(args)
            .createPendingIntent()
    }
}

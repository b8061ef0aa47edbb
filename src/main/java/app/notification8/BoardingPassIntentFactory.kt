/*
 * Builds the PendingIntent that opens the boarding pass screen from a notification. The argument
 * bundle comes from the injected BoardingPassGridArgsFactory. The notification id is added to it,
 * and NavDeepLinkBuilder then targets BOARDING_PASS_DESTINATION in the NAV_GRAPH navigation graph.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import boardingpass.BoardingPassGridArgsFactory
import intentfactory.BoardingPassPendingIntentFactory
import lorvato.LorvaToStrings

class BoardingPassIntentFactory(
    private val context: Context,
    private val boardingPassArgsFactory: BoardingPassGridArgsFactory
) : BoardingPassPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        titleId: TitleId,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent {
        val arguments = boardingPassArgsFactory.createArguments(
            boundId,
            flightId,
            wayOfEntry,
            titleId
        )

        // The notification id is not one of the grid args, so it is added by hand after the bundle
        // is built; Bundle.putString accepts null, so a missing id is stored as a null entry under
        // the key.
        arguments.putString("notificationId", notificationId)

        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .setDestination(LorvaToStrings.BOARDING_PASS_DESTINATION)
            .setArguments(arguments)
            .createPendingIntent()
    }
}

/*
 * Builds the PendingIntent that opens the home destination from a notification, carrying only the
 * notification id as an argument; a null id is stored as a null entry.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import home.state.HomeDestinations
import intentfactory.NotificationPendingIntentFactory

internal class NotificationIntentFactory(
    private val context: Context
) : NotificationPendingIntentFactory {

    override fun createPendingIntent(notificationId: String?): PendingIntent {
        val arguments = Bundle()
        arguments.putString("notificationId", notificationId)

        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .setDestination(HomeDestinations.HOME)
            .setArguments(arguments)
            .createPendingIntent()
    }
}

/*
 * Builds the PendingIntent that opens the message center from a notification and carries the whole
 * notification payload. The destination is added with addDestination on the shared graph.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.json.MapJsonConverter
import app.messagecenter3.MessageCenterDestinations
import app.messagecenter3.MessageCenterFragmentArgs
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import intentfactory.MapNotificationPendingIntentFactory

internal class MapNotificationIntentFactory(
    private val context: Context,
    private val mapper: MapJsonConverter
) : MapNotificationPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String?,
        flightId: String?,
        notificationData: Map<String, String>
    ): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .addDestination(MessageCenterDestinations.MESSAGE_CENTER)
            .setArguments(createArgs(notificationData))
            .createPendingIntent()
    }

    /**
     * The full string map is encoded by MapJsonConverter into one value, so every payload entry
     * travels inside a single MessageCenterFragmentArgs argument.
     */
    private fun createArgs(notificationData: Map<String, String>): Bundle {
        return MessageCenterFragmentArgs(
            mapper.encodeMap(notificationData)
        ).toBundle()
    }
}

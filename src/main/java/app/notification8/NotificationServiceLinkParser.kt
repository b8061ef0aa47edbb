/*
 * Reads the type and serviceLink strings from a notification bundle. A null bundle gives null for
 * both, and the type is then converted by NotificationType.from.
 */
package app.notification8

import android.os.Bundle
import app.notification.data.NotificationType

internal class NotificationServiceLinkParser {

    fun fromBundle(bundle: Bundle?): NotificationServiceLink {
        val typeId = bundle?.getString("type")
        val link = bundle?.getString("serviceLink")
        return NotificationServiceLink(NotificationType.from(typeId), link)
    }
}

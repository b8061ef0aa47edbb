package app.servicelink

import android.content.Intent
import app.notification8.NotificationServiceLinkParser
import app.notification.data.NotificationType

class ServiceLinkIntentProcessor internal constructor(
    private val serviceLinkHandler: ServiceLinkHandler,
    private val notificationServiceLinkMapper: NotificationServiceLinkParser,
) {

    fun onEmptyLink() {
        serviceLinkHandler.handleEmptyLink()
    }

    fun handleIntent(intent: Intent) {
        // Intents with neither extras nor a data URI are ignored here, and handleEmptyLink is not
        // called.
        if (hasNoLinkData(intent)) return

        // A "type" extra marks notification extras, which are parsed by fromBundle to find the
        // link.
        val link = if (hasTypeExtra(intent)) {
            val bundle = notificationServiceLinkMapper.fromBundle(intent.extras)
            when (bundle.type) {
                // unknown notification types fall back to the intent's data URI
                NotificationType.UNKNOWN -> intent.data?.toString()
                else -> bundle.link
            }
        } else {
            intent.data?.toString()
        }

        // A null link, from a missing data URI or missing bundle link, is dropped silently.
        link?.let(serviceLinkHandler::handleLink)
    }

    private fun hasNoLinkData(intent: Intent) = intent.extras == null && intent.data == null

    private fun hasTypeExtra(intent: Intent) = intent.hasExtra("type")
}

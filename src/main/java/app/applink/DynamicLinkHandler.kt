package app.applink

import android.content.Intent
import app.dynamiclink.DynamicLinkIntentHandler
import app.navigation2.AppNavigator
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * Handles Firebase Dynamic Links
 * This will check, if Dynamic Link is from the expected host,
 * and will navigate to predefined 'DYNAMIC_HANDLER' entrypoint.
 */
class DynamicLinkHandler(
    private val navigator: AppNavigator
) : DynamicLinkIntentHandler {

    override fun handleDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData) {
        // A link with no URI, or with any other host, is dropped silently and no navigation
        // happens.
        pendingDynamicLinkData.link?.let { dynamicLink ->
            if (dynamicLink.host == DYNAMIC_LINK_HOST) {
                navigator.navigateToTag(DYNAMIC_HANDLER_TAG)
            }
        }
    }

    override fun canHandleIntent(intent: Intent): Boolean {
        // Checks only for the Firebase Dynamic Links extra. The host is checked later, in
        // handleDynamicLink.
        return intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    }

    companion object {
        private const val DYNAMIC_LINK_HOST = "www.rewards-portal.example"
        private const val DYNAMIC_HANDLER_TAG = "DYNAMIC_HANDLER"
    }
}

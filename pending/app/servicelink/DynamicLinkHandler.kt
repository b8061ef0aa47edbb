package app.servicelink

import Q6.b_2
import android.content.Intent

/**
 * canHandleIntent inspects an Intent, while handleDynamicLink takes the pending link data instead.
 */
interface DynamicLinkHandler {
    fun canHandleIntent(intent: Intent): Boolean

    fun handleDynamicLink(pendingDynamicLinkData: b_2)
}

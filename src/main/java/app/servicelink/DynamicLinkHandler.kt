/*
 * Checks whether an Intent is handled here, and acts on resolved Firebase dynamic link data.
 */
package app.servicelink

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import android.content.Intent

interface DynamicLinkHandler {
    fun canHandleIntent(intent: Intent): Boolean

    fun handleDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData)
}

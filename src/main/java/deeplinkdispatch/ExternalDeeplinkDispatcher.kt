package deeplinkdispatch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidext.isHttpUrl
import app.logging2.ErrorReporter
import com.ixlelia.lhgroupapp.webview.link.deeplink.ExternalDeeplinkNotSupported

/**
 * A link of another scheme than http(s) (another app's deep link) goes to the app that handles it;
 * true when it was handed over. Web links stay with the caller.
 */
class ExternalDeeplinkDispatcher(private val context: Context) {
    fun dispatch(sourceUri: Uri?, targetUri: Uri): Boolean {
        if (targetUri.isHttpUrl()) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, targetUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.report(ExternalDeeplinkNotSupported(targetUri, sourceUri))
            false
        }
    }
}

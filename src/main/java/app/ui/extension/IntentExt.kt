package app.ui.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException
import androidx.core.net.toUri
import app.logging3.CrashReporter

fun Context.createUriIntent(uri: Uri): Intent? {
    // Returns null only for an intent: URI that has neither a package nor a fallback URL.
    return if (isIntentScheme(uri)) {
        resolveIntentUri(uri)
    } else {
        createViewIntent(uri)
    }
}
private fun createViewIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)
private fun Context.resolveIntentUri(uri: Uri): Intent? {
    // Throws URISyntaxException on a malformed intent: URI; openUri catches and reports it.
    val parsedIntent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
    return createLaunchIntent(parsedIntent) ?: createFallbackIntent(parsedIntent) ?: createMarketIntent(parsedIntent)
}
private fun Context.createLaunchIntent(chromeIntent: Intent) =
    chromeIntent.getPackage()?.let(packageManager::getLaunchIntentForPackage)
private fun createFallbackIntent(
    chromeIntent: Intent
) = chromeIntent.getStringExtra("browser_fallback_url")?.toUri()?.let(::createViewIntent)
private fun createMarketIntent(chromeIntent: Intent): Intent? =
    chromeIntent.getPackage()?.let { packageName ->
        Intent(Intent.ACTION_VIEW).apply {
            data = "market://details?id=$packageName".toUri()
        }
    }
private fun isIntentScheme(uri: Uri) = uri.scheme == "intent"
fun Context.openUri(url: Uri) {
    try {
        createUriIntent(url)?.let { startChooser(it) }
    } catch (e: URISyntaxException) {
        CrashReporter.reportException(e)
    }
}
fun Context.openUrl(url: String) = openUri(url.toUri())
fun Context.startChooser(intent: Intent, title: String? = null) {
    try {
        startActivity(createChooserIntent(intent, title))
    } catch (e: Exception) {
        CrashReporter.reportException(e)
    }
}
/**
 * FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-Activity context, such as the
 * application context.
 */
private fun createChooserIntent(intent: Intent, title: String?): Intent =
    Intent
        .createChooser(intent, title)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

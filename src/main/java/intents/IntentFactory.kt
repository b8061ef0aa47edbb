package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Intents that open system settings pages for this app, and a check that an intent can run. */
object IntentFactory {

    /** The system page with this app's details (permissions, notifications, storage). */
    fun createSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context))

    /**
     * The system page where the user allows this app to set exact alarms and reminders; before
     * Android 12, where that permission does not exist, the app's details page.
     */
    fun createAlarmsAndRemindersSettingsIntent(context: Context): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri(context))
        } else {
            createSettingsIntent(context)
        }

    /** True when some installed activity can handle [intent]. */
    fun isResolvable(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null

    private fun packageUri(context: Context): Uri = Uri.fromParts("package", context.packageName, null)
}

package app.notification.pendingintent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * The tap target of a notification that names no screen: the app's launcher activity, brought to
 * the front as it is.
 */
class LaunchPendingIntentFactory(private val context: Context) : PendingIntentFactory {

    override fun create(): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}

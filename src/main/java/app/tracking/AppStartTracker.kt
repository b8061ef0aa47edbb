/*
 * Maps the platform's application start information to analytics user properties. On API 35 and
 * above, registerStartInfoListener adds a completion listener to ActivityManager, and that
 * listener passes each start's type and reason integers to trackAppStart. trackAppStart logs both
 * values, then sends each through its own mapping table. A property is sent only for codes the
 * table knows, so the start type and the start reason are reported independently of each other.
 */
package app.tracking

import logging.Logger
import android.app.ActivityManager
import android.app.ApplicationStartInfo
import android.content.Context
import android.os.Build
import app.analytics.AnalyticsListener
import app.analytics.UserProperty
import app.executor.AppExecutors
import startup.ApplicationStartTracker
import java.util.function.Consumer

class AppStartTracker(
    private val tracker: AnalyticsListener,
    private val coreExecutors: AppExecutors,
    private val context: Context,
) : ApplicationStartTracker {

    /**
     * An unknown reason code maps to null, and trackStartReason then sends nothing.
     */
    private fun mapStartReason(reason: Int): UserProperty.StartReason? {
        return when (reason) {
            ApplicationStartInfo.START_REASON_ALARM -> UserProperty.StartReason.StartReasonAlarm
            ApplicationStartInfo.START_REASON_BACKUP -> UserProperty.StartReason.StartReasonBackup
            ApplicationStartInfo.START_REASON_BOOT_COMPLETE -> UserProperty.StartReason.StartReasonBootComplete
            ApplicationStartInfo.START_REASON_BROADCAST -> UserProperty.StartReason.StartReasonBroadcast
            ApplicationStartInfo.START_REASON_CONTENT_PROVIDER -> UserProperty.StartReason.StartReasonContentProvider
            ApplicationStartInfo.START_REASON_JOB -> UserProperty.StartReason.StartReasonJob
            ApplicationStartInfo.START_REASON_LAUNCHER -> UserProperty.StartReason.StartReasonLauncher
            ApplicationStartInfo.START_REASON_LAUNCHER_RECENTS -> UserProperty.StartReason.StartReasonLauncherRecents
            ApplicationStartInfo.START_REASON_OTHER -> UserProperty.StartReason.StartReasonOther
            ApplicationStartInfo.START_REASON_PUSH -> UserProperty.StartReason.StartReasonPush
            ApplicationStartInfo.START_REASON_SERVICE -> UserProperty.StartReason.StartReasonService
            ApplicationStartInfo.START_REASON_START_ACTIVITY -> UserProperty.StartReason.StartReasonStartActivity
            else -> null
        }
    }

    /**
     * START_TYPE_UNSET still maps to a property; only codes outside these four return null.
     */
    private fun mapStartType(startType: Int): UserProperty.StartType? {
        return when (startType) {
            ApplicationStartInfo.START_TYPE_UNSET -> UserProperty.StartType.StartTypeUnset
            ApplicationStartInfo.START_TYPE_COLD -> UserProperty.StartType.StartTypeCold
            ApplicationStartInfo.START_TYPE_WARM -> UserProperty.StartType.StartTypeWarm
            ApplicationStartInfo.START_TYPE_HOT -> UserProperty.StartType.StartTypeHot
            else -> null
        }
    }

    override fun registerStartInfoListener() {
        // ApplicationStartInfo and the completion listener exist only from API 35. Older devices
        // register nothing and never report start properties.
        if (Build.VERSION.SDK_INT >= 35) {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            val startInfoCompleteListener = Consumer<ApplicationStartInfo> { startInfo ->
                trackAppStart(startInfo.startType, startInfo.reason)
            }
            // The platform runs the listener on the network executor, so onUserProperty is called
            // from that executor rather than from the registering thread.
            activityManager.addApplicationStartInfoCompletionListener(
                coreExecutors.networkExecutor,
                startInfoCompleteListener,
            )
        }
    }

    /**
     * Raw integers can be passed in directly. For example, a cold start type with an unknown
     * reason sends only the cold-start property.
     */
    fun trackAppStart(startType: Int, reason: Int) {
        Logger.debug("AppStart", "startType:$startType reason:$reason")
        trackStartType(startType)
        trackStartReason(reason)
    }

    private fun trackStartReason(reason: Int) {
        mapStartReason(reason)?.also {
            tracker.onUserProperty(it)
        }
    }

    private fun trackStartType(startType: Int) {
        mapStartType(startType)?.also {
            tracker.onUserProperty(it)
        }
    }
}

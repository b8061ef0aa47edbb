/*
 * Starts Play in-app updates, flexible or immediate, and reports outcomes through caller
 * callbacks. Construction registers one install-state listener that invokes whatever installed
 * callback is set when a download reaches DOWNLOADED, so setInstalledCallback may be called before
 * or after. Both start methods fetch update info asynchronously, report fetch errors to
 * CrashReporter, then branch on availability.
 */
package appupdate

import android.app.Activity
import app.logging3.CrashReporter
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateController(private val appUpdateManager: AppUpdateManager) {
    private val installStateListener: InstallStateUpdatedListener
    private var installedCallback: (() -> Unit)? = null

    init {
        installStateListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                installedCallback?.invoke()
            }
        }
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * Only UPDATE_AVAILABLE starts a flow; an update already in progress calls onAlreadyRunning,
     * and any other state, such as no update, calls onFailure just like a fetch error.
     */
    fun startFlexibleUpdate(activity: Activity, onAlreadyRunning: () -> Unit = {}, onFailure: () -> Unit) {
        appUpdateManager.appUpdateInfo.addOnFailureListener { e: Exception ->
            CrashReporter.reportException(e)
            onFailure.invoke()
        }.addOnSuccessListener { info: AppUpdateInfo ->
            when (info.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> onAlreadyRunning()

                else -> onFailure.invoke()
            }
        }
    }

    fun startImmediateUpdate(activity: Activity, onUpdateNotAvailable: () -> Unit, onUpdateFlowFailed: () -> Unit) {
        appUpdateManager.appUpdateInfo.addOnFailureListener { e: Exception ->
            CrashReporter.reportException(e)
            onUpdateFlowFailed.invoke()
        }.addOnSuccessListener { info: AppUpdateInfo ->
            when (info.updateAvailability()) {
                // Also resumes an update already in progress; every other state calls
                // onUpdateNotAvailable, not the failure callback.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, UpdateAvailability.UPDATE_AVAILABLE -> appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                else -> onUpdateNotAvailable.invoke()
            }
        }
    }

    /**
     * Call after the installed callback fires to install the downloaded flexible update.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun setInstalledCallback(installedCallback: (() -> Unit)?) {
        this.installedCallback = installedCallback
    }
}

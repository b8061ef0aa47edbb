/*
 * Wraps FirebaseRemoteConfig, supplying defaults from FeatureFlags and a 12-hour minimum fetch
 * interval. It offers two entry points: fetchConfig only applies settings, while fetchAndActivate
 * also fetches and records traces. Completion is handled on the computation executor, and failures
 * on the listener's default thread. Both handlers stop the recorder and the performanceMonitor
 * trace for the flag. Reads go straight to FirebaseRemoteConfig, so they return activated values
 * or the defaults set here.
 */
package app.firebase2

import com.google.android.gms.tasks.Task
import app.config5.FeatureFlags
import app.executor.AppExecutors
import app.performance.ConfigAttribute
import app.performance.FetchAndActivate as FetchAndActivateTrace
import app.performance.Flag
import app.performance.MetricName
import app.performance.MetricRecorder
import app.performance.Tracer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import logging.Logger2
import java.util.concurrent.TimeUnit

class RemoteConfigHandler(
    private val executors: AppExecutors,
    private val remoteConfig: FirebaseRemoteConfig,
    private val configItems: FeatureFlags,
    private val performanceMonitor: Tracer
) {

    /**
     * 12 hours converts to 43,200 seconds. Fetches within that window are served from the SDK's
     * cache.
     */
    private val fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(12L)

    private fun applyFetchSettings(): Task<Void> {
        // Settings carrying the minimum fetch interval
        val settings = remoteConfigSettings { setMinimumFetchIntervalInSeconds(fetchIntervalSeconds) }

        // Defaults come from configItems.toMap(), so each key has a local value before any fetch.
        // This task is not chained into the returned one.
        remoteConfig.setDefaultsAsync(configItems.toMap())
        return remoteConfig.setConfigSettingsAsync(settings)
    }

    private fun onFetchComplete(
        recorder: MetricRecorder,
        handler: RemoteConfigHandler,
        flag: Flag,
        task: Task<Boolean>
    ) {
        // A task that failed with an exception is closed by onFetchFailed.
        if (task.exception != null) return
        // A task that completes without an exception but is not successful was cancelled.
        // Cancellation takes the else branch and is recorded as "failed".
        if (task.isSuccessful) {
            // From fetchAndActivate, true means newly fetched values were activated. False means
            // the current values were already active.
            val activated = task.result as Boolean
            Logger2.info("Remote config params task successful, updated: $activated")
            recorder.putAttribute(ConfigAttribute.UPDATE, activated.toString())
            handler.performanceMonitor.putAttribute(
                flag,
                ConfigAttribute.UPDATE,
                activated.toString()
            )

            if (activated) {
                recorder.incrementMetric(MetricName.SUCCESSFUL_UPDATED_TRUE)
            } else {
                recorder.incrementMetric(MetricName.SUCCESSFUL_UPDATED_FALSE)
            }
        } else {
            Logger2.info("Remote config params task failed")
            recorder.putAttribute(ConfigAttribute.UPDATE, "failed")
            recorder.incrementMetric(MetricName.UPDATE_FAILED)
            handler.performanceMonitor.putAttribute(flag, ConfigAttribute.UPDATE, "failed")
        }
        // Both traces stop here on success and cancellation, and onFetchFailed stops them on an
        // exception, so every trace started in fetchAndActivate is closed.
        recorder.stop()
        handler.performanceMonitor.stop(flag)
    }

    /**
     * Only the performanceMonitor trace gets the "exception" attribute. The recorder is stopped
     * without an attribute or metric.
     */
    private fun onFetchFailed(
        recorder: MetricRecorder,
        handler: RemoteConfigHandler,
        flag: Flag,
        exception: Exception
    ) {
        recorder.stop()
        handler.performanceMonitor.putAttribute(flag, ConfigAttribute.UPDATE, "exception")
        handler.performanceMonitor.stop(flag)
    }

    fun hasParam(key: String): Boolean {
        // This returns the parameter's boolean value, not whether the key exists. A key with no
        // remote or default value yields false.
        val hasParam = remoteConfig.getBoolean(key)

        return hasParam
    }

    fun getStringParam(key: String): String {
        val value = remoteConfig.getString(key)

        return value
    }

    /**
     * Applies defaults and fetch settings only; no network fetch is started.
     */
    fun fetchConfig(): Task<Void> {
        return applyFetchSettings()
    }

    fun fetchAndActivate(): Task<Boolean> {
        applyFetchSettings()
        val flag = Flag.DEFAULT
        val recorder = performanceMonitor.startTrace(FetchAndActivateTrace)
        // Both listeners are attached to the same task. The completion listener runs on
        // computationExecutor and returns early on an exception. This leaves onFetchFailed as the
        // only handler that stops traces in that case.
        return remoteConfig.fetchAndActivate()
            .addOnCompleteListener(executors.computationExecutor) { task -> onFetchComplete(recorder, this, flag, task) }
            .addOnFailureListener { exception -> onFetchFailed(recorder, this, flag, exception) }
    }
}

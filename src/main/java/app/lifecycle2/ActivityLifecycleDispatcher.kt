/*
 * Forwards Android activity lifecycle callbacks to a set of app-wide listeners, but only for
 * activities the checker accepts. Each callback asks the checker first. It then calls the matching
 * no-argument method on every listener, in set iteration order. The activity and any Bundle are
 * dropped, so listeners learn only which event happened.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleDispatcher(
    private val checker: ActivityChecker,
    private val listeners: Set<AppLifecycleListener>
) : Application.ActivityLifecycleCallbacks {

    /**
     * The checker is consulted afresh on every callback; no decision is cached per activity.
     */
    private fun Activity.runIfVisible(function: () -> Unit) {
        if (checker.shouldDispatch(this)) {
            function()
        }
    }

    private fun dispatchCreated() {
        // A listener that throws stops the remaining listeners for that event, and the exception
        // propagates out of the framework callback.
        listeners.forEach { it.onCreated() }
    }

    private fun dispatchDestroyed() {
        listeners.forEach { it.onDestroyed() }
    }

    private fun dispatchPaused() {
        listeners.forEach { it.onPaused() }
    }

    private fun dispatchResumed() {
        listeners.forEach { it.onResumed() }
    }

    private fun dispatchSaveInstanceState() {
        listeners.forEach { it.onSaveInstanceState() }
    }

    private fun dispatchStarted() {
        listeners.forEach { it.onStarted() }
    }

    private fun dispatchStopped() {
        listeners.forEach { it.onStopped() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.runIfVisible { dispatchCreated() }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activity.runIfVisible { dispatchDestroyed() }
    }

    override fun onActivityPaused(activity: Activity) {
        activity.runIfVisible { dispatchPaused() }
    }

    override fun onActivityResumed(activity: Activity) {
        activity.runIfVisible { dispatchResumed() }
    }

    /**
     * outState is not passed on, so listeners cannot write into the saved state.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activity.runIfVisible { dispatchSaveInstanceState() }
    }

    override fun onActivityStarted(activity: Activity) {
        activity.runIfVisible { dispatchStarted() }
    }

    override fun onActivityStopped(activity: Activity) {
        activity.runIfVisible { dispatchStopped() }
    }
}

/*
 * Mirrors lifecycle callbacks into the foreground-state store. Creation and start both mark the
 * app as in the foreground, and stop marks it as not in the foreground.
 */
package app.lifecycle3

import app.cache.ForegroundState
import app.lifecycle2.AppLifecycleListener

internal class AppForegroundStateReporter(
    private val applicationForegroundStateDataStore: ForegroundState,
) : AppLifecycleListener() {
    /**
     * Creation sets the flag as well as start, so the store reads true without waiting for
     * onStarted.
     */
    override fun onCreated() {
        applicationForegroundStateDataStore.setInForeground(isInForeground = true)
    }

    override fun onStarted() {
        applicationForegroundStateDataStore.setInForeground(isInForeground = true)
    }

    override fun onStopped() {
        applicationForegroundStateDataStore.setInForeground(isInForeground = false)
    }
}

/*
 * Speaks accessibility announcements after a short delay on one main-thread scope shared by all
 * callers. A new announce call cancels the pending job, and cancel drops it.
 */
package app.capture

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AnnouncementManager {
    private val scope = MainScope()
    private var announcementJob: Job? = null

    fun announce(accessibilityManager: AccessibilityManager?, text: String) {
        // With a null manager or a disabled service the call does nothing and leaves any earlier
        // pending job running.
        accessibilityManager?.takeIf { it.isEnabled }?.let { service ->
            // Only the most recent announcement is delivered.
            announcementJob?.cancel()
            announcementJob = scope.launch {
                // During this 500 ms wait a later call can replace this announcement before it is
                // sent.
                delay(500)
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
                    getText().add(text)
                }
                // Accessibility may have been turned off during the delay.
                if (service.isEnabled) {
                    service.sendAccessibilityEvent(event)
                }
            }
        }
    }

    fun cancel() {
        announcementJob?.cancel()
    }
}

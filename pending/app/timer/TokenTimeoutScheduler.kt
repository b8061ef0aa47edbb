/*
 * Arms one delayed runnable per StartStopToken that calls the launcher after timeoutMs (90 minutes
 * by default), and lets cancel disarm it; the token-to-runnable map is only read or changed inside
 * synchronized(lock).
 */
package app.timer

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class TokenTimeoutScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90L)
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        // An unknown or already removed token gives null, so nothing is cancelled;
        // scheduler.cancel itself runs outside the lock.
        synchronized(lock) { pendingRunnables.remove(token) }
            ?.let(scheduler::cancel)
    }

    fun schedule(token: StartStopToken) {
        // 3 is the stop reason handed to the launcher once the timeout fires
        Runnable { launcher.d(token, 3) }
            .also { runnable ->
                synchronized(lock) { pendingRunnables[token] = runnable }
                scheduler.scheduleWithDelay(timeoutMs, runnable)
            }
    }

}

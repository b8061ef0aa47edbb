/*
 * Queues image-quality errors and shows them one at a time on the main thread. enqueueError adds
 * an entry, re-sorts the queue by priority, starts a focus timer and, if nothing is on screen,
 * shows the head. Each shown error stays for displayDelay (1500 ms by default), and its completion
 * shows the next; an empty queue calls hideError. All state lives in this object, and reset clears
 * it.
 */
package app.capture

import app.scanner.DocumentCheck
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object QualityCheckErrorHandler {

    private var observeJob: Job? = null
    private var showJob: Job? = null

    private var observeScope: CoroutineScope = MainScope()
    private var showScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val pendingErrors = LinkedHashSet<DocumentCheck.CheckEntry>()
    private var delayMillis: Long = 1500L

    var displayDelay: Long
        get() = delayMillis
        set(value) {
            delayMillis = value
        }

    /**
     * Cancelled scopes cannot launch again, so new ones are created, and cancelled jobs also skip
     * chaining to the next error.
     */
    fun reset() {
        observeJob?.cancel()
        showJob?.cancel()
        pendingErrors.clear()
        observeScope.cancel()
        showScope.cancel()
        observeScope = MainScope()
        showScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private fun observeErrors(focusOnError: () -> Unit) {
        if (showJob?.isActive == true) {
            return
        }
        // Moves focus to the error after a while, sooner when more errors are waiting.
        showJob = showScope.launch {
            // If two or more errors are still waiting after 6 s, focus moves then; otherwise it
            // moves at 20 s in total.
            delay(6000L)

            if (pendingErrors.size > 1) {
                focusOnError()
            } else {
                delay(14000L)
                focusOnError()
            }
        }
    }

    private fun showErrorIfNeeded(
        showError: (DocumentCheck.CheckEntry) -> Unit,
        hideError: () -> Unit,
    ) {
        // While an error is on screen, new ones only wait in the queue and are picked up when it
        // completes.
        if (observeJob?.isActive == true) {
            return
        }
        val error = pendingErrors.elementAtOrNull(0)

        if (error != null) {
            pendingErrors.remove(error)
            val job =
                observeScope.launch {
                    showError(error)
                    delay(displayDelay)
                }
            // A cancelled job, as after reset, stops the chain instead of showing the next error.
            job.invokeOnCompletion {
                if (!job.isCancelled) {
                    showErrorIfNeeded(showError = showError, hideError = hideError)
                }
            }
            observeJob = job
            return
        }
        hideError()
    }

    fun enqueueError(
        error: String,
        showError: (DocumentCheck.CheckEntry) -> Unit,
        hideError: () -> Unit,
        focusOnError: () -> Unit,
    ) {
        val entry = DocumentCheck.fromKey(error)
        // A set is used, so an entry equal to one already waiting is not queued twice. It keeps
        // the sorted order, so the lowest priority value is shown first.
        pendingErrors.add(entry)
        val sortedErrors = pendingErrors.sortedWith(Comparator { l, r -> compareValues(l.priority, r.priority) })
        pendingErrors.clear()
        pendingErrors.addAll(sortedErrors)
        observeErrors { focusOnError() }
        showErrorIfNeeded(showError, hideError)
    }
}

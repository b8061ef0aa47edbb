/*
 * Launches coroutines on a main or default dispatcher, each in a fresh CoroutineScope. The
 * returned jobs are kept in a list so cancelAll can cancel them together. Jobs that are no longer
 * active are pruned at the start of each launch, before the new job is added.
 */
package liveness

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CoroutineManager(
    private val main: CoroutineDispatcher = Dispatchers.Main,
    private val default: CoroutineDispatcher = Dispatchers.Default
) {
    private val jobs = mutableListOf<Job>()

    private fun launchJob(
        dispatcher: CoroutineDispatcher,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Pruning runs before the new job is appended, so afterwards the list holds the jobs still
        // active at that moment plus the new one.
        removeCompleted()
        return CoroutineScope(dispatcher).launch { block() }
    }

    private fun removeCompleted() {
        val active = jobs.filter { it.isActive }
        with(jobs) {
            clear()
            addAll(active)
        }
    }

    /**
     * Switches the caller to the default dispatcher and suspends until function returns. Nothing
     * is added to jobs.
     */
    suspend fun <T> withDefault(function: () -> T): T = withContext(default) {
        function()
    }

    /**
     * Cancelled jobs stay in the list until the next launch prunes them as inactive.
     */
    fun cancelAll() {
        jobs.forEach(Job::cancel)
    }

    fun executeDefault(block: suspend CoroutineScope.() -> Unit): Job = launchJob(default, block).also {
        jobs.add(it)
    }

    fun executeMain(block: suspend CoroutineScope.() -> Unit): Job = launchJob(main, block).also {
        jobs.add(it)
    }
}
